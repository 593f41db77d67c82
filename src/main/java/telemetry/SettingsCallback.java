/*
 * Runs a call against a connected TelemetryServiceClient. It sends the stored settings through the
 * client's service and then completes the result source with null.
 */
package telemetry;

import call.ClientCall;

import common.BaseClient;
import common.TelemetrySettings;

import task.ResultSource;

public final class SettingsCallback implements ClientCall {

    public final TelemetrySettings config;

    public SettingsCallback(TelemetrySettings settings) {
        this.config = settings;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Both arguments arrive as Object. The casts throw if the caller passes another client or
        // result type.
        BaseClient client = (TelemetryServiceClient) obj;
        ResultSource resultSource = (ResultSource) obj2;
        int apiVersion = TelemetryClient.API_VERSION;
        ((TelemetryService) client.getService()).send(this.config);
        // The result is set only after send returns, so an exception from send leaves it unset
        // here.
        resultSource.setResult(null);
    }
}

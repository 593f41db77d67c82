/*
 * Sends telemetry settings through a service API. A static block builds one shared ApiDescriptor
 * from a ClientBuilderFactory and a token, and each instance is bound to that descriptor.
 * sendSettings wraps the settings in a SettingsCallback, which runs on the TelemetryServiceClient
 * the factory builds. The returned AsyncResult completes when the callback sets its result.
 */
package telemetry;

import android.content.Context;

import api.ApiDescriptor;
import api.ServiceApi;

import call.ApiCall;

import common.TelemetryOptions;
import common.TelemetrySender;
import common.TelemetrySettings;

import feature.Features;

import task.AsyncResult;

public final class TelemetryClient extends ServiceApi implements TelemetrySender {
    public static final int API_VERSION = 0;
    private static final ApiDescriptor.ClientBuilder clientBuilder;
    private static final ApiDescriptor API;
    private static final ApiDescriptor.ClientToken clientSettings;

    static {
        // The same token object goes to clientSettings and to the descriptor, so both refer to one
        // instance.
        ApiDescriptor.ClientToken token = new ApiDescriptor.ClientToken();
        clientSettings = token;
        clientBuilder = new ClientBuilderFactory();
        // The descriptor ties the API name to the builder, which later turns the options into a
        // TelemetryServiceClient.
        API = new ApiDescriptor("ClientTelemetry.API", clientBuilder, token);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ServiceApi.Options.DEFAULT);
    }

    @Override
    public final AsyncResult sendSettings(TelemetrySettings settings) {
        ApiCall.Builder builder = ApiCall.builder();
        // Each settings call is tagged with the CLIENT_TELEMETRY feature and has auto-resolve
        // switched off before it is built.
        builder.setFeatures(Features.CLIENT_TELEMETRY);
        builder.setAutoResolve(false);
        builder.setCall(new SettingsCallback(settings));
        // A new ApiCall is built per invocation, so each send carries its own SettingsCallback and
        // result.
        return execute(builder.build());
    }
}

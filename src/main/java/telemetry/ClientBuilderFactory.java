/*
 * Builds the TelemetryServiceClient that TelemetryClient's ApiDescriptor uses, passing the
 * context, looper, config and both listeners through unchanged.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import api.ApiDescriptor;

import call.ConnectionListener;
import call.FailureListener;

import common.ClientConfig;
import common.TelemetryOptions;

final class ClientBuilderFactory extends ApiDescriptor.ClientBuilder {
    @Override
    public final ApiDescriptor.ApiClient buildClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, ConnectionListener connectionListener, FailureListener failureListener) {
        // Options arrive untyped and must be TelemetryOptions, or the cast throws
        // ClassCastException.
        TelemetryOptions options = (TelemetryOptions) obj;
        return new TelemetryServiceClient(context, looper, clientConfig, options, connectionListener, failureListener);
    }
}

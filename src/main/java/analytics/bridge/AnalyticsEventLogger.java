/*
 * Adapts the BaseEntity event interface to AnalyticsLogger. Each event name and parameter bundle
 * is forwarded under the fixed "clx" origin string.
 */
package analytics.bridge;

import android.os.Bundle;

import analytics.AnalyticsLogger;

public class AnalyticsEventLogger implements BaseEntity {

    private final AnalyticsLogger analytics;

    public AnalyticsEventLogger(AnalyticsLogger analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        analytics.logEvent("clx", name, params);
    }
}

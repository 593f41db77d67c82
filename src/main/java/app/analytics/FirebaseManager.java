/*
 * Declares preference storage and removal calls plus analytics and notification toggles.
 */
package app.analytics;

public interface FirebaseManager {
    void removePreference(String key);

    void setAnalyticsEnabled(boolean enabled);

    void setNotificationsEnabled(boolean enabled);

    void putPreference(String key, Object value);

    void putStringPreference(String key, String value);
}

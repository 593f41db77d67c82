/*
 * Holds one ConfigImpl built at class load from five empty maps and false; every getter call
 * returns that same instance.
 */
package app.config2;

import kotlin.collections.MapsKt;

public abstract class DefaultConfigHolder {

    private static final AbstractFactory defaultConfig = new ConfigImpl(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), false);

    public static final AbstractFactory getDefaultConfig() {
        return defaultConfig;
    }
}

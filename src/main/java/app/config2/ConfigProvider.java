/*
 * Static access point that returns DefaultConfigHolder's shared default configuration.
 */
package app.config2;

public abstract class ConfigProvider {
    public static final AbstractFactory getDefaultConfig() {
        return DefaultConfigHolder.getDefaultConfig();
    }
}

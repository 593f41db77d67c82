package app.account.ui;

/**
 * Fully qualified class name that is looked up by name.
 */
public abstract class ComponentNames {
    /**
     * Public and not final, so any code can replace the name before it is looked up.
     */
    static public String componentName = "xe.e1";
}

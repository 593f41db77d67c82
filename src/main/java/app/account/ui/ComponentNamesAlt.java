package app.account.ui;

/**
 * Fully qualified class name that is looked up by name.
 */
public abstract class ComponentNamesAlt {
    /**
     * Same string as ComponentNames but stored separately, so editing one does not update the
     * other.
     */
    static public String componentName = "xe.e1";
}

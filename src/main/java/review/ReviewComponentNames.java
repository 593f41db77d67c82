package review;

/**
 * Fully qualified class name that is looked up by name.
 */
public abstract class ReviewComponentNames {

    /**
     * Public and not final, so the name can be reassigned at run time.
     */
    static public String componentName = "xf.l";
}

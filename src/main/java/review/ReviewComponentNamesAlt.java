package review;

/**
 * Fully qualified class name that is looked up by name.
 */
public abstract class ReviewComponentNamesAlt {

    /**
     * Same string as ReviewComponentNames but stored separately, so changing one leaves the other
     * as is.
     */
    static public String componentName = "xf.l";
}

/*
 * Exposes a width as an int and a density as a float.
 */
package metrics;

public interface Dimensions {
    int getWidth();

    float getDensity();
}

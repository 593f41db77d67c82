/*
 * Percent change measured against newValue: 150 and 100 give 50 / 150 * 100 = 33.3, cast to 33.
 */
package app.pricealert;

public abstract class PercentCalculator {
    public static final int percentChange(float newValue, float oldValue) {
        return (int) ((newValue - oldValue) / newValue * 100);
    }
}

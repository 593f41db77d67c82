/*
 * Keeps float prices on an integer seek bar by multiplying by 10 to the DECIMAL_POWER on the way
 * in and dividing on the way out, so the float setters and getters round-trip two-decimal values.
 */
package de.mellatec.android.pricealarm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * This subclass of {@link android.widget.SeekBar} allows to handle float values as progress &
 * max values rather than integers.
 */
public class PriceSeekBar extends AppCompatSeekBar {

    /**
     * Decimal places kept; the scale factor is 10^2 = 100.
     */
    private static final int DECIMAL_POWER = 2;

    public PriceSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized float getMaxFloat() {
        return super.getMax() / (float) Math.pow(10, DECIMAL_POWER);
    }

    public synchronized float getProgressFloat() {
        return progressToFloat(super.getProgress());
    }

    public synchronized void setMaxFloat(final float maxFloat) {
        // For example, 19.99 becomes max 1999, and getMaxFloat turns it back into 19.99.
        super.setMax(Math.round(maxFloat * (float) Math.pow(10, DECIMAL_POWER)));
    }

    public synchronized void setProgressFloat(final float progressFloat) {
        super.setProgress(Math.round(progressFloat * (float) Math.pow(10, DECIMAL_POWER)));
    }

    float progressToFloat(final int progress) {
        return progress / (float) Math.pow(10, DECIMAL_POWER);
    }

}

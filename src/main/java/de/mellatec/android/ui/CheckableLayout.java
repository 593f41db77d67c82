/*
 * Frame layout implementing Checkable by holding a checked flag and mirroring it in the background
 * color, a light blue resource when checked and transparent otherwise.
 */
package de.mellatec.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

import de.mellatec.android.R;

public class CheckableLayout extends FrameLayout implements Checkable {
    private boolean mChecked;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so repeated calls neither reset the background nor
        // refresh the drawable state.
        if(mChecked == checked) {
            return;
        }

        mChecked = checked;
        setBackgroundColor(mChecked ? getResources().getColor(R.color.blue_lighter) : Color.TRANSPARENT);
        refreshDrawableState();
        invalidate();
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}

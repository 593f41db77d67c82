package callback;

import android.widget.RadioGroup;

/**
 * Data binding's generated checked-change listener (generated.callback.OnCheckedChangeListener):
 * hands a radio group's change to its binding together with the source id the binding gave it.
 */
public final class CheckedChangeHandler implements RadioGroup.OnCheckedChangeListener {
    public interface CheckedChangeCallback {
        void onCheckedChanged(int sourceId, RadioGroup group, int checkedId);
    }

    private final CheckedChangeCallback callback;
    private final int sourceId;

    public CheckedChangeHandler(CheckedChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        callback.onCheckedChanged(sourceId, group, checkedId);
    }
}

package callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data binding's generated after-text-changed listener (generated.callback.AfterTextChanged): hands
 * the edited text to its binding together with the source id the binding gave it.
 */
public final class TextChangeHandler implements TextViewBindingAdapter.AfterTextChanged {
    public interface TextChangeListener {
        void onAfterTextChanged(int sourceId, Editable s);
    }

    private final TextChangeListener listener;
    private final int sourceId;

    public TextChangeHandler(TextChangeListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onAfterTextChanged(sourceId, s);
    }
}

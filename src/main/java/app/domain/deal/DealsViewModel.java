package app.domain.deal;

import android.view.View;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

import app.account.ui.BaseObservableViewModel;

@HiltViewModel
public final class DealsViewModel extends BaseObservableViewModel {

    @Inject
    public DealsViewModel() {
        super();
    }

    public final int visibleIfNotNull(Integer num) {
        return num != null ? View.VISIBLE : View.GONE;
    }

    public final int visibleIf(boolean condition) {
        return condition ? View.VISIBLE : View.GONE;
    }

    /**
     * Returns View.VISIBLE only when condition is true and other is false, and View.GONE in every
     * other case.
     */
    public final int visibleIfAndNotOther(boolean condition, boolean other) {
        return (!condition || other) ? View.GONE : View.VISIBLE;
    }
}

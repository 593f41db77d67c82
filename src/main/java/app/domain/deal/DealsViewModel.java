package app.domain.deal;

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
        return num != null ? 0 : 8;
    }

    public final int visibleIf(boolean condition) {
        return condition ? 0 : 8;
    }

    /**
     * Returns 0 only when condition is true and other is false, and 8 in every other case.
     */
    public final int visibleIfAndNotOther(boolean condition, boolean other) {
        return (!condition || other) ? 8 : 0;
    }
}

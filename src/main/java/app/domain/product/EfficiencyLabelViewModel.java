/*
 * Keeps the UI state for a product's efficiency labels. The view posts a description through
 * postQuery, and observers of getResults receive it wrapped in an Event. toCacheLabels converts
 * user-data labels into the cache-data model. Every other method passes its list straight to the
 * matching static method of EfficiencyLabelFilter, so the view model holds no label state of its
 * own. The only shared state is the single live-data holder that is written by postQuery and read
 * through getResults.
 */
package app.domain.product;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.ui.BaseObservableViewModel;
import app.data.Event;

import kotlin.collections.CollectionsKt;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

import de.mellatec.android.cachedata.model.EfficiencyLabel;

import java.util.ArrayList;
import java.util.List;

@HiltViewModel
public final class EfficiencyLabelViewModel extends BaseObservableViewModel {

    /**
     * Writable holder that postQuery updates; the only writer in this class.
     */
    private final MutableLiveData mutableResults;
    /**
     * The same object as mutableResults, exposed under the read-only LiveData type so callers of
     * getResults cannot post values themselves.
     */
    private final LiveData results;

    @Inject
    public EfficiencyLabelViewModel() {
        // One instance backs both fields, so anything posted to mutableResults is what observers
        // of results see.
        MutableLiveData liveData = new MutableLiveData();
        this.mutableResults = liveData;
        this.results = liveData;
    }

    public final LiveData getResults() {
        return this.results;
    }

    /**
     * A null description is dropped with no post, so observers never get an Event for null.
     * postValue may be called from any thread and delivers on the main thread. If several posts
     * happen before delivery, only the last value is dispatched.
     */
    public final void postQuery(String labelDescription) {
        if (labelDescription != null) {
            this.mutableResults.postValue(new Event(labelDescription));
        }
    }

    /**
     * The result, and what it is for a null or empty list, comes from EfficiencyLabelFilter.
     */
    public final boolean isEmptyLabels(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.isEmptyLabels(labels);
    }

    /**
     * A null input gives null, not an empty list, so callers must null-check the result. Otherwise
     * the output has one cache label per input label, in the same order, with id, labelId, color,
     * colorName, name, override and value copied across.
     */
    public final List<de.mellatec.android.cachedata.model.EfficiencyLabel> toCacheLabels(List<de.mellatec.android.userdata.model.EfficiencyLabel> labels) {
        if (labels == null) {
            return null;
        }
        // Pre-sizes the list. For a List, collectionSizeOrDefault returns its size, so 3 input
        // labels give capacity 3; the 10 is used only for non-collection iterables.
        ArrayList<de.mellatec.android.cachedata.model.EfficiencyLabel> cacheLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
        for (de.mellatec.android.userdata.model.EfficiencyLabel label : labels) {
            // "": the third constructor parameter (productLabelId) takes its default value
            cacheLabels.add(new de.mellatec.android.cachedata.model.EfficiencyLabel(label.getId(),
                    label.getLabelId(), "", label.getColor(), label.getColorName(), label.getName(),
                    label.getOverride(), label.getValue()));
        }
        return cacheLabels;
    }

    /**
     * Like the other pass-through methods here, it adds no checks and returns exactly what the
     * filter returns.
     */
    public final String summarizeLabels(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.summarizeLabels(labels);
    }

    public final boolean hasLabelRating(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.hasLabelRating(labels);
    }

    public final String getPrimaryLabel(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.getPrimaryLabel(labels);
    }

    public final boolean hasLabelDetails(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.hasLabelDetails(labels);
    }

    public final String getLabelSummary(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.getLabelSummary(labels);
    }

    public final String getLabelTitle(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.getLabelTitle(labels);
    }

    public final boolean isLabelVisible(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.isLabelVisible(labels);
    }

    public final String getLabelColor(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.getLabelColor(labels);
    }

    public final String getLabelIcon(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.getLabelIcon(labels);
    }

    public final boolean hasLabelImage(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.hasLabelImage(labels);
    }

    /**
     * otherLabels is handed over unchanged together with labels; the matching rule lives in
     * EfficiencyLabelFilter.
     */
    public final boolean matchesLabels(List<EfficiencyLabel> labels, List<String> otherLabels) {
        return EfficiencyLabelFilter.matchesLabels(labels, otherLabels);
    }

    public final String getLabelText(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.getLabelText(labels);
    }

    public final boolean isLabelFilled(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.isLabelFilled(labels);
    }

    public final boolean hasLabelNotes(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.hasLabelNotes(labels);
    }

    public final String getLabelDescription(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.getLabelDescription(labels);
    }

    public final boolean isLabelExpired(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.isLabelExpired(labels);
    }

    /**
     * Returns a boxed Integer as the filter gives it, so callers should expect a possible null
     * before unboxing.
     */
    public final Integer getLabelCount(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.getLabelCount(labels);
    }

    public final String getLabelUnit(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.getLabelUnit(labels);
    }

    public final boolean isLabelActive(List<EfficiencyLabel> labels) {
        return EfficiencyLabelFilter.isLabelActive(labels);
    }
}

/*
 * Binds one search suggestion card: the SearchRecord's name goes into the label, and a click on
 * the card hands that record to the suggestion view model's selectItem. Setters OR bits into a
 * dirty mask under the object lock, and executeBindings takes and clears it and updates only the
 * parts whose bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.mellatec.android.BR;

/**
 * Implements the click callback so that its single ClickHandler routes card clicks here.
 */
public class SuggestionItemBinding extends FragmentSuggestQueryBinding implements callback.ClickHandler.ClickCallback {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only suggest_image is mapped, at index 2, as a view with
        // an id and no bound values.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.mellatec.android.R.id.suggest_image, 2);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 3-slot array: index 0 is the card, 1 the label and 2 the image.
     */
    public SuggestionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SuggestionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, used for the suggestion view model.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.card.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new callback.ClickHandler(this, 1);
        // Sets the full bit 0x4 so that the first pass attaches the listener and writes the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and the mask 0x6 used later adds the query bit 0x2
                // to it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        if (19 == variableId) {
            setSuggestQuery(
                (app.model.SearchRecord) variable
            );
        }
        else if (54 == variableId) {
            setSuggestion(
                (app.search3.SearchSuggestViewModel) variable
            );
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, so the next pass rewrites the label from the new record; a null record clears
     * it.
     */
    @Override
    public void setSuggestQuery(@Nullable app.model.SearchRecord suggestQuery) {
        this.mSuggestQuery = suggestQuery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Registered as local id 0 with bit 0x1; no view write depends on bit 0x1, because the
     * suggestion is read at click time.
     */
    @Override
    public void setSuggestion(@Nullable app.search3.SearchSuggestViewModel suggestion) {
        updateRegistration(0, suggestion);
        this.mSuggestion = suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestionHandler((app.search3.SearchSuggestViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks the bit; other property ids return false.
     */
    private boolean onChangeSuggestionHandler(app.search3.SearchSuggestViewModel SuggestionHandler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that runs during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String suggestQueryGetNameString = null;
        app.model.SearchRecord suggestQuery = mSuggestQuery;

        // The name is read when the query bit or the full bit changed; a null record leaves the
        // label text null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (suggestQuery != null) {
                    // read suggestQuery.getName()
                    suggestQueryGetNameString = suggestQuery.getName();
                }
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, suggestQueryGetNameString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ,android.view.View callbackArg_0) {
        // localize variables for thread safety
        // suggestQuery
        app.model.SearchRecord suggestQuery = mSuggestQuery;
        // suggestion
        app.search3.SearchSuggestViewModel suggestion = mSuggestion;
        // suggestion != null
        boolean suggestionJavaLangObjectNull = false;



        // With no suggestion view model a click does nothing; the record may be null and is passed
        // on as it is.
        suggestionJavaLangObjectNull = (suggestion) != (null);
        if (suggestionJavaLangObjectNull) {


            suggestion.selectItem(suggestQuery);
        }
    }
}

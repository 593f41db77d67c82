/*
 * Binds a recent-search card. A RecentSearch supplies the query shown as the title, and a
 * RecentSearchViewModel formats its date for the recent_search_at string. Three click listeners
 * send the search back to the model. The bits are 0x1 model, 0x2 search and 0x4 full rebind;
 * setters set their bit and request a rebind, and executeBindings reapplies only the views whose
 * inputs are dirty. All three listeners call back into this binding and are told apart by source
 * id in _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.mellatec.android.BR;

public class RecentSearchBindingImpl extends RecentSearchItemBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The three listeners carry source ids 1 (mCallback4), 2 (mCallback5) and 3 (mCallback6).
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    // dirty flags, one bit per observed field or variable plus one for the initial binding
    private long mDirtyFlags = -1L;

    public RecentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, slot 0 being the card root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.deleteButton.setTag(null);
        this.searchButton.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 3);
        mCallback5 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind and is included in every apply mask.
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
        // Id 19 sets the search and id 54 the model; any other id returns false.
        if (19 == variableId) {
            setRecentSearch((de.mellatec.android.userdata.model.RecentSearch) variable);
        }
        else if (54 == variableId) {
            setViewModel((app.search3.RecentSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentSearch(@Nullable de.mellatec.android.userdata.model.RecentSearch RecentSearch) {
        // The search object is not registered for changes. A new query or date shows only after
        // another setRecentSearch call or an invalidation.
        this.mRecentSearch = RecentSearch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.search3.RecentSearchViewModel ViewModel) {
        // Registers the model as local field 0, so a whole-object change sets bit 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((app.search3.RecentSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.search3.RecentSearchViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.mellatec.android.userdata.model.RecentSearch recentSearch = mRecentSearch;
        app.search3.RecentSearchViewModel viewModel = mViewModel;
        java.lang.String recentSearchGetQuery = null;
        android.content.res.Resources whenSearchedGetResources = null;
        java.lang.String whenSearchedGetResourcesGetString = null;
        java.lang.String viewModelFormat = null;

        // The date line needs both the model and the search, so it is rebuilt on any dirty bit.
        // The query is reread only for bit 0x2 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {
                    if (recentSearch != null) {
                        // read recentSearch.getQuery()
                        recentSearchGetQuery = recentSearch.getQuery();
                    }
                }


                // With a null model the formatted date stays null and is still passed to getString
                // as the format argument. formatDate receives a null search as is.
                if (viewModel != null) {
                    // read viewModel.formatDate(recentSearch)
                    viewModelFormat = viewModel.formatDate(recentSearch);
                }
                // read whenSearched.getResources()
                whenSearchedGetResources = this.dateText.getResources();
                // read whenSearched.getResources().getString(de.mellatec.android.R.string.recent_search_at, viewModel.formatDate(recentSearch))
                whenSearchedGetResourcesGetString = whenSearchedGetResources.getString(de.mellatec.android.R.string.recent_search_at, viewModelFormat);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are fixed objects, so they are attached only on a full rebind.
            this.cardView.setOnClickListener(mCallback4);
            this.deleteButton.setOnClickListener(mCallback5);
            this.searchButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, whenSearchedGetResourcesGetString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null search leaves the query null, which clears the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recentSearchGetQuery);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the action: 1 (card) calls searchFor, 3 (search button) calls
        // selectRecentSearch and 2 (delete button) calls deleteSearch. Each case reads the current
        // search and model at click time and does nothing without a model.
        switch(sourceId) {
            case 1: {
                // recentSearch
                de.mellatec.android.userdata.model.RecentSearch recentSearch = mRecentSearch;
                // viewModel
                app.search3.RecentSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.searchFor(recentSearch);
                }
                break;
            }
            case 3: {
                // recentSearch
                de.mellatec.android.userdata.model.RecentSearch recentSearch = mRecentSearch;
                // viewModel
                app.search3.RecentSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectRecentSearch(recentSearch);
                }
                break;
            }
            case 2: {
                // recentSearch
                de.mellatec.android.userdata.model.RecentSearch recentSearch = mRecentSearch;
                // viewModel
                app.search3.RecentSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.deleteSearch(recentSearch);
                }
                break;
            }
        }
    }
}

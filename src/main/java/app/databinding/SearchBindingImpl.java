/*
 * Binds the search suggest screen: a query field with its buttons, plus containers and lists for
 * recent searches and for product, category and search suggestions. It shows or hides filterButton
 * from the query LiveData exposed by the suggest view model, and passes each edited text to that
 * view model's search. Four button clicks are routed through onClick by source id. The
 * recent-search model and the suggest view model are registered at local fields 0 and 2, and the
 * query LiveData at field 1 during executeBindings, so changes from any of them mark dirty bits
 * and request a rebind. Listeners are created once in the constructor and attached only on a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.mellatec.android.BR;
import de.mellatec.android.ui.search.SearchSuggestFragment;

public class SearchBindingImpl extends FragmentSearchSuggestBinding implements callback.ClickHandler.Listener, callback.TextChangeHandler.TextChangeListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The eleven views listed here have ids but no binding expressions. They take slots 6 to 16 of
    // the 17-slot bindings array, while slots 0 to 5 carry tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.mellatec.android.R.id.searchCard, 6);
    sViewsWithIds.put(de.mellatec.android.R.id.recentSearchesContainer, 7);
    sViewsWithIds.put(de.mellatec.android.R.id.recent_searches_title, 8);
    sViewsWithIds.put(de.mellatec.android.R.id.recentSearchesList, 9);
    sViewsWithIds.put(de.mellatec.android.R.id.suggestResultContainer, 10);
    sViewsWithIds.put(de.mellatec.android.R.id.productSuggestsContainer, 11);
    sViewsWithIds.put(de.mellatec.android.R.id.productSuggestsList, 12);
    sViewsWithIds.put(de.mellatec.android.R.id.categorySuggestsContainer, 13);
    sViewsWithIds.put(de.mellatec.android.R.id.categorySuggestsList, 14);
    sViewsWithIds.put(de.mellatec.android.R.id.searchSuggestsContainer, 15);
    sViewsWithIds.put(de.mellatec.android.R.id.searchSuggestsList, 16);
  }

  // 0x1 suggest model, 0x2 query LiveData, 0x4 suggest view model, 0x8 fragment, 0x10 full rebind
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
  // listeners
  private final View.OnClickListener mIndexOnItemClickAndroidWidgetAdapterViewOnItemClickListener;
  private final View.OnClickListener mCallback8;
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback9;
  private final TextViewBindingAdapter.AfterTextChanged textWatcher;

  public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
      , (android.widget.Button) bindings[1]
      , (android.widget.Button) bindings[3]
      , (android.widget.Button) bindings[4]
      , (android.widget.LinearLayout) bindings[13]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (android.widget.Button) bindings[5]
      , (android.widget.LinearLayout) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (androidx.cardview.widget.CardView) bindings[6]
      , (android.widget.EditText) bindings[2]
      , (android.widget.LinearLayout) bindings[15]
      , (androidx.recyclerview.widget.RecyclerView) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      );
    this.clearButton.setTag(null);
    this.searchButton.setTag(null);
    this.filterButton.setTag(null);
    this.moreButton.setTag(null);
    // Slot 0 is the root layout, kept in a field only so its tag can be cleared.
    this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    this.searchQueryEditText.setTag(null);
    setRootTag(root);
    // listeners
    mIndexOnItemClickAndroidWidgetAdapterViewOnItemClickListener = new callback.ClickHandler(this, 5);
    mCallback8 = new callback.ClickHandler(this, 3);
    mCallback7 = new callback.ClickHandler(this, 1);
    mCallback9 = new callback.ClickHandler(this, 4);
    textWatcher = new callback.TextChangeHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
    // Id 46 is the fragment, 44 is the recent-search model and 54 is the suggest view model; other
    // ids return false.
    if (46 == variableId) {
      setFragment((SearchSuggestFragment) variable);
    }
    else if (44 == variableId) {
      setSuggestModel((app.search3.RecentSearchViewModel) variable);
    }
    else if (54 == variableId) {
      setSuggestViewModel((app.search3.SearchSuggestViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFragment(@Nullable SearchSuggestFragment Fragment) {
    // The fragment is not registered for changes; onClick reads it at tap time.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  @Override
  public void setSuggestModel(@Nullable app.search3.RecentSearchViewModel SuggestModel) {
    // Local field 0 makes the recent-search model's whole-object changes set bit 0x1.
    updateRegistration(0, SuggestModel);
    this.mSuggestListModel = SuggestModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setSuggestViewModel(@Nullable app.search3.SearchSuggestViewModel SuggestViewModel) {
    // Local field 2 makes the suggest view model's whole-object changes set bit 0x4. A new view
    // model can mean a different query LiveData, which executeBindings picks up on the next pass.
    updateRegistration(2, SuggestViewModel);
    this.mSuggestViewModel = SuggestViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Fields 0, 1 and 2 map to bits 0x1, 0x2 and 0x4. Field 1 is the LiveData registered during
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeSuggestViewModel((app.search3.RecentSearchViewModel) object, fieldId);
      case 1 :
        return onChangeSearchText((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeQueryViewModel((app.search3.SearchSuggestViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSuggestViewModel(app.search3.RecentSearchViewModel SuggestViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchText(androidx.lifecycle.LiveData SearchText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeQueryViewModel(app.search3.SearchSuggestViewModel QueryViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
      // Copying and clearing under the lock means changes arriving during this pass schedule a
      // fresh one instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringGetValue = null;
    int buttonVisibility = 0;
    app.search3.SearchSuggestViewModel suggestViewModel = this.mSuggestViewModel;
    androidx.lifecycle.LiveData searchText = null;
    boolean searchButtonVisibilitySearchTextNullBooleanFalseJavaLangStringGetValueLengthEq0 = false;

    // 0x16 covers a query LiveData change (0x2), a new suggest view model (0x4) and a full rebind
    // (0x10). A change on the recent-search model alone (0x1) skips the query work.
    if ((dirtyFlags & 0x16L) != 0) {
        if (suggestViewModel != null) {
          searchText = suggestViewModel.getQuery();
        }
        // Re-registering on each pass moves observation to whichever LiveData the current view
        // model returns; with no view model, null is registered.
        updateLiveDataRegistration(1, searchText);

        if (searchText != null) {
          javaLangStringGetValue = (java.lang.String) searchText.getValue();
        }
        // A null LiveData or a null value counts as length 0. Example: a value of "ab" has length
        // 2, so the flag is false and buttonVisibility keeps 0, which is View.VISIBLE; a null
        // value gives true and GONE.
        searchButtonVisibilitySearchTextNullBooleanFalseJavaLangStringGetValueLengthEq0 = ((javaLangStringGetValue != null ? javaLangStringGetValue.length() : 0))==(0);
      if((dirtyFlags & 0x16L) != 0) {
        if(searchButtonVisibilitySearchTextNullBooleanFalseJavaLangStringGetValueLengthEq0) {
              dirtyFlags |= 0x40L;
        }
        else {
              dirtyFlags |= 0x20L;
        }
      }
        // the filter button is hidden while the query is empty
        if (searchButtonVisibilitySearchTextNullBooleanFalseJavaLangStringGetValueLengthEq0) {
            buttonVisibility = android.view.View.GONE;
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Listeners are attached only on a full rebind: clearButton reports id 1, searchButton id 3,
      // filterButton id 4 and moreButton id 5.
      this.clearButton.setOnClickListener(mCallback7);
      this.searchButton.setOnClickListener(mCallback8);
      this.filterButton.setOnClickListener(mCallback9);
      this.moreButton.setOnClickListener(mIndexOnItemClickAndroidWidgetAdapterViewOnItemClickListener);
      // Only the after-text-changed hook is set; the other two hooks and the inverse listener are
      // null.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchQueryEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)textWatcher, (androidx.databinding.InverseBindingListener)null);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // Visibility is set whenever the query was recomputed, so it follows every change to the
      // LiveData.
      this.filterButton.setVisibility(buttonVisibility);
    }
  }

  @Override
  public final void onAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
    app.search3.SearchSuggestViewModel suggestViewModel = this.mSuggestViewModel;
    boolean callbackArg_0JavaLangObjectNull = false;
    boolean suggestViewModelJavaLangObjectNull = false;
    java.lang.String callbackArg_0ToString = null;

    // The edited text is converted to a String and passed to search only when both the text and
    // the view model exist; otherwise the edit is dropped.
    suggestViewModelJavaLangObjectNull = (suggestViewModel) != (null);
    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
    if (callbackArg_0JavaLangObjectNull) {

        callbackArg_0ToString = callbackArg_0.toString();
    }
    if (suggestViewModelJavaLangObjectNull && callbackArg_0JavaLangObjectNull) {
      suggestViewModel.search(callbackArg_0ToString);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {

    // Each case reads its target at click time and does nothing if that target is null.
    switch(sourceId) {
      case 1: {
        boolean fragmentJavaLangObjectNull = false;
        SearchSuggestFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // Id 1 (clearButton) calls closeSearch on the fragment.
        if (fragmentJavaLangObjectNull) {
          fragment.closeSearch();
        }
        break;
      }
      case 3: {
        boolean suggestViewModelJavaLangObjectNull = false;
        app.search3.SearchSuggestViewModel suggestViewModel = this.mSuggestViewModel;

        suggestViewModelJavaLangObjectNull = (suggestViewModel) != (null);
        // Id 3 (searchButton) calls clearQuery on the suggest view model.
        if (suggestViewModelJavaLangObjectNull) {
          suggestViewModel.clearQuery();
        }
        break;
      }
      case 4: {
        boolean searchInputJavaLangObjectNull = false;
        android.widget.TextView searchInput = this.searchQueryEditText;

        searchInputJavaLangObjectNull = (searchInput) != (null);
        if (searchInputJavaLangObjectNull) {
          // Id 4 (filterButton) empties the text field. setText notifies the text watcher, so
          // onAfterTextChanged then calls search with "" if a view model is set.
          searchInput.setText("");
        }
        break;
      }
      case 5: {
        app.search3.RecentSearchViewModel suggestListModel = mSuggestListModel;
        boolean suggestListModelJavaLangObjectNull = false;

        suggestListModelJavaLangObjectNull = (suggestListModel) != (null);
        if (suggestListModelJavaLangObjectNull) {
          // Id 5 (moreButton) calls clearAll on the recent-search model.
          suggestListModel.clearAll();
        }
        break;
      }
    }
  }
}

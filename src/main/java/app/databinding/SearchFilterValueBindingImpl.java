/*
 * Binds one filter value row. A checkbox shows whether the value is selected, a text shows the
 * value's name and count, a rating bar shows its numeric sort key, and an icon is tinted with the
 * view model's colour for the name. The rating bar and icon are shown or hidden by two Boolean
 * LiveData from the view model, getRangeStars and getColorMultiList. Those two LiveData and the
 * view model are observed on slots 0, 1 and 2. Clicking the row clicks the checkbox, and a
 * checkbox click passes the current filter value to the view model's toggleValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.OnClickListener;
import app.ui.dialog.ViewBindings;
import app.search.filter.SearchFilterViewModel;
import de.mellatec.android.BR;

public class SearchFilterValueBindingImpl extends SearchFilterMultilistBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null here means no views are mapped by id alone. Of the 5 slots, 0 is the root, 1 the
   * checkbox, 2 the rating bar, 3 the icon and 4 the text.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback2;

  public SearchFilterValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SearchFilterValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 for the range-stars LiveData, 1 for the colour LiveData and 2 for
    // the view model.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RatingBar) bindings[2]
        , (android.widget.CheckBox) bindings[1]
        );
    this.iconView.setTag(null);
    this.nameCountText.setTag(null);
    this.ratingBar.setTag(null);
    this.rootEnabled.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 2);
    // Source id 1 is the row listener, handled by the branch that forwards the click to the
    // checkbox.
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit meanings: 0x1 range-stars LiveData, 0x2 colour LiveData, 0x4 view model, 0x8 filter
        // value and 0x10 full invalidation.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The ids 51 and 54 match the ids passed to notifyPropertyChanged in the two setters.
    if (51 == variableId) {
      setFilterValue((de.mellatec.android.cachedata.model.search.SearchFilterValue) variable);
    }
    else if (54 == variableId) {
      setViewModel((SearchFilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilterValue(de.mellatec.android.cachedata.model.search.SearchFilterValue FilterValue) {
    // The filter value is not registered as observable, so changes inside it reach the views only
    // through another setFilterValue call or a full invalidation.
    this.mFilterValue = FilterValue;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
  public void setViewModel(SearchFilterViewModel ViewModel) {
    // Registers the view model on slot 2 so its notifications reach onChangeViewModel and set bit
    // 0x4.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slots 0 and 1 hold whichever LiveData executeBindings last registered.
        return onChangeEnabledLiveData((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeCountLiveData((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeViewModel((SearchFilterViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEnabledLiveData(androidx.lifecycle.LiveData EnabledLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCountLiveData(androidx.lifecycle.LiveData CountLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(SearchFilterViewModel ViewModel, int fieldId) {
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
      // Copy and clear under the lock so changes made during binding set fresh bits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean nameCountSelected = false;
    float nameCountNumericSortKey = 0;
    java.lang.String nameCountName = null;
    java.lang.String nameCountTextAndroidStringNameCount = null;
    de.mellatec.android.cachedata.model.search.SearchFilterValue filterValue = mFilterValue;
    java.lang.String viewModelGetColorHexNameCountName = null;
    SearchFilterViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData viewModelColorMultiList = null;
    java.lang.Boolean viewModelColorMultiListValue = null;
    int nameCountCount = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelColorMultiListValue = false;
    boolean viewModelRangeStarsValue = false;
    java.lang.Boolean viewModelRangeStarsValue1 = null;
    androidx.lifecycle.LiveData viewModelRangeStars = null;

    // Mask 0x1c covers the view model, the filter value and a full invalidation. The name is read
    // for all three because getColorHex needs it even when only the view model changed.
    if ((dirtyFlags & 0x1cL) != 0) {

            // Mask 0x18 covers the filter value and a full invalidation. Without a filter value,
            // the selected state, sort key and count keep their defaults of false, 0 and 0.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (filterValue != null) {
                        // read filterValue.isSelected()
                        nameCountSelected = filterValue.isSelected();
                        // read filterValue.getNumericSortKey()
                        nameCountNumericSortKey = filterValue.getNumericSortKey();
                        // read filterValue.count
                        nameCountCount = filterValue.getCount();
                    }
            }

                if (filterValue != null) {
                    // read filterValue.name
                    nameCountName = filterValue.getName();
                }

            if ((dirtyFlags & 0x18L) != 0) {
                    // Formats the name_count resource with the name and the boxed count; for
                    // example, the name "Red" and the count 12 are passed as its two arguments.
                    nameCountTextAndroidStringNameCount = this.nameCountText.getResources().getString(de.mellatec.android.R.string.name_count, nameCountName, java.lang.Integer.valueOf(nameCountCount));
            }
    }
    // Mask 0x1f matches any of the five bits.
    if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x15 covers the range-stars LiveData, the view model and a full invalidation.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRangeStars()
                        viewModelRangeStars = viewModel.getRangeStars();
                    }
                // Registering on every pass keeps slot 0 on the LiveData of the current view
                // model.
                updateLiveDataRegistration(0, viewModelRangeStars);

                if (viewModelRangeStars != null) {
                    // read viewModel.getRangeStars().getValue()
                    viewModelRangeStarsValue1 = (java.lang.Boolean) viewModelRangeStars.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getRangeStars().getValue())
                viewModelRangeStarsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRangeStarsValue1);
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelRangeStarsValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // The tint colour is recomputed when either the view model or the filter value's name
            // may have changed.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getColorHex(nameCountName)
                        viewModelGetColorHexNameCountName = viewModel.getColorHex(nameCountName);
                    }
            }
            // Mask 0x16 covers the colour LiveData, the view model and a full invalidation, and it
            // is handled the same way as the range-stars block.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getColorMultiList()
                        viewModelColorMultiList = viewModel.getColorMultiList();
                    }
                updateLiveDataRegistration(1, viewModelColorMultiList);

                if (viewModelColorMultiList != null) {
                    // read viewModel.getColorMultiList().getValue()
                    viewModelColorMultiListValue = (java.lang.Boolean) viewModelColorMultiList.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getColorMultiList().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelColorMultiListValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColorMultiListValue);
                if((dirtyFlags & 0x16L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelColorMultiListValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
    }
    if ((dirtyFlags & 0x16L) != 0) {
        // The icon is GONE when the colour flag is false or has no value.
        this.iconView.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxViewModelColorMultiListValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Attached only on a full invalidation because the listeners never change. Tracing a tap
        // on the row: mCallback2 (id 1) calls rootEnabled.performClick(), which fires mCallback3
        // (id 2), which calls toggleValue with the current mFilterValue.
        this.rootEnabled.setOnClickListener(mCallback3);
        this.mboundView0.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        ViewBindings.setTintColorHex(this.iconView, viewModelGetColorHexNameCountName);
    }
    // These three views depend only on the filter value, so they update under mask 0x18.
    if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameCountText, nameCountTextAndroidStringNameCount);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, nameCountNumericSortKey);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rootEnabled, nameCountSelected);
    }
    // Mask 0x15 matches the bits that fed viewModelRangeStarsValue above.
    if ((dirtyFlags & 0x15L) != 0) {
        this.ratingBar.setVisibility(((viewModelRangeStarsValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // rootEnabled != null
        boolean rootEnabledJavaLangObjectNull = false;
        // rootEnabled
        android.view.View rootEnabled = this.rootEnabled;

        // The click is forwarded only when the checkbox view exists.
        rootEnabledJavaLangObjectNull = (rootEnabled) != (null);
        if (rootEnabledJavaLangObjectNull) {

                // read rootEnabled.performClick()
                rootEnabled.performClick();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SearchFilterViewModel viewModel = mViewModel;
        // filterValue
        de.mellatec.android.cachedata.model.search.SearchFilterValue filterValue = mFilterValue;

        // The view model and filter value are read at click time; with no view model, the click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                // read viewModel.toggleValue(filterValue)
                viewModel.toggleValue(filterValue);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a home deals card with three parts: a button whose click calls the view model's retry, a
 * RecyclerView given one spacing item decoration, and a text view showing a formatted deal count.
 * The count is read from the view model's getPagedResultLive LiveData, whose value is a TopDeals,
 * through getTotalDealsApproximateCount. Both that LiveData (slot 0, bit 0x1) and the view model
 * (slot 1, bit 0x2) are observed, so a change to either marks the binding dirty and triggers a
 * rebind. Bit 0x4 is a full invalidation, and executeBindings consumes all three bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import app.lastseen.TopDealsViewModel;
import app.account.ui.ItemViewModel;
import app.account.ui.SpacingItemDecoration;

public class HomeDealsBindingImpl extends HomeDealsBinding implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that carry no binding expressions, mapped to fixed slots 4 to 8 of the bindings array so
   * the constructor can pass them to the base.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_deals_card, 4);
    sViewsWithIds.put(R.id.deals_title, 5);
    sViewsWithIds.put(R.id.deals_subheader, 6);
    sViewsWithIds.put(R.id.badge_deal_count, 7);
    sViewsWithIds.put(R.id.deals_explainer, 8);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback1;
  /**
   * A single decoration instance per binding, so the remove-then-add in executeBindings never
   * stacks duplicates.
   */
  private final SpacingItemDecoration spacingDecoration = new SpacingItemDecoration(16);

  public HomeDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are 9 slots: 0 is the root, 1 to 3 are views with expressions or listeners, and 4 to 8
    // come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private HomeDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots are used: 0 for the deals LiveData and 1 for the view model.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[7]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.dealsButton.setTag(null);
    this.percentageInput.setTag(null);
    this.listTopDeals.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with the full-invalidation bit, which every mask in
        // executeBindings includes.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 54 is the only variable id this layout accepts; any other id returns false.
    if (54 == variableId) {
      setViewModel((TopDealsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TopDealsViewModel ViewModel) {
    // Registers the view model on slot 1 so its notifications reach onFieldChange case 1 and set
    // bit 0x2.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds whichever LiveData executeBindings last registered.
        return onChangeDealsLiveData((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModel((TopDealsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDealsLiveData(androidx.lifecycle.LiveData DealsLiveData, int fieldId) {
    // Only whole-object notifications set the bit; other field ids return false and cause no
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(TopDealsViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    boolean viewModelDealsLiveDataValueTotalDealsApproximateCountJavaLangObjectNull = false;
    java.lang.String dealCountTextAndroidStringDealcounterCircle = null;
    java.lang.String viewModelDealsLiveDataValueTotalDealsApproximateCount = null;
    ItemViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData viewModelDealsLiveData = null;
    de.mellatec.android.cachedata.model.TopDeals viewModelDealsLiveDataValue = null;

    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dealsLiveData
                    viewModelDealsLiveData = viewModel.getPagedResultLive();
                }
        // Re-registering on every pass keeps slot 0 pointed at the LiveData of the current view
        // model, so replacing the view model also moves the observation.
        updateLiveDataRegistration(0, viewModelDealsLiveData);

                if (viewModelDealsLiveData != null) {
                    // read viewModel.dealsLiveData.getValue()
                    viewModelDealsLiveDataValue = (de.mellatec.android.cachedata.model.TopDeals) viewModelDealsLiveData.getValue();
                }

                if (viewModelDealsLiveDataValue != null) {
                    // read viewModel.dealsLiveData.getValue().totalDealsApproximateCount
                    viewModelDealsLiveDataValueTotalDealsApproximateCount = viewModelDealsLiveDataValue.getTotalDealsApproximateCount();
                }

        // The test is on the count alone, so a null view model, a null LiveData, a null TopDeals
        // or a null count all lead to the placeholder text.
        viewModelDealsLiveDataValueTotalDealsApproximateCountJavaLangObjectNull = (viewModelDealsLiveDataValueTotalDealsApproximateCount) == (null);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDealsLiveDataValueTotalDealsApproximateCountJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // The count string fills the dealcounter_circle format resource; a count of "120", for
    // example, is passed as the format argument in place of the placeholder.
    if ((dirtyFlags & 0x7L) != 0) {
        // "Lade" stands in while no count is available
        dealCountTextAndroidStringDealcounterCircle = this.percentageInput.getResources().getString(de.mellatec.android.R.string.dealcounter_circle, ((viewModelDealsLiveDataValueTotalDealsApproximateCountJavaLangObjectNull) ? ("Lade") : (viewModelDealsLiveDataValueTotalDealsApproximateCount)));
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.dealsButton.setOnClickListener(mCallback1);
        // Removing first keeps exactly one spacing decoration on the list when a full invalidation
        // repeats.
        this.listTopDeals.removeItemDecoration(spacingDecoration);
        this.listTopDeals.addItemDecoration(spacingDecoration);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentageInput, dealCountTextAndroidStringDealcounterCircle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    TopDealsViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Reads the view model at click time; with none set, the click is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.retry();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

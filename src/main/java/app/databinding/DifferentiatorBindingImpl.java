/*
 * Binds a single button to a differentiator and its select view model. The button's text is the
 * HTML returned by the view model's describeDifferentiator for the current differentiator, and
 * clicking the button calls the view model's requestSelection with that differentiator. Setters
 * and observer callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views that depend on them. Bit 0x1 is the view model, 0x2 is the differentiator and 0x4 is a
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.mellatec.android.BR;
import differentiator.select.DifferentiatorSelectViewModel;

public class DifferentiatorBindingImpl extends DifferentiatorBinding implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback2;

  public DifferentiatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 2 is the size of the bindings array that mapBindings fills: index 0 is the root
    // ConstraintLayout and index 1 is the button handed to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DifferentiatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local field slots, and only slot 0 is used, for the view
    // model in setViewModel.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        );
    this.actionButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandler(this, 1);
    // Sets bit 0x4 so that the first executeBindings attaches the click listener and computes the
    // button text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so every pending bit is replaced by 0x4; because the 0x7
        // masks in executeBindings include 0x4, every step still runs.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit counts as pending, including the all-ones starting value of
        // mDirtyFlags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The ids 19 and 54 match the ids the setters pass to notifyPropertyChanged; returning false
    // tells the caller this layout has no variable with that id.
    if (19 == variableId) {
      setDifferentiator((de.mellatec.android.cachedata.model.Differentiator) variable);
    }
    else if (54 == variableId) {
      setViewModel((DifferentiatorSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDifferentiator(de.mellatec.android.cachedata.model.Differentiator Differentiator) {
    this.mDifferentiator = Differentiator;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public void setViewModel(DifferentiatorSelectViewModel ViewModel) {
    // The view model is registered on slot 0 before it is stored, so its notifications reach
    // onFieldChange case 0 and set bit 0x1.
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
        return onChangeViewModel((DifferentiatorSelectViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(DifferentiatorSelectViewModel ViewModel, int fieldId) {
    // Only whole-object notifications (BR._all) mark the view model dirty; a notification for a
    // specific field returns false and causes no rebind.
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
      // The flags are copied and cleared under the lock, so a change that arrives during binding
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence description = null;
    de.mellatec.android.cachedata.model.Differentiator differentiator = mDifferentiator;
    DifferentiatorSelectViewModel viewModel = mViewModel;
    java.lang.String viewModelDescribeDifferentiatorDifferentiator = null;

    // Mask 0x7 covers all three bits. For example, setDifferentiator alone leaves 0x2, and 0x2 &
    // 0x7 is nonzero, so the text is rebuilt using whichever view model is current.
    if ((dirtyFlags & 0x7L) != 0) {

                // Without a view model the description string stays null.
                if (viewModel != null) {
                    // read viewModel.describeDifferentiator(differentiator)
                    viewModelDescribeDifferentiatorDifferentiator = viewModel.describeDifferentiator(differentiator);
                }
            description = android.text.Html.fromHtml(viewModelDescribeDifferentiatorDifferentiator);
    }
    // The listener never changes, so it is attached only on a full invalidation (bit 0x4).
    if ((dirtyFlags & 0x4L) != 0) {
        this.actionButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, description);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    DifferentiatorSelectViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // differentiator
    de.mellatec.android.cachedata.model.Differentiator differentiator = mDifferentiator;

    // Both fields are read at click time, so a click uses the latest differentiator even before a
    // pending rebind has run. A click with no view model does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.requestSelection(differentiator);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

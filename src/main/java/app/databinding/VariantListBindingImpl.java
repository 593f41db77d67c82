/*
 * Binds the variant-choice dialog layout, where the only expression sets messageText from the
 * variantName variable. setVariable also accepts an item id and a UserReviewViewModel, which are
 * stored in fields. The label, separator and list come from sViewsWithIds and are passed to the
 * base unchanged. Bit meanings: 0x2 is the variant name, 0x8 is a full invalidation, and 0x1 is
 * set by view-model notifications on slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.mellatec.android.BR;
import de.mellatec.android.R;

public class VariantListBindingImpl extends ChooseVariantDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 2 to 4. Slot 1 is messageText, whose tag the constructor clears because
    // it has an expression.
    sViewsWithIds.put(R.id.chooseVariantLabel, 2);
    sViewsWithIds.put(R.id.separator, 3);
    sViewsWithIds.put(R.id.variantList, 4);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VariantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VariantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, which onFieldChange routes to onChangeViewModel.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.messageText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with the full-invalidation bit, which the 0xa mask in
        // executeBindings includes.
        mDirtyFlags = 0x8L;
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
    // The ids 25, 23 and 54 select the three setters in turn; any other id returns false.
    if (25 == variableId) {
      setVariantName((java.lang.String) variable);
    }
    else if (23 == variableId) {
      setItemId((java.lang.Long) variable);
    }
    else if (54 == variableId) {
      setVariant((review.UserReviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVariantName(java.lang.String VariantLabel) {
    this.mVariantName = VariantLabel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setItemId(java.lang.Long VariantId) {
    this.mItemId = VariantId;
  }
  @Override
  public void setVariant(review.UserReviewViewModel ViewModel) {
    this.mVariant = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((review.UserReviewViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(review.UserReviewViewModel ViewModel, int fieldId) {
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
      // Copy and clear under the lock so a name set during binding triggers another pass.
      mDirtyFlags = 0;
    }
    // variantLabel
    java.lang.String variantLabel = mVariantName;

    // Mask 0xa combines the name bit 0x2 and the full-invalidation bit 0x8. After setVariantName
    // the flags are 0x2, so the text is updated; a view-model notification sets only 0x1, which
    // this mask excludes, so no text changes.
    if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, variantLabel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

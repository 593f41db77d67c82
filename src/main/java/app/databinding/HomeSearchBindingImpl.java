/*
 * Binds a layout that includes home_search and has no variables of its own, so its only job is to
 * keep that included binding, held as alertThresholdButton, in step with it. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the included binding.
 * executeBindings clears this binding's flags and then runs the included one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.mellatec.android.BR;
import de.mellatec.android.R;

public class HomeSearchBindingImpl extends SpacerLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // home_search is included in the root view (index 0) and takes slot 1 of the 5-slot bindings
    // array.
    sIncludes.setIncludes(0, 
        new String[] {"home_search"},
        new int[] {1},
        new int[] {R.layout.home_search});
    sViewsWithIds = new SparseIntArray();
    // The logo views and the bottom space have ids but no binding expressions, and they fill slots
    // 2 to 4.
    sViewsWithIds.put(R.id.home_logo, 2);
    sViewsWithIds.put(R.id.logo, 3);
    sViewsWithIds.put(R.id.spc_bottom, 4);
  }

  // 0x1 included search binding, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public HomeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HomeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (ButtonBarBinding) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.Space) bindings[4]
      );
    this.topLayout.setTag(null);
    // Links the included binding so its rebind requests go through this one.
    setContainedBinding(this.alertThresholdButton);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so the next pass rebinds it fully and not only this
    // binding's own flags.
    alertThresholdButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns true if either this binding's flags or the included binding has pending work.
    if (alertThresholdButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    alertThresholdButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the included binding, and a whole-object change on it sets 0x1.
        return onChangeHomeSearch((ButtonBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeSearch(ButtonBarBinding HomeSearch, int fieldId) {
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
    synchronized(this) {
      // Flags are cleared without being read, because every pass runs the included binding
      // whatever changed.
      mDirtyFlags = 0;
    }
    executeBindingsOn(alertThresholdButton);
  }
}

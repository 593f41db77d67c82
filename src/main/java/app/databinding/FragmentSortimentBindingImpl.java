/*
 * Maps the root, the included toolbar and the category list into the base class's fields and keeps
 * a single dirty bit for a full rebind. The view model is stored but never observed or written
 * into views. A rebind therefore only clears the flag and runs the toolbar's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.mellatec.android.ui.sortiment.SortimentViewModel;

/**
 * fragment_sortiment: the root (tag layout/fragment_sortiment_0), the toolbar include and the list
 * (id sortiment_list). The view model binds nothing into views.
 */
public class FragmentSortimentBindingImpl extends FragmentSortimentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are three binding slots: the root at 0, the toolbar included inside the root at 1, and
    // the list found by id at 2. These match the constructor casts.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {de.mellatec.android.R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.mellatec.android.R.id.sortiment_list, 2);
  }

  private long mDirtyFlags = -1L;

  public FragmentSortimentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentSortimentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is declared, but onFieldChange returns false for every slot, so no
    // observed change marks this binding dirty.
    super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2], (ToolbarBinding) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the -1 start value. Any nonzero value keeps hasPendingBindings true until
      // executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (54 == variableId) {
      setViewModel((SortimentViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SortimentViewModel viewModel) {
    // Sets no dirty bit and requests no rebind, since no view reads the view model.
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}

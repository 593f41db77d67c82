/*
 * Binds a screen whose LinearLayout container holds four included layouts and which has no
 * variables of its own, so its work is keeping those child bindings in step with it. The
 * constructor maps the view tree, links each child with setContainedBinding, and calls
 * invalidateAll, which marks a full rebind here and in every child. Child changes arrive through
 * onFieldChange and set one dirty bit each. executeBindings clears the bits and runs each child's
 * pending bindings. hasPendingBindings, invalidateAll and setLifecycleOwner each pass through to
 * the same four children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.mellatec.android.BR;

public class BestpriceBindingImpl extends NestedScrollBinding {
  /**
   * Describes the four layouts included inside view index 1: their tags, their slots 2 to 5 in the
   * bindings array, and their layout resources. The array size of 6 counts the root at slot 0 and
   * the container at slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar", "tools_bestprice_result", "bestprice_first_view", "tools_footer"},
        new int[] {2, 3, 4, 5},
        new int[] {de.mellatec.android.R.layout.toolbar, de.mellatec.android.R.layout.tools_bestprice_result, de.mellatec.android.R.layout.bestprice_first_view, de.mellatec.android.R.layout.tools_footer});
    // Null because every view that needs a slot is either tagged or an include.
    sViewsWithIds = null;
  }

  // one bit per included binding, 0x10 requests a full rebind
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout container;

  public BestpriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills a 6-slot array. The private constructor then casts
    // each slot to its view or binding type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BestpriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
      , (OfferDetailBinding) bindings[4]
      , (androidx.core.widget.NestedScrollView) bindings[0]
      , (ToolbarBinding) bindings[2]
      , (ToolsFooterBinding) bindings[5]
      , (SwitchItemBinding) bindings[3]
      );
    // Each setContainedBinding call links an included binding to this one, so any rebind it
    // requests is scheduled through this binding.
    setContainedBinding(this.dealsCard);
    // Clearing the tags removes the binding markers that mapBindings used to find these views.
    this.scrollView.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    setContainedBinding(this.dealsHeader);
    setContainedBinding(this.dealsSubheader);
    setContainedBinding(this.dealsExplainer);
    setRootTag(root);
    // Starts with a full rebind, so the included layouts get bound the first time bindings run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x10 alone is enough to mark everything pending, and the children
      // are invalidated separately below.
      mDirtyFlags = 0x10L;
    }
    dealsHeader.invalidateAll();
    dealsExplainer.invalidateAll();
    dealsCard.invalidateAll();
    dealsSubheader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks its own flags first, under the lock, and then each child, so true is returned if
      // any of the five has work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (dealsHeader.hasPendingBindings()) {
      return true;
    }
    if (dealsExplainer.hasPendingBindings()) {
      return true;
    }
    if (dealsCard.hasPendingBindings()) {
      return true;
    }
    if (dealsSubheader.hasPendingBindings()) {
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
    // The owner is also passed down to each included binding, because each one binds on its own.
    super.setLifecycleOwner(lifecycleOwner);
    dealsHeader.setLifecycleOwner(lifecycleOwner);
    dealsExplainer.setLifecycleOwner(lifecycleOwner);
    dealsCard.setLifecycleOwner(lifecycleOwner);
    dealsSubheader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 map to dirty bits 0x1, 0x2, 0x4 and 0x8. For example, a change
    // reported on field 2 is cast to OfferDetailBinding and sets 0x4. Any other id returns false
    // and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstView((ToolsFooterBinding) object, fieldId);
      case 1 :
        return onChangeResultList((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeSummary((OfferDetailBinding) object, fieldId);
      case 3 :
        return onChangeFooter((SwitchItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstView(ToolsFooterBinding FirstView, int fieldId) {
    // Only a whole-object change (BR._all) marks the bit; a change to a single property returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResultList(ToolbarBinding ResultList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSummary(OfferDetailBinding Summary, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooter(SwitchItemBinding Footer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The bits are cleared without being read, because every child's pending bindings are
      // executed below whatever changed.
      mDirtyFlags = 0;
    }
    executeBindingsOn(dealsHeader);
    executeBindingsOn(dealsExplainer);
    executeBindingsOn(dealsCard);
    executeBindingsOn(dealsSubheader);
  }
}

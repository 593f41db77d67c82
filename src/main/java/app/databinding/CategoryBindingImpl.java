/*
 * Binds one category card. It shows the category's description in titleView and an icon that the
 * view model picks for that category, and it forwards taps on the card back to the view model.
 * Setting the category or the view model, or a whole-object change from the registered view model,
 * sets a dirty bit and requests a rebind. executeBindings then updates only the views those bits
 * touch. The card's click listener routes through onClick with source id 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.BR;

public class CategoryBindingImpl extends ItemSortimentBinding implements callback.ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view with id category_arrow_right takes slot 3 of the 4-slot bindings array.
    sViewsWithIds.put(de.mellatec.android.R.id.category_arrow_right, 3);
  }

  // 0x1 view model, 0x2 category, 0x4 full rebind
  private long mDirtyFlags = -1L;

  // listeners
  private final android.view.View.OnClickListener mIndexOnClickItemClickListener;

  public CategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.cardView.setTag(null);
    this.arrowView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mIndexOnClickItemClickListener = new callback.ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Variable id 19 takes the category and 54 takes the view model. Any other id returns false,
    // so the caller knows the value was not consumed.
    if (19 == variableId) {
      setCategory((de.mellatec.android.cachedata.model.Category) variable);
    }
    else if (54 == variableId) {
      setViewModel((de.mellatec.android.ui.sortiment.SortimentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCategory(@Nullable de.mellatec.android.cachedata.model.Category Category) {
    // The category is not registered for changes, so edits inside it show only after this setter
    // is called again.
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable de.mellatec.android.ui.sortiment.SortimentViewModel ViewModel) {
    // Registers the new view model at local field 0, so its whole-object change notifications
    // reach onFieldChange and set 0x1.
    updateRegistration(0, ViewModel);
    this.mItemViewModel = ViewModel;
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
        // Field 0 is the view model registered in setViewModel, which is why the cast matches that
        // type.
        return onChangeIconResolver((de.mellatec.android.ui.sortiment.SortimentViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIconResolver(de.mellatec.android.ui.sortiment.SortimentViewModel IconResolver, int fieldId) {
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
      // Flags are copied and cleared under the lock, so a setter running during this pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.mellatec.android.ui.sortiment.SortimentViewModel itemViewModel = mItemViewModel;
    int itemViewModelIconResourceMCategory = 0;
    de.mellatec.android.cachedata.model.Category category = mCategory;
    java.lang.String categoryDescription = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // 0x6 means the category changed or a full rebind is due. The description is read only
        // then, and it stays null for a null category.
        if ((dirtyFlags & 0x6L) != 0) {

            if (category != null) {
              categoryDescription = category.getDescription();
            }
        }
          // The icon depends on both inputs, so it is recomputed for any of the three bits.
          // Without a view model it stays 0, and getCategoryIcon may receive a null category.
          if (itemViewModel != null) {
            itemViewModelIconResourceMCategory = itemViewModel.getCategoryIcon(category);
          }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is attached only on a full rebind, since it never changes.
      this.cardView.setOnClickListener(mIndexOnClickItemClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.arrowView.setImageResource(itemViewModelIconResourceMCategory);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: after only setViewModel the flags are 0x1, so the icon is updated but the title
      // is left untouched.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoryDescription);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // The fields are read at tap time, so a tap after a new category is set posts that category.
    // Without a view model the tap is ignored.
    de.mellatec.android.cachedata.model.Category category = mCategory;
    boolean itemViewModelJavaLangObjectNull = false;
    de.mellatec.android.ui.sortiment.SortimentViewModel itemViewModel = mItemViewModel;

    itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
    if (itemViewModelJavaLangObjectNull) {
      itemViewModel.postItem(category);
    }
  }
}

/*
 * Exposes the views of a category-node screen and three bindable variables: a header title, a top
 * item model and a category view model. The views are a scrolling list, an empty text, a divider
 * and two included layouts. Each variable has a protected field, a getter that reads it and an
 * abstract setter that the concrete subclass implements, so a getter returns null until its setter
 * runs. The inflate overloads build that subclass from R.layout.fragment_node_category.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryViewModel;
import app.category.CategoryTopItemViewModel;
import de.mellatec.android.R;

public abstract class FragmentNodeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView nodeCategoryList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested binding for an included layout; its views are reached through this object, not through
   * fields here.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Also a nested binding for an included layout, held the same way as toolbarLayout.
   */
  @NonNull
  public final ItemListBinding loadingState;

  /**
   * Written only by the subclass's setHeaderTitle; null until then.
   */
  protected String mHeaderTitle;

  protected CategoryTopItemViewModel mCategoryNodeItem;

  protected CategoryViewModel mCategoryNode;

  protected FragmentNodeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, View divider, RecyclerView nodeCategoryList, NestedScrollView scrollView,
      ToolbarBinding toolbarLayout, ItemListBinding loadingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.divider = divider;
    this.nodeCategoryList = nodeCategoryList;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.loadingState = loadingState;
  }

  public abstract void setHeaderTitle(@Nullable String headerTitle);

  @Nullable
  public String getHeaderTitle() {
    return mHeaderTitle;
  }

  public abstract void setCategoryNodeItem(@Nullable CategoryTopItemViewModel categoryNodeItem);

  @Nullable
  public CategoryTopItemViewModel getCategoryNodeItem() {
    return mCategoryNodeItem;
  }

  public abstract void setCategoryNode(@Nullable CategoryViewModel categoryNode);

  @Nullable
  public CategoryViewModel getCategoryNode() {
    return mCategoryNode;
  }

  @NonNull
  public static FragmentNodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument form with DataBindingUtil.getDefaultComponent() passed
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete subclass inflateInternal returns. With attachToRoot
    // false the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentNodeCategoryBinding>inflateInternal(inflater, R.layout.fragment_node_category, root, attachToRoot, component);
  }
}

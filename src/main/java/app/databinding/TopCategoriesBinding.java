/*
 * Declares the abstract binding that holds the top categories RecyclerView and the current view
 * model, leaving setViewModel to the concrete subclass, which stores into mViewModel so
 * getViewModel can return it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topcategories.TopCategoriesViewModel;

/**
 * Binding of the included home_top_categories layout: the home screen's top categories list.
 */
public abstract class TopCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listTopCategories;

  /**
   * Stays null until a subclass's setViewModel assigns it, so getViewModel may return null.
   */
  protected TopCategoriesViewModel mViewModel;

  protected TopCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listTopCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listTopCategories = listTopCategories;
  }

  public abstract void setViewModel(@Nullable TopCategoriesViewModel viewModel);

  @Nullable
  public TopCategoriesViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Holds the two views of a top-category row and the two variables bound to them. A concrete
 * subclass implements the setters and stores into the protected fields that the getters read back.
 * inflate builds the layout and returns that subclass, typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.topcategories.TopCategoriesViewModel;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.TopCategory;

/**
 * Binding of item_top_category: a top category's image and name; a click posts it to the view
 * model.
 */
public abstract class ItemTopCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setTopCategory runs, and only subclass code writes it.
   */
  protected TopCategory topCategory;

  protected TopCategoriesViewModel viewModel;

  /**
   * _localFieldCount lets the base class size its table of observable slots.
   */
  protected ItemTopCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setTopCategory(@Nullable TopCategory topCategory);

  public abstract void setViewModel(@Nullable TopCategoriesViewModel viewModel);

  @Nullable
  public TopCategory getTopCategory() {
    return topCategory;
  }

  @Nullable
  public TopCategoriesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root, which may be null; the component is
    // whatever default DataBindingUtil holds.
    return ViewDataBinding.<ItemTopCategoryBinding>inflateInternal(inflater, R.layout.item_top_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Binds an item layout with an image and a title to a TopCategory and a TopCategoriesViewModel.
 * The subclass implements both setters and fills the protected fields; the fields have no getters
 * here, so only subclasses read them. The inflate overloads create that subclass from
 * R.layout.item_top_category_home, the three-argument form using DataBindingUtil's default
 * component.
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

public abstract class TopCategoryHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Null until the subclass's setTopCategory stores a value.
   */
  protected TopCategory mTopCategory;

  protected TopCategoriesViewModel mViewModel;

  protected TopCategoryHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setTopCategory(@Nullable TopCategory topCategory);

  public abstract void setViewModel(@Nullable TopCategoriesViewModel viewModel);

  @NonNull
  public static TopCategoryHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopCategoryHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete subclass inflateInternal returns.
    return ViewDataBinding.<TopCategoryHomeItemBinding>inflateInternal(inflater, R.layout.item_top_category_home, root, attachToRoot, component);
  }
}

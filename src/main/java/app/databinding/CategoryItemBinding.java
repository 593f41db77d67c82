/*
 * Holds the views and variables of the item_category layout for Android data binding: a card, an
 * image and a name text, plus a Category and a CategoryViewModel. The inflate overloads create an
 * instance through ViewDataBinding.inflateInternal. Concrete subclasses implement the two setters,
 * which store into the protected fields that the getters return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.category.CategoryViewModel;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView categoryImage;

  public final TextView categoryName;

  /**
   * Filled by the subclass setCategory; getCategory returns the last value stored, or null before
   * any set.
   */
  protected Category mCategory;

  protected CategoryViewModel mViewModel;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView categoryImage, TextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  public abstract void setCategory(Category category);

  public abstract void setViewModel(CategoryViewModel viewModel);

  public Category getCategory() {
    return mCategory;
  }

  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered with
   * setDefaultComponent.
   */
  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }
}

/*
 * Abstract binding base for the item_sortiment layout. It exposes a card, an icon, an arrow image
 * and a title as final fields, and keeps a Category and a SortimentViewModel in protected fields
 * for a subclass's abstract setters to fill. Two inflate overloads inflate that layout through the
 * data binding library.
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

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.Category;
import de.mellatec.android.ui.sortiment.SortimentViewModel;

public abstract class ItemSortimentBinding extends ViewDataBinding {

  public final ImageView arrowView;

  public final CardView cardView;

  public final ImageView iconView;

  public final TextView titleView;

  protected Category mCategory;

  protected SortimentViewModel mItemViewModel;

  /**
   * Subclasses must pass the views in this order (card, icon, arrow, title), which differs from
   * the order the fields are declared in.
   */
  protected ItemSortimentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView iconView, ImageView arrowView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.titleView = titleView;
  }

  public abstract void setCategory(Category category);

  public abstract void setViewModel(SortimentViewModel viewModel);

  public static ItemSortimentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSortimentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSortimentBinding>inflateInternal(inflater, R.layout.item_sortiment, root, attachToRoot, component);
  }
}

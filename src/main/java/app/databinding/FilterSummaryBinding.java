/*
 * Abstract data binding for a summary layout. It exposes a container plus layout and text pairs
 * for min price, max price and rating. It also declares five bound variables whose setters a
 * subclass implements, storing their values in the protected fields for that subclass's binding
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.domain.deal.DealsViewModel;

public abstract class FilterSummaryBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ConstraintLayout minPriceLayout;

  public final TextView minPriceText;

  public final ConstraintLayout maxPriceLayout;

  public final TextView maxPriceText;

  public final ConstraintLayout ratingLayout;

  public final TextView ratingText;

  protected Float priceValue;

  protected Boolean hasDiscount;

  protected Boolean isSelected;

  protected DealsViewModel priceRange;

  protected Integer itemCount;

  /**
   * Receives views that are already resolved and only stores them as final fields. The local field
   * count goes to the base class.
   */
  protected FilterSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ConstraintLayout minPriceLayout, TextView minPriceText,
      ConstraintLayout maxPriceLayout, TextView maxPriceText, ConstraintLayout ratingLayout,
      TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.minPriceLayout = minPriceLayout;
    this.minPriceText = minPriceText;
    this.maxPriceLayout = maxPriceLayout;
    this.maxPriceText = maxPriceText;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
  }

  /**
   * The five setters are abstract; how each value reaches the views depends on the implementing
   * subclass.
   */
  public abstract void setPriceValue(Float priceValue);

  public abstract void setHasDiscount(Boolean hasDiscount);

  public abstract void setIsSelected(Boolean isSelected);

  public abstract void setPriceRange(DealsViewModel priceRange);

  public abstract void setItemCount(Integer itemCount);
}

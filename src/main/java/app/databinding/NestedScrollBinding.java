/*
 * Abstract binding base for a layout made of a NestedScrollView and four included layouts. Each
 * included layout is exposed through its own binding object in a final field, and the constructor
 * only stores the five arguments.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NestedScrollBinding extends ViewDataBinding {

  public final OfferDetailBinding dealsCard;

  public final NestedScrollView scrollView;

  public final ToolbarBinding dealsHeader;

  public final ToolsFooterBinding dealsSubheader;

  public final SwitchItemBinding dealsExplainer;

  protected NestedScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfferDetailBinding dealsCard, NestedScrollView scrollView, ToolbarBinding dealsHeader,
      ToolsFooterBinding dealsSubheader, SwitchItemBinding dealsExplainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsCard = dealsCard;
    this.scrollView = scrollView;
    this.dealsHeader = dealsHeader;
    this.dealsSubheader = dealsSubheader;
    this.dealsExplainer = dealsExplainer;
  }
}

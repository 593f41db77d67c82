package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included overlay_deal_badges_small_horizontal layout: the small deal badges (discount, hot, top) of a product card.
 */
public abstract class BadgesBinding extends ViewDataBinding {
  protected BadgesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included overlay_eu_label_small layout: the small EU energy label of a product card.
 */
public abstract class EuLabelBinding extends ViewDataBinding {
  protected EuLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

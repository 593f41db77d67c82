/*
 * Abstract binding base for a layout with two ConstraintLayouts, an included button bar exposed as
 * its own binding, an ImageView and a Space. The constructor only stores the views in final public
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SpacerLayoutBinding extends ViewDataBinding {

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final ButtonBarBinding alertThresholdButton;

  public final ImageView iconView;

  public final Space spacer;

  protected SpacerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, ButtonBarBinding alertThresholdButton,
      ImageView iconView, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.alertThresholdButton = alertThresholdButton;
    this.iconView = iconView;
    this.spacer = spacer;
  }
}

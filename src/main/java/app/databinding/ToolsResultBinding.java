/*
 * Holds a result view's title, subtitle, action button and icon as public final fields that
 * callers use directly. It also holds a user view model that a subclass stores through
 * setViewModel and getViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.account.ui.UserViewModel;

/**
 * Holds the four views a subclass passes in; none may be null. viewModel stays null until a
 * subclass stores one.
 */
public abstract class ToolsResultBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected UserViewModel viewModel;

  /**
   * Arguments arrive in title, subtitle, button, icon order, unlike the field order above, so a
   * subclass has to pass its views in that order.
   */
  protected ToolsResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Button actionButton, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
  }

  public UserViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(UserViewModel viewModel);
}

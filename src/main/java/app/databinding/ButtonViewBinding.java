/*
 * Gives typed access to a button, a separator view and a text view of a bound layout; the three
 * views are fixed at construction and the class declares no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView textview;

  protected ButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, View separatorView, TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.separatorView = separatorView;
    this.textview = textview;
  }
}

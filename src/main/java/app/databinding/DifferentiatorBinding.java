/*
 * Binding base for a layout with one action button and two @Bindable values, a select view model
 * and a differentiator. It declares no setters, so subclasses decide how those fields get set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.cachedata.model.Differentiator;
import differentiator.select.DifferentiatorSelectViewModel;

public abstract class DifferentiatorBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @Bindable
  protected DifferentiatorSelectViewModel mViewModel;

  @Bindable
  protected Differentiator mDifferentiator;

  protected DifferentiatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}

/*
 * Holds the two included-layout bindings, an account view and a toolbar, as fixed public fields.
 * FragmentAccountBinding fills them from its mapped views and rebinds both whenever it rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AccountFirstViewBinding extends ViewDataBinding {
  @NonNull
  public final AccountBinding accountFirstView;

  @NonNull
  public final ToolbarBinding toolbar;

  protected AccountFirstViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccountBinding accountFirstView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFirstView = accountFirstView;
    this.toolbar = toolbar;
  }
}

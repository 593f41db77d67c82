package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Generated base binding of the account_first_view layout (its subclass is AccountBindingImpl). The
 * layout has no variables, and no caller reads its views.
 */
public abstract class AccountBinding extends ViewDataBinding {
  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

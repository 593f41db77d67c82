/*
 * Binds a dialog layout that takes a single String label, set through the abstract setLabel and
 * kept in mLabel. Both inflate methods create it from dialog_eulabel_image, the shorter one with
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;

public abstract class DialogEuLabelImageBinding extends ViewDataBinding {
  protected String mLabel;

  protected DialogEuLabelImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  @NonNull
  public static DialogEuLabelImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEuLabelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_eulabel_image, null, false, component);
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.mellatec.android.R;
import notes2.NoteViewModel;

public abstract class DialogAddListBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  protected NoteViewModel mModel;

  protected DialogAddListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  public abstract void setModel(@Nullable NoteViewModel model);

  /**
   * Uses the default binding component; call the two-argument overload to supply another one.
   */
  @NonNull
  public static DialogAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates dialog_add_list with no parent and without attaching it, so the caller must place the
   * root view itself.
   */
  @NonNull
  public static DialogAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogAddListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_list, null, false, component);
  }
}

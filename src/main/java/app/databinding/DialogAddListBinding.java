/*
 * Exposes the views and model of the add-list dialog layout: the text field and its input layout
 * are fixed at construction, and the model is set later through the abstract setModel, which a
 * concrete subclass implements.
 */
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
import notes2.NoteListViewModel;

public abstract class DialogAddListBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText listname;

  @NonNull
  public final TextInputLayout inputLayout;

  protected NoteListViewModel model;

  protected DialogAddListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText listname, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listname = listname;
    this.inputLayout = inputLayout;
  }

  @Nullable
  public NoteListViewModel getModel() {
    return model;
  }

  public abstract void setModel(@Nullable NoteListViewModel model);

  @NonNull
  public static DialogAddListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself. The cast holds only if the binding registered for dialog_add_list extends this
    // class.
    return (DialogAddListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_list, null, false, component);
  }
}

/*
 * Declares the binding for the dialog_edit_list_name layout. It exposes the text field and its
 * layout as public final views, holds a note list and a listener for subclasses to fill, and
 * provides static inflate helpers that create the binding from that layout.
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

import notes2.NoteListViewModel;
import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NoteList;

/**
 * Exposes the name field and its layout. Storing the note list and the listener is left to the
 * subclass setters, which must fill noteList and listener.
 */
public abstract class EditListNameBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText listname;

  @NonNull
  public final TextInputLayout nameLayout;

  protected NoteList noteList;

  protected NoteListViewModel listener;

  protected EditListNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText listname, TextInputLayout nameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listname = listname;
    this.nameLayout = nameLayout;
  }

  @NonNull
  public static EditListNameBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set with
    // setDefaultComponent, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditListNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // returned root view.
    return (EditListNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_list_name, null, false, bindingComponent);
  }

  @Nullable
  public NoteList getNoteList() {
    // Returns null until a subclass setter has stored a list; getListener behaves the same way for
    // the listener.
    return noteList;
  }

  public abstract void setNoteList(@Nullable NoteList noteList);

  @Nullable
  public NoteListViewModel getListener() {
    return listener;
  }

  public abstract void setListener(@Nullable NoteListViewModel listener);
}

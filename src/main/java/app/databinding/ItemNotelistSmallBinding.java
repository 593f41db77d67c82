/*
 * Holds the three views of the item_notelist_small layout and three bound variables: a note list,
 * a view model and a selected flag. The getters read the protected fields directly, while the
 * setters are left abstract for the subclass. inflate builds the layout through the framework's
 * default binding component and casts the binding it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NoteList;
import notes2.NoteListViewModel;

/**
 * Generated base binding of item_notelist_small (a list in the list chooser; its subclass is
 * NoteItemBinding): the first entry's image, the list's label and the selection badge.
 */
public abstract class ItemNotelistSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView badge;

  @Nullable
  protected NoteList noteList;

  @Nullable
  protected NoteListViewModel viewModel;

  /**
   * A primitive, so unlike the other two variables it is never null; it reads false until
   * setSelected stores a value.
   */
  protected boolean selected;

  protected ItemNotelistSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, ImageView badge) {
    // The superclass receives the number of observable local fields the subclass tracks, and the
    // view fields are set only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.badge = badge;
  }

  @Nullable
  public NoteList getNoteList() {
    return noteList;
  }

  public abstract void setNoteList(@Nullable NoteList noteList);

  @Nullable
  public NoteListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable NoteListViewModel viewModel);

  public boolean getSelected() {
    return selected;
  }

  public abstract void setSelected(boolean selected);

  @NonNull
  public static ItemNotelistSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, when
    // false root only supplies layout parameters.
    return (ItemNotelistSmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notelist_small, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

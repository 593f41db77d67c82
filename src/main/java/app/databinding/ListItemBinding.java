/*
 * Holds the image, container and label views of one list row, plus a NoteListViewModel variable.
 * The subclass implements setViewModel, which must fill the protected viewModel field that
 * getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import notes2.NoteListViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  /**
   * Null until the subclass setter stores a model; unlike most variables here it has no m prefix.
   */
  protected NoteListViewModel viewModel;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.label = label;
  }

  @Nullable
  public NoteListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable NoteListViewModel viewModel);
}

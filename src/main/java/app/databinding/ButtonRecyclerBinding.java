/*
 * Exposes the button, the list and the title text of a bound layout as fixed fields, and holds a
 * NotedEntitiesViewModel for the layout's expressions. The views are handed in once through the
 * constructor, and the view model is set through setViewModel, which a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import notes2.NotedEntitiesViewModel;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView notepadList;

  @NonNull
  public final TextView titleText;

  /**
   * Only read back by getViewModel; nothing here assigns it, so it stays null until a subclass's
   * setViewModel does.
   */
  protected NotedEntitiesViewModel mViewModel;

  protected ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RecyclerView notepadList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.notepadList = notepadList;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable NotedEntitiesViewModel viewModel);

  @Nullable
  public NotedEntitiesViewModel getViewModel() {
    return mViewModel;
  }
}

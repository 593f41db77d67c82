/*
 * Exposes the fragment_sortiment layout's category list and included toolbar binding as non-null
 * fields, plus a nullable view model that subclasses set. Both inflate overloads end in
 * inflateInternal for that layout, and the three-argument form passes the default binding
 * component. FragmentSortimentBindingImpl fills these fields from the mapped views and only stores
 * the view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;
import de.mellatec.android.ui.sortiment.SortimentViewModel;

/**
 * Binding of fragment_sortiment: the included toolbar and the list of root categories.
 */
public abstract class FragmentSortimentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sortimentList;

  @NonNull
  public final ToolbarBinding toolbar;

  protected SortimentViewModel mViewModel;

  protected FragmentSortimentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sortimentList, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortimentList = sortimentList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SortimentViewModel viewModel);

  @Nullable
  public SortimentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSortimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSortimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSortimentBinding>inflateInternal(inflater, R.layout.fragment_sortiment, root, attachToRoot, component);
  }
}

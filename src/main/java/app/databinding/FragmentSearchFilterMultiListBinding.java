/*
 * Binds the multi-select search filter screen to a SearchFilterViewModel: apply and reset buttons,
 * a search field with its layout, the list of filter values, two separators and an included
 * toolbar binding. The view model is read back from mViewModel and set through setViewModel, which
 * a subclass implements; inflate builds the binding from fragment_searchfilter_multilist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.mellatec.android.R;
import app.search.filter.SearchFilterViewModel;

public abstract class FragmentSearchFilterMultiListBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final RecyclerView filterValuesList;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ToolbarBinding toolbar;

  protected SearchFilterViewModel mViewModel;

  /**
   * Some parameter names differ from the fields they fill: filterList is stored in
   * filterValuesList and emptyView in toolbar, so callers must match arguments by position, not by
   * name.
   */
  protected FragmentSearchFilterMultiListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, MaterialButton resetButton,
      TextInputEditText searchInput, TextInputLayout searchInputLayout, View topSeparator,
      RecyclerView filterList, View bottomSeparator, ToolbarBinding emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.topSeparator = topSeparator;
    this.filterValuesList = filterList;
    this.bottomSeparator = bottomSeparator;
    this.toolbar = emptyView;
  }

  public SearchFilterViewModel getViewModel() { return mViewModel; }

  public abstract void setViewModel(@Nullable SearchFilterViewModel viewModel);

  @NonNull
  public static FragmentSearchFilterMultiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchFilterMultiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new root view to root; with false the caller must attach
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_searchfilter_multilist, root, attachToRoot, component);
  }
}

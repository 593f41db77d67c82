package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.search3.CategoryViewModel;
import de.mellatec.android.R;

/**
 * Views of the sort dialog layout plus the view model variable. A concrete subclass supplies
 * setViewModel.
 */
public abstract class DialogSortSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final RadioButton sortRelevance;

  @NonNull
  public final RadioButton sortPrice;

  @NonNull
  public final RadioGroup sortGroup;

  @NonNull
  public final RadioButton sortRating;

  @NonNull
  public final RadioButton sortDistance;

  @NonNull
  public final RadioButton sortNewest;

  @NonNull
  public final TextView title;

  protected CategoryViewModel mViewModel;

  /**
   * _root is the layout root. root is a separate view inside the layout, not the parent passed to
   * inflate.
   */
  protected DialogSortSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, RadioButton sortRelevance, RadioButton sortPrice, RadioGroup sortGroup,
      RadioButton sortRating, RadioButton sortDistance, RadioButton sortNewest, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.sortRelevance = sortRelevance;
    this.sortPrice = sortPrice;
    this.sortGroup = sortGroup;
    this.sortRating = sortRating;
    this.sortDistance = sortDistance;
    this.sortNewest = sortNewest;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @NonNull
  public static DialogSortSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSortSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root is the optional parent, and attachToRoot decides whether the inflated view is
    // added to it.
    return ViewDataBinding.<DialogSortSearchResultBinding>inflateInternal(inflater, R.layout.dialog_sort_searchresult, root, attachToRoot, component);
  }
}

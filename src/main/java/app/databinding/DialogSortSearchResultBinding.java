/*
 * Binds a sort dialog layout to a SearchViewModel; the layout holds a radio group of five sort
 * buttons, a title and a separator. The static inflate methods inflate
 * R.layout.dialog_sort_searchresult through ViewDataBinding and return the concrete subclass. That
 * subclass implements setViewModel and fills mViewModel, which getViewModel simply reads back.
 */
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

import app.search3.SearchViewModel;
import de.mellatec.android.R;

public abstract class DialogSortSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final RadioButton secondSortButton;

  @NonNull
  public final RadioButton fifthSortButton;

  @NonNull
  public final RadioGroup sortRadioGroup;

  @NonNull
  public final RadioButton thirdSortButton;

  @NonNull
  public final RadioButton fourthSortButton;

  @NonNull
  public final RadioButton firstSortButton;

  @NonNull
  public final TextView title;

  /**
   * Filled only by the subclass's setViewModel; it stays null until then, and getViewModel returns
   * null in that state.
   */
  protected SearchViewModel mViewModel;

  /**
   * Arguments are stored by position, and a parameter's name need not match the field it fills:
   * sortNewest goes to firstSortButton, sortRelevance to secondSortButton, and root to separator.
   */
  protected DialogSortSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, RadioButton sortRelevance, RadioButton sortPrice, RadioGroup sortGroup,
      RadioButton sortRating, RadioButton sortDistance, RadioButton sortNewest, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = root;
    this.secondSortButton = sortRelevance;
    this.fifthSortButton = sortPrice;
    this.sortRadioGroup = sortGroup;
    this.thirdSortButton = sortRating;
    this.fourthSortButton = sortDistance;
    this.firstSortButton = sortNewest;
    this.title = title;
  }

  public SearchViewModel getViewModel() { return mViewModel; }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @NonNull
  public static DialogSortSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set, and then
    // defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSortSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters. With attachToRoot true it also receives the inflated
    // view as a child; with false the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<DialogSortSearchResultBinding>inflateInternal(inflater, R.layout.dialog_sort_searchresult, root, attachToRoot, component);
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;
import app.lastseen.MergedDetailViewModel;

/**
 * Abstract binding for the fragment_home layout. The implementing subclass supplies setViewModel
 * and the actual bindings.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerListBinding alertHistoryView;

  @NonNull
  public final SpacerLayoutBinding alertThresholdLayout;

  @NonNull
  public final PercentageButtonBinding attributesButton;

  @NonNull
  public final NestedScrollView homeScroll;

  @NonNull
  public final ListScreenBinding lastSeenContainer;

  @NonNull
  public final RecyclerTextBinding lastSeenSwitch;

  @NonNull
  public final ButtonRecyclerBinding moreButton;

  @NonNull
  public final ScrollChildSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TopCategoriesBinding topCategoriesView;

  @NonNull
  public final ContentListBinding editHistoryView;

  @NonNull
  public final ToolsFooterBinding footerView;

  /**
   * Protected so the implementing subclass can read it when binding.
   */
  protected MergedDetailViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerListBinding alertHistoryView, SpacerLayoutBinding alertThresholdLayout,
      PercentageButtonBinding attributesButton, NestedScrollView homeScroll,
      ListScreenBinding lastSeenContainer, RecyclerTextBinding lastSeenSwitch,
      ButtonRecyclerBinding moreButton, ScrollChildSwipeRefreshLayout swipeRefresh,
      TopCategoriesBinding topCategoriesView, ContentListBinding editHistoryView,
      ToolsFooterBinding footerView) {
    // _localFieldCount is the number of observable slots the implementing subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertHistoryView = alertHistoryView;
    this.alertThresholdLayout = alertThresholdLayout;
    this.attributesButton = attributesButton;
    this.homeScroll = homeScroll;
    this.lastSeenContainer = lastSeenContainer;
    this.lastSeenSwitch = lastSeenSwitch;
    this.moreButton = moreButton;
    this.swipeRefresh = swipeRefresh;
    this.topCategoriesView = topCategoriesView;
    this.editHistoryView = editHistoryView;
    this.footerView = footerView;
  }

  public abstract void setViewModel(@Nullable MergedDetailViewModel viewModel);

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. Use the four-argument overload
    // to pass a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
}

/*
 * Ties the home screen layout to a MergedDetailViewModel and exposes its scroll view, its
 * swipe-refresh layout and nine nested bindings, one per included section. Callers inflate it
 * through either inflate method, then pass the view model to setViewModel, which a subclass
 * implements; getViewModel only returns what mViewModel holds at that moment.
 */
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each nested binding field is the binding of an included layout, so that section's own views
   * are reached through it, for example listContainer.notepadList.
   */
  @NonNull
  public final RecyclerListBinding refreshButton;

  @NonNull
  public final SpacerLayoutBinding alertThresholdLayout;

  @NonNull
  public final HomeDealsBinding percentageButton;

  @NonNull
  public final NestedScrollView homeScroll;

  @NonNull
  public final RecyclerTextBinding lastSeenContainer;

  @NonNull
  public final ListScreenBinding lastSeenSwitch;

  @NonNull
  public final ButtonRecyclerBinding listContainer;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TopCategoriesBinding bannerView;

  @NonNull
  public final ContentListBinding titleView;

  @NonNull
  public final ToolsFooterBinding separatorView;

  protected MergedDetailViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerListBinding refreshButton, SpacerLayoutBinding alertThresholdLayout,
      HomeDealsBinding percentageButton, NestedScrollView homeScroll,
      RecyclerTextBinding lastSeenContainer, ListScreenBinding lastSeenSwitch,
      ButtonRecyclerBinding listContainer, ScrollChildSwipeRefreshLayout refreshLayout,
      TopCategoriesBinding bannerView, ContentListBinding titleView,
      ToolsFooterBinding separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshButton = refreshButton;
    this.alertThresholdLayout = alertThresholdLayout;
    this.percentageButton = percentageButton;
    this.homeScroll = homeScroll;
    this.lastSeenContainer = lastSeenContainer;
    this.lastSeenSwitch = lastSeenSwitch;
    this.listContainer = listContainer;
    this.refreshLayout = refreshLayout;
    this.bannerView = bannerView;
    this.titleView = titleView;
    this.separatorView = separatorView;
  }

  public abstract void setViewModel(@Nullable MergedDetailViewModel viewModel);

  @Nullable
  public MergedDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the four-argument form lets a caller supply its own.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, attachToRoot true adds the inflated view to root, while
    // false leaves adding it to the caller and uses root only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
}

/*
 * Declares the views and the view model of the recent-scans fragment layout and inflates it.
 * FragmentRecentScansBinding supplies the views from its mapped slots and implements setViewModel.
 * Both inflate overloads end in inflateInternal with R.layout.fragment_recent_scans.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;
import app.dalrilio.ui.RecentScansViewModel;

public abstract class RecentScansFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout emptyMessageContainer;

  @NonNull
  public final RecyclerView recentScans;

  @NonNull
  public final ConstraintLayout recentScansContainer;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  /**
   * Set by the subclass's setViewModel and null until then, which makes the click and refresh
   * callbacks do nothing.
   */
  @Bindable
  protected RecentScansViewModel mViewModel;

  /**
   * Stores the views in parameter order; FragmentRecentScansBinding passes slots 1, 5, 6, 4 and 2
   * in that order.
   */
  protected RecentScansFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, LinearLayout emptyMessageContainer, RecyclerView recentScans,
      ConstraintLayout recentScansContainer, ScrollChildSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.emptyMessageContainer = emptyMessageContainer;
    this.recentScans = recentScans;
    this.recentScansContainer = recentScansContainer;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable RecentScansViewModel viewModel);

  /**
   * Returns whatever the last setViewModel stored, which may be null.
   */
  @Nullable
  public RecentScansViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil and otherwise acts as the
   * four-argument overload.
   */
  @NonNull
  public static RecentScansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed straight to inflateInternal with this layout's id.
   */
  @NonNull
  public static RecentScansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentScansFragmentBinding>inflateInternal(inflater, R.layout.fragment_recent_scans, root, attachToRoot, component);
  }
}

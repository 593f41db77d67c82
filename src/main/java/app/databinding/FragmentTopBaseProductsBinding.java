/*
 * Binds a top-products list screen to a TopProductsViewModel. The screen has a RecyclerView inside
 * a swipe-refresh layout, an empty-message container and an included toolbar. The subclass
 * implements setViewModel and stores the model in mViewModel, which getViewModel returns. The
 * static inflate overloads create that subclass from R.layout.fragment_top_baseproducts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.domain.shop.TopProductsViewModel;
import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;

public abstract class FragmentTopBaseProductsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyMessageContainer;

  /**
   * A custom swipe-refresh layout from the app's UI utilities; it is held by reference only, and
   * nothing here configures it.
   */
  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  /**
   * Binding of the included toolbar layout; its toolbar view lives on that object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView topBaseproducts;

  /**
   * Null until setViewModel has been called on the subclass.
   */
  protected TopProductsViewModel mViewModel;

  protected FragmentTopBaseProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyMessageContainer, ScrollChildSwipeRefreshLayout refreshLayout,
      ToolbarBinding toolbarLayout, RecyclerView topBaseproducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessageContainer = emptyMessageContainer;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.topBaseproducts = topBaseproducts;
  }

  public abstract void setViewModel(@Nullable TopProductsViewModel viewModel);

  @Nullable
  public TopProductsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopBaseProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopBaseProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which subclass inflateInternal builds, and the result is returned as
    // FragmentTopBaseProductsBinding.
    return ViewDataBinding.<FragmentTopBaseProductsBinding>inflateInternal(inflater, R.layout.fragment_top_baseproducts, root, attachToRoot, component);
  }
}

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

import app.domain.shop.TopBaseProductsViewModel;
import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;

/**
 * Views of the top base products screen: a swipe-refresh container, the list, an included toolbar
 * binding and the view model variable.
 */
public abstract class FragmentTopBaseProductsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollChildSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected TopBaseProductsViewModel mViewModel;

  /**
   * The root parameter is a view inside the layout, distinct from _root and from the parent given
   * to inflate.
   */
  protected FragmentTopBaseProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, ScrollChildSwipeRefreshLayout swipeRefresh,
      ToolbarBinding toolbarLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.swipeRefresh = swipeRefresh;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable TopBaseProductsViewModel viewModel);

  @NonNull
  public static FragmentTopBaseProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopBaseProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopBaseProductsBinding>inflateInternal(inflater, R.layout.fragment_top_baseproducts, root, attachToRoot, component);
  }
}

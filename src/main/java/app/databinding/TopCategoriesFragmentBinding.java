/*
 * Holds the views of the fragment_top_categories layout: an empty-message container, a
 * swipe-refresh layout, an included toolbar with its own ToolbarBinding, and a RecyclerView of top
 * categories. It also holds one TopCategoriesViewModel variable. The subclass setter fills
 * mViewModel, which getViewModel returns. inflate creates instances through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;
import app.topcategories.TopCategoriesViewModel;

public abstract class TopCategoriesFragmentBinding extends ViewDataBinding {
  public final LinearLayout emptyMessageContainer;

  public final ScrollChildSwipeRefreshLayout refreshLayout;

  public final ToolbarBinding toolbarLayout;

  public final RecyclerView topCategories;

  protected TopCategoriesViewModel mViewModel;

  protected TopCategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyMessageContainer, ScrollChildSwipeRefreshLayout refreshLayout,
      ToolbarBinding toolbarLayout, RecyclerView topCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessageContainer = emptyMessageContainer;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.topCategories = topCategories;
  }

  public abstract void setViewModel(TopCategoriesViewModel viewModel);

  /**
   * Null until setViewModel has stored a model.
   */
  public TopCategoriesViewModel getViewModel() {
    return mViewModel;
  }

  public static TopCategoriesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is used for this inflation instead of DataBindingUtil's default.
   */
  public static TopCategoriesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TopCategoriesFragmentBinding>inflateInternal(inflater, R.layout.fragment_top_categories, root, attachToRoot, component);
  }
}

/*
 * Holds the views of the price history screen, three of them as bindings of included layouts, plus
 * the PriceHistoryViewModel variable that subclasses bind through setViewModel. The static inflate
 * methods inflate R.layout.fragment_price_history and return the binding registered for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pricehistory.PriceHistoryViewModel;

import de.mellatec.android.R;

public abstract class PriceHistoryFragmentBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own binding objects, so callers update them through
   * those bindings' setters, not through views of this class.
   */
  @NonNull
  public final ToolsFooterBinding priceHistoryChart;

  @NonNull
  public final PriceHistoryBinding priceHistoryHeader;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ToolbarBinding priceHistoryList;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected PriceHistoryViewModel mViewModel;

  protected PriceHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolsFooterBinding priceHistoryChart, PriceHistoryBinding priceHistoryHeader,
      NestedScrollView scrollContainer, ToolbarBinding priceHistoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceHistoryChart = priceHistoryChart;
    this.priceHistoryHeader = priceHistoryHeader;
    this.scrollContainer = scrollContainer;
    this.priceHistoryList = priceHistoryList;
  }

  public PriceHistoryViewModel getViewModel() { return mViewModel; }

  public abstract void setViewModel(PriceHistoryViewModel viewModel);

  @NonNull
  public static PriceHistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PriceHistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates the layout and returns the binding class mapped to it, typed as this class.
    return ViewDataBinding.<PriceHistoryFragmentBinding>inflateInternal(inflater, R.layout.fragment_price_history, root, attachToRoot, bindingComponent);
  }
}

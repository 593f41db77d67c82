package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lastseen.TopDealsViewModel;

/**
 * Binding of the included home_deals layout: the home screen's top deals list and its percentage
 * input.
 */
public abstract class HomeDealsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listTopDeals;

  @NonNull
  public final TextView percentageInput;

  protected TopDealsViewModel mViewModel;

  protected HomeDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listTopDeals, TextView percentageInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listTopDeals = listTopDeals;
    this.percentageInput = percentageInput;
  }

  public abstract void setViewModel(@Nullable TopDealsViewModel viewModel);

  @Nullable
  public TopDealsViewModel getViewModel() {
    return mViewModel;
  }
}

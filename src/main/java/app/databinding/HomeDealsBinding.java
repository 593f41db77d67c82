package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

  @NonNull
  public final Button dealsButton;

  protected TopDealsViewModel mViewModel;

  /**
   * Takes the layout's views in the order HomeDealsBindingImpl passes them; the badge, texts and
   * card that only carry ids are not kept.
   */
  protected HomeDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeDealCount, Button dealsButton, TextView percentageInput,
      TextView dealsExplainer, TextView dealsSubheader, TextView dealsTitle, View homeDealsCard,
      RecyclerView listTopDeals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listTopDeals = listTopDeals;
    this.percentageInput = percentageInput;
    this.dealsButton = dealsButton;
  }

  public abstract void setViewModel(@Nullable TopDealsViewModel viewModel);

  @Nullable
  public TopDealsViewModel getViewModel() {
    return mViewModel;
  }
}

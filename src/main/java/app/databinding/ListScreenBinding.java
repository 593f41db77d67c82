/*
 * Abstract view holder for a list screen with a retry button, a product RecyclerView and a text
 * view. The TopProductsViewModel lives in mList, which this class never assigns itself.
 * getViewModel returns whatever a subclass has stored there, or null before that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.domain.shop.TopProductsViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
    protected TopProductsViewModel mList;
    public final Button listRetryButton;
    public final RecyclerView listTopBaseproducts;
    public final TextView listText;

    protected ListScreenBinding(Object dataBindingComponent, View view, int i, Button button, RecyclerView recyclerView, TextView textView) {
        super(dataBindingComponent, view, i);
        this.listRetryButton = button;
        this.listTopBaseproducts = recyclerView;
        this.listText = textView;
    }

    public abstract void setViewModel(TopProductsViewModel topProductsViewModel);

    public TopProductsViewModel getViewModel() {
        return mList;
    }
}

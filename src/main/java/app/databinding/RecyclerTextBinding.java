/*
 * Holds the sortiment RecyclerView and a text view for its layout, plus a bindable
 * SortimentViewModel. It declares no setter or inflate method, so the variable is reached only
 * through subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.ui.sortiment.SortimentViewModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView sortimentList;
    @NonNull
    public final TextView textView;

    /**
     * Unlike the m-prefixed bindable fields in the other bindings, this one is named viewModel.
     */
    @Bindable
    protected SortimentViewModel viewModel;

    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView sortimentList, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortimentList = sortimentList;
        this.textView = textView;
    }

}

/*
 * Abstract data-binding base for a layout with an action button, a label and a list view, plus one
 * LastSeenViewModel variable; a subclass passes in the views through the constructor and
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lastseen.LastSeenViewModel;

public abstract class ContentListBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView label;
    public final RecyclerView listLastseen;
    protected LastSeenViewModel mItem;

    protected ContentListBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , TextView label
        , RecyclerView listLastseen
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.label = label;
        this.listLastseen = listLastseen;
    }

    public abstract void setViewModel(LastSeenViewModel Item);

    /**
     * Returns mItem, which stays null until a subclass stores a value in it.
     */
    public LastSeenViewModel getViewModel() {
        return mItem;
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NoteList;
import notes2.NoteListViewHolder;
import notes2.NoteListViewModel;

/**
 * Base binding for one note-list row, with three independent variables.
 */
public abstract class NoteListItemBinding extends ViewDataBinding {
    protected NoteList mItem;
    protected NoteListViewModel mNoteItem;
    /**
     * mStatus holds the row's NoteListViewHolder, separate from the item and its view model.
     */
    protected NoteListViewHolder mStatus;
    public final Button delete;
    public final ImageView notelistItemIcon;
    public final TextView notelistItemLine1;
    public final TextView notelistItemLine2;
    public final TextView notelistItemPrice;

    protected NoteListItemBinding(Object dataBindingComponent, View view, int i, Button button, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, i);
        this.delete = button;
        this.notelistItemIcon = imageView;
        this.notelistItemLine1 = textView;
        this.notelistItemLine2 = textView2;
        this.notelistItemPrice = textView3;
    }

    public static NoteListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NoteListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object dataBindingComponent) {
        return (NoteListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_notelist, viewGroup, attachToRoot, dataBindingComponent);
    }

    /**
     * Returns whatever the subclass setter last stored; null while nothing has been assigned.
     */
    public NoteList getItem() {
        return mItem;
    }

    public NoteListViewModel getNoteItem() {
        return mNoteItem;
    }

    public abstract void setItem(NoteList noteList);

    public abstract void setNoteItem(NoteListViewModel noteListViewModel);

    public abstract void setStatus(NoteListViewHolder noteListViewHolder);
}

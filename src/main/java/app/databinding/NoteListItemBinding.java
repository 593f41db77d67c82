/*
 * Abstract view holder for one note list row inflated from R.layout.item_notelist, with a delete
 * button, an icon, and title, subtitle and price texts. It carries three binding variables: the
 * NoteList item, a NoteListViewModel and a NoteListViewHolder. Each getter returns its field as
 * stored, and each setter is left to the generated subclass, since this class never assigns the
 * fields itself.
 */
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

public abstract class NoteListItemBinding extends ViewDataBinding {
    /**
     * All three variable fields stay null until a subclass stores values in them.
     */
    protected NoteList noteList;
    protected NoteListViewModel noteItem;
    /**
     * noteStatus holds the row's NoteListViewHolder, separate from the item and its view model.
     */
    protected NoteListViewHolder noteStatus;
    public final Button deleteButton;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;

    /**
     * Only the five views are constructor arguments; none of the three variables is passed in
     * here.
     */
    protected NoteListItemBinding(Object dataBindingComponent, View view, int i, Button button, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, i);
        this.deleteButton = button;
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.price = textView3;
    }

    public static NoteListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both overloads end here; the three-argument form passes DataBindingUtil's default component.
     */
    public static NoteListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object dataBindingComponent) {
        return (NoteListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_notelist, viewGroup, attachToRoot, dataBindingComponent);
    }

    public NoteList getNoteList() {
        return noteList;
    }

    public NoteListViewModel getNoteItem() {
        return noteItem;
    }

    public abstract void setNoteList(NoteList noteList);

    public abstract void setNoteItem(NoteListViewModel noteListViewModel);

    public NoteListViewHolder getNoteStatus() {
        return noteStatus;
    }

    public abstract void setNoteStatus(NoteListViewHolder noteListViewHolder);
}

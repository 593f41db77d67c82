/*
 * Holds the views of the fragment_notelist layout: two add controls, a list, an empty-state text,
 * a content layout and a swipe refresh layout, along with one NoteListViewModel variable. The
 * constructor stores the views that a concrete subclass passes in, and inflate builds that
 * subclass from the layout. The model is read through getNoteListModel and written through the
 * abstract setNoteListModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;

import notes2.NoteListViewModel;

public abstract class NoteListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button addButton;

    @NonNull
    public final FloatingActionButton addFab;

    @NonNull
    public final RecyclerView noteLists;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    /**
     * Backing field for getNoteListModel, null whenever no model has been stored in it.
     */
    protected NoteListViewModel viewModel;

    protected NoteListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addButton, FloatingActionButton addFab, RecyclerView noteLists,
        ConstraintLayout contentLayout, TextView emptyText,
        ScrollChildSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.addFab = addFab;
        this.noteLists = noteLists;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the field as it is, so callers must handle null before a model has been set.
     */
    @Nullable
    public NoteListViewModel getNoteListModel() {
        return viewModel;
    }

    public abstract void setNoteListModel(@Nullable NoteListViewModel noteListModel);

    @NonNull
    public static NoteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which is null unless one was set for the whole
        // app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The attach flag works as in LayoutInflater: with false, root only supplies layout params
        // and the caller adds the view to a parent.
        return (NoteListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notelist, root, attachToRoot, bindingComponent);
    }
}

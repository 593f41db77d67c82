/*
 * Holds the views and variables of the fragment_notedentities layout: a root linear layout, a
 * RecyclerView, an empty-state image, a swipe-refresh layout, and an included toolbar exposed as
 * its own ToolbarBinding. Three variables, the fragment and two view models, are stored by
 * subclass setters in protected fields that the getters return. inflate creates an instance via
 * ViewDataBinding.inflateInternal, using either the default component or one the caller passes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;
import de.mellatec.android.ui.notepad.NotedEntitiesFragment;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;
import notes2.NotedEntitiesViewModel;
import notes2.NotesViewModel;

public abstract class NotedEntitiesFragmentBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView entityRecyclerView;

  public final ImageView emptyImageView;

  public final ScrollChildSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The included toolbar is reached through its own binding, so its title and subtitle are set on
   * this object and not on the fragment binding.
   */
  public final ToolbarBinding toolbarLayout;

  protected NotedEntitiesFragment mFragment;

  protected NotedEntitiesViewModel mNoteViewModel;

  protected NotesViewModel mEntityListViewModel;

  protected NotedEntitiesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView entityRecyclerView, ImageView emptyImageView,
      ScrollChildSwipeRefreshLayout swipeRefreshLayout, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.entityRecyclerView = entityRecyclerView;
    this.emptyImageView = emptyImageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setFragment(NotedEntitiesFragment fragment);

  public abstract void setNoteViewModel(NotedEntitiesViewModel noteViewModel);

  public abstract void setEntityListViewModel(NotesViewModel entityListViewModel);

  /**
   * Returns null until a subclass setFragment has stored a fragment.
   */
  public NotedEntitiesFragment getFragment() {
    return mFragment;
  }

  public NotedEntitiesViewModel getNoteViewModel() {
    return mNoteViewModel;
  }

  public NotesViewModel getEntityListViewModel() {
    return mEntityListViewModel;
  }

  public static NotedEntitiesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NotedEntitiesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<NotedEntitiesFragmentBinding>inflateInternal(inflater, R.layout.fragment_notedentities, root, attachToRoot, component);
  }
}

/*
 * Binds a search filter screen to a SearchFilterViewModel (the filter item), a SearchViewModel
 * (the selected filter) and an included toolbar binding. Each observed source sets its own bit in
 * mDirtyFlags: getFilterOpenLive LiveData 0x1, getHasActive LiveData 0x2, toolbar 0x4,
 * getSearchResultLive LiveData 0x8, filter item 0x10, selected filter 0x20, and invalidateAll sets
 * 0x40. executeBindings snapshots and clears the mask under the lock, recomputes only the values
 * whose mask meets it, writes just those views, then runs the toolbar's pending bindings. Button
 * clicks and swipe-to-refresh come back through onClick and _internalCallbackOnRefresh and are
 * forwarded to the filter item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.mellatec.android.BR;
import de.mellatec.android.R;
import app.search.SearchFilterViewModel;
import app.search3.SearchViewModel;
import callback.ClickHandler;
import callback.RefreshHandler;

public class SearchFilterBinding extends FragmentSearchFilterBinding implements ClickHandler.Listener, RefreshHandler.Listener {

    /**
     * The one included layout, the toolbar, goes into slot 4 of the eight-slot bindings array;
     * slots 5 to 7 hold the header card, list and separator found by view id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts( 8 );
    private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces it with 0x40, so
     * the first executeBindings runs every branch.
     */
    private long mDirtyFlags = -1L;

    private final android.view.View.OnClickListener clearFilterListener;
    private final android.view.View.OnClickListener applyFilterListener;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        INCLUDES.setIncludes( 0, new String[]{ "toolbar" }, new int[]{ 4 }, new int[]{ R.layout.toolbar } );
        VIEW_ID_MAP.put( R.id.filter_header_card, 5 );
        VIEW_ID_MAP.put( R.id.filter_list, 6 );
        VIEW_ID_MAP.put( R.id.separator, 7 );
    }

    public SearchFilterBinding( final androidx.databinding.DataBindingComponent bindingComponent,
                                final View root
    ) {
        this( bindingComponent, root,
                ViewDataBinding.mapBindings( bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP ) );
    }

    /**
     * Each onChange handler below follows one pattern: a whole-object change (BR._all) ORs in that
     * source's bit and returns true, which asks for a rebind, while other field ids are ignored
     * and return false.
     */
    private boolean onChangeSearchViewModel( final app.search3.SearchViewModel item, final int fieldId ) {
        if ( fieldId == BR._all ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingLiveData( final androidx.lifecycle.LiveData<Boolean> item, final int fieldId ) {
        if ( fieldId == BR._all ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResultLiveData( final androidx.lifecycle.LiveData<de.mellatec.android.cachedata.model.search.SearchResult> item,
                                            final int fieldId
    ) {
        if ( fieldId == BR._all ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding( final ToolbarBinding item, final int fieldId ) {
        if ( fieldId == BR._all ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterViewModel( final app.search.SearchFilterViewModel item, final int fieldId ) {
        if ( fieldId == BR._all ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterLiveData( final androidx.lifecycle.MediatorLiveData item,
                                            final int fieldId
    ) {
        if ( fieldId == BR._all ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnRefresh( final int sourceId ) {
        // Nothing happens while no filter item is set; the source id is not checked because only
        // one refresh listener exists.
        final app.search.SearchFilterViewModel filterItem = this.mFilterItem;
        if ( filterItem != null ) {
            filterItem.refresh( null );
        }
    }

    @Override
    public final void onClick( final int sourceId, final android.view.View callbackArg_0 ) {
        // Source 1 is the listener on resetButton and source 3 the one on applyButton (see the
        // constructor), so applyButton clicks reach triggerReset and resetButton clicks reach
        // clearSelection; source 2 belongs to the refresh listener and does not arrive here.
        switch ( sourceId ) {
            case 1: {
                final app.search.SearchFilterViewModel filterItem = this.mFilterItem;
                if ( filterItem != null ) {
                    filterItem.clearSelection();
                }
                break;
            }
            case 3: {
                final app.search.SearchFilterViewModel filterItem = this.mFilterItem;
                if ( filterItem != null ) {
                    filterItem.triggerReset();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized ( this ) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both view models are read once into locals so the whole pass works on one consistent
        // pair of instances.
        app.search.SearchFilterViewModel filterItem = this.mFilterItem;
        app.search3.SearchViewModel selectedFilter = this.mSelectedFilter;
        androidx.lifecycle.LiveData<Boolean> filterOpenLiveGetValue = null;
        androidx.lifecycle.LiveData<Boolean> loadingLiveData = null;
        boolean visibilityVisibleResetButtonVisible = false;
        androidx.lifecycle.LiveData<de.mellatec.android.cachedata.model.search.SearchResult> resultLiveDataGetValue = null;
        de.mellatec.android.cachedata.model.search.SearchResult searchViewModelSearchResultLiveGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxToolbarVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilterOpenLiveGetValue = false;
        int viewAndroidxDatabindingViewDataBindingSafeUnboxFilterOpenLiveGetValueAndroidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue = 0;
        java.lang.String applyButtonResourcesGetStringRString = null;

        // 0x52 covers a full pass, a new filter item or a getHasActive change. For example, a
        // getHasActive emission sets only 0x2, so just this block and the resetButton visibility
        // run, while the 0x69, 0x61, 0x68 and 0x40 branches are skipped.
        if ( ( dirtyFlags & 0x52L ) != 0 ) {
            if ( filterItem != null ) {
                filterOpenLiveGetValue = filterItem.getHasActive();
            }
            // Re-registering on each pass moves observation to the current filter item's LiveData,
            // or drops it when that is null; changes come back under local id 1.
            this.updateLiveDataRegistration( 1, filterOpenLiveGetValue );

            // A null LiveData or a null value unboxes to false, which hides resetButton (GONE);
            // true shows it (VISIBLE).
            visibilityVisibleResetButtonVisible = ViewDataBinding.safeUnbox( filterOpenLiveGetValue != null ?
                    filterOpenLiveGetValue.getValue() : null );
            if ( ( dirtyFlags & 0x52L ) != 0 ) {
                if ( visibilityVisibleResetButtonVisible ) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxToolbarVisible =
                    visibilityVisibleResetButtonVisible ? View.VISIBLE : View.GONE;
        }
        // 0x69 is the union of the two inner masks: full pass, new selected filter, or either of
        // its two LiveData sources.
        if ( ( dirtyFlags & 0x69L ) != 0 ) {
            if ( ( dirtyFlags & 0x61L ) != 0 ) {
                if ( selectedFilter != null ) {
                    loadingLiveData = selectedFilter.getFilterOpenLive();
                }
                updateLiveDataRegistration( 0, loadingLiveData );

                // The getFilterOpenLive value drives two outputs. True makes the refresh layout
                // spin, and its negation enables both buttons, so a true value yields 0 and
                // disables both. A null value counts as false and leaves both buttons enabled.
                androidxDatabindingViewDataBindingSafeUnboxFilterOpenLiveGetValue = ViewDataBinding
                        .safeUnbox( loadingLiveData != null ? loadingLiveData.getValue() : null );
                final boolean androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue = ViewDataBinding
                        .safeUnbox( !androidxDatabindingViewDataBindingSafeUnboxFilterOpenLiveGetValue );

                viewAndroidxDatabindingViewDataBindingSafeUnboxFilterOpenLiveGetValueAndroidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue =
                        androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue ? 1 : 0;
            }
            // 0x68 rebuilds the button label on a full pass, a new selected filter or a result
            // emission.
            if ( ( dirtyFlags & 0x68L ) != 0 ) {
                if ( selectedFilter != null ) {
                    resultLiveDataGetValue = selectedFilter.getSearchResultLive();
                }
                updateLiveDataRegistration( 3, resultLiveDataGetValue );

                if ( resultLiveDataGetValue != null ) {
                    searchViewModelSearchResultLiveGetValue = resultLiveDataGetValue.getValue();
                }

                // A missing LiveData and a null result both count as zero hits, so the label still
                // formats, for example with 0 passed into show_results.
                final int searchViewModelTotal = searchViewModelSearchResultLiveGetValue != null ?
                        searchViewModelSearchResultLiveGetValue.getTotalHits() : 0;

                applyButtonResourcesGetStringRString = applyButton.getResources()
                        .getString( R.string.show_results, searchViewModelTotal );

            }
        }
        if ( ( dirtyFlags & 0x61L ) != 0 ) {
            this.applyButton.setEnabled( viewAndroidxDatabindingViewDataBindingSafeUnboxFilterOpenLiveGetValueAndroidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue != 0 );
            this.resetButton.setEnabled( viewAndroidxDatabindingViewDataBindingSafeUnboxFilterOpenLiveGetValueAndroidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue != 0 );

            this.refreshLayout.setRefreshing( androidxDatabindingViewDataBindingSafeUnboxFilterOpenLiveGetValue );
        }
        // Listeners and the toolbar subtitle do not depend on any observed value, so they are set
        // only on a full pass.
        if ( ( dirtyFlags & 0x40L ) != 0 ) {
            this.applyButton.setOnClickListener( clearFilterListener );
            this.resetButton.setOnClickListener( applyFilterListener );
            this.refreshLayout.setOnRefreshListener( refreshListener );

            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.filter));
        }
        if ( ( dirtyFlags & 0x68L ) != 0 ) {
            TextViewBindingAdapter.setText( this.applyButton, applyButtonResourcesGetStringRString );
        }
        if ( ( dirtyFlags & 0x52L ) != 0 ) {
            this.resetButton.setVisibility( androidxDatabindingViewDataBindingSafeUnboxToolbarVisible );
        }
        // Runs the included toolbar's own pending bindings on every pass, whatever the mask held.
        ViewDataBinding.executeBindingsOn( this.toolbar );
    }

    @Override
    public void setSelectedFilter( final SearchViewModel selectedFilter ) {
        // Observes the new SearchViewModel under local id 5 so its changes map to bit 0x20; the id
        // sent to notifyPropertyChanged is the one setVariable routes to this setter.
        updateRegistration( 5, selectedFilter );
        this.mSelectedFilter = selectedFilter;
        synchronized ( this ) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged( 45 );
        super.requestRebind();
    }

    @Override
    public void setFilterItem( final SearchFilterViewModel filterItem ) {
        // Local id 4 and bit 0x10 pair with onChangeFilterViewModel; property id 54 is the one
        // setVariable maps to this setter.
        updateRegistration( 4, filterItem );
        this.mFilterItem = filterItem;
        synchronized ( this ) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged( 54 );
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if ( this.toolbar.hasPendingBindings() ) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized ( this ) {
            // Replaces the whole mask with the full-pass bit and also invalidates the toolbar, so
            // both layouts are redrawn on the next pass.
            mDirtyFlags = 0x40L;
        }
        this.toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange( final int localFieldId,
                                     final Object object,
                                     final int fieldId
    ) {
        // Local ids match the registration slots used in executeBindings and in the setters; an
        // unknown id reports no change.
        switch ( localFieldId ) {
            case 0:
                return onChangeLoadingLiveData( (androidx.lifecycle.LiveData<Boolean>) object, fieldId );
            case 1:
                return onChangeFilterLiveData( (androidx.lifecycle.MediatorLiveData) object, fieldId );
            case 2:
                return onChangeToolbarBinding( (ToolbarBinding) object, fieldId );
            case 3:
                return onChangeResultLiveData( (androidx.lifecycle.LiveData<de.mellatec.android.cachedata.model.search.SearchResult>) object, fieldId );
            case 4:
                return onChangeFilterViewModel( (app.search.SearchFilterViewModel) object, fieldId );
            case 5:
                return onChangeSearchViewModel( (app.search3.SearchViewModel) object, fieldId );
        }
        return false;
    }

    @Override
    public void setLifecycleOwner( final LifecycleOwner lifecycleOwner ) {
        // The toolbar gets the same owner, so the included binding works with the same lifecycle
        // as this one.
        super.setLifecycleOwner( lifecycleOwner );
        this.toolbar.setLifecycleOwner( lifecycleOwner );
    }

    @Override
    public boolean setVariable( final int variableId,
                                final Object variable
    ) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken.
        if ( 54 == variableId ) {
            setFilterItem( (SearchFilterViewModel) variable );
        } else if ( 45 == variableId ) {
            setSelectedFilter( (SearchViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SearchFilterBinding( DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings
    ) {
        // The 6 passed up matches the six local ids, 0 to 5, that onFieldChange handles.
        super( bindingComponent, root, 6,
                (android.widget.Button) bindings[ 3 ],
                (com.google.android.material.button.MaterialButton) bindings[ 1 ], (android.view.View) bindings[ 5 ],
                (androidx.recyclerview.widget.RecyclerView) bindings[ 6 ],
                (de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout) bindings[ 2 ],
                (android.view.View) bindings[ 7 ], (ToolbarBinding) bindings[ 4 ] );
        this.applyButton.setTag( null );
        this.resetButton.setTag( null );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[ 0 ];
        this.rootLayout.setTag( null );
        this.refreshLayout.setTag( null );
        // Links the included toolbar to this binding as its containing binding.
        setContainedBinding( this.toolbar );
        setRootTag( root );
        // listeners
        clearFilterListener = new callback.ClickHandler( this, 3 );
        applyFilterListener = new callback.ClickHandler( this, 1 );
        refreshListener = new callback.RefreshHandler( this, 2 );
        // Called last, after every listener field is assigned, because the first full pass
        // attaches those listeners to the views.
        invalidateAll();
    }
}

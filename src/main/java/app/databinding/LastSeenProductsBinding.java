/*
 * Binds a layout holding a button, a title and a list to a LastSeenViewModel, with pending work
 * kept as bits in mDirtyFlags. Setting the view model, or a whole-object change on it, sets bit
 * 0x1, while invalidateAll sets bit 0x2 and requests a rebind. executeBindings takes and clears
 * the mask under the lock and, on a full pass, attaches the button's click listener and the list's
 * spacing decoration. Button clicks return through onClick, which passes them to the current view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.ui.SpacingItemDecoration;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import lastseen.LastSeenViewModel;
import callback.ClickHandler;

public class LastSeenProductsBinding extends ContentListBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, so the
     * first pass is a full one.
     */
    private long mDirtyFlags = -1L;

    private final android.view.View.OnClickListener clickListener;

    private final SpacingItemDecoration spacingDecoration = new SpacingItemDecoration( 0x10 );

    static {
        // Gives the title view slot 3 in the four-slot array built by mapBindings; the constructor
        // reads root, button and list from slots 0, 1 and 2.
        VIEW_ID_MAP.put( R.id.last_seen_products_title, 3 );
    }

    public LastSeenProductsBinding( final androidx.databinding.DataBindingComponent bindingComponent,
                                    final View root
    ) {
        this( bindingComponent, root,
                ViewDataBinding.mapBindings( bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP ) );
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true so a rebind follows; any
     * other field id is ignored and reports false.
     */
    private boolean onChangeItemModel( final LastSeenViewModel item, final int fieldId ) {
        if ( fieldId == BR._all ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick( final int sourceId, final android.view.View callbackArg_0 ) {
        // Reads the field once so the null check and the call use the same instance; with no view
        // model set, the click is dropped.
        final LastSeenViewModel itemModel = this.mItem;
        if ( itemModel != null ) {
            itemModel.triggerError();
        }
    }

    @Override
    public void setViewModel( final LastSeenViewModel itemModel
    ) {
        // Observes the new view model under local id 0, so its change events reach onFieldChange
        // case 0.
        updateRegistration( 0, itemModel );
        this.mItem = itemModel;
        synchronized ( this ) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged( 54 );
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized ( this ) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only the full-invalidation bit 0x2 leads to view work here; removing the decoration
        // before adding it keeps a single copy on the list across repeated full passes.
        if ( ( dirtyFlags & 0x2L ) != 0 ) {
            this.actionButton.setOnClickListener( clickListener );

            this.listLastseen.removeItemDecoration( spacingDecoration );
            this.listLastseen.addItemDecoration( spacingDecoration );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized ( this ) {
            // Assigns rather than ORs, so any bits already pending are replaced by the full-pass
            // bit.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange( final int localFieldId,
                                     final Object object,
                                     final int fieldId
    ) {
        switch ( localFieldId ) {
            case 0:
                return onChangeItemModel( (LastSeenViewModel) object, fieldId );
        }
        return false;
    }

    @Override
    public boolean setVariable( final int variableId,
                                final Object variable
    ) {
        boolean variableSet = true;
        // Id 54 is the same id setViewModel announces; any other id is left unhandled and reported
        // as false.
        if ( 54 == variableId ) {
            setViewModel( (LastSeenViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private LastSeenProductsBinding( DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings
    ) {
        super( bindingComponent, root, 1,
                (android.widget.Button) bindings[ 1 ], (android.widget.TextView) bindings[ 3 ],
                (androidx.recyclerview.widget.RecyclerView) bindings[ 2 ] );
        // Removes the layout tags that mapBindings read to locate these views.
        this.actionButton.setTag( null );
        this.listLastseen.setTag( null );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[ 0 ];
        this.rootLayout.setTag( null );
        setRootTag( root );
        // listeners
        clickListener = new callback.ClickHandler( this, 1 );
        invalidateAll();
    }
}

/*
 * Concrete binding for the layout behind ActivityMainBinding. It locates the drawer root,
 * container, navigation host, bottom navigation and Compose view through mapBindings and hands
 * them to the parent constructor. The layout has no bound variables or observed fields, so its
 * dirty-flag cycle is minimal: invalidateAll sets one bit, hasPendingBindings reports it, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.mellatec.android.R;

public class MainBinding extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, which is cast to DrawerLayout below.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.container, 1);
        VIEWS_WITH_IDS.put(R.id.nav_host_fragment, 2);
        VIEWS_WITH_IDS.put(R.id.bottom_navigation, 3);
        VIEWS_WITH_IDS.put(R.id.nav_view, 4);
    }

    // dirty flag
    private  long dirtyFlags = -1L;

    public MainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slots, not the argument order: slot 3 is the bottom navigation, 1 the
        // container, 0 the drawer root, 2 the navigation host and 4 the Compose view. The zero
        // means no observable fields are tracked.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[3], (LinearLayout) bindings[1], (DrawerLayout) bindings[0], (FragmentContainerView) bindings[2], (ComposeView) bindings[4]
            );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views; clearing the flag is all that makes hasPendingBindings
            // return false afterwards.
            this.dirtyFlags = 0;
        }
    }
}

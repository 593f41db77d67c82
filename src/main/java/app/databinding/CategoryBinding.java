/*
 * Binds a scrolling category screen made of an included toolbar, an included top-items list, an
 * empty-text view, a header card and a node list. A header title string fills both the empty text
 * and the toolbar subtitle. A CategoryTopItemViewModel is handed to the included list binding.
 * Setters set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, updates the views each bit reaches, then runs both child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.category.CategoryTopItemViewModel;
import app.category.CategoryViewModel;
import de.mellatec.android.BR;
import de.mellatec.android.R;

public class CategoryBinding extends FragmentNodeCategoryBinding {

    /**
     * The ConstraintLayout at slot 1 holds both includes, whose bindings land at slots 3 and 4 of
     * the seven-entry array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 toolbar, 0x2 top-items binding, 0x4 category item, 0x8 header model, 0x10 header
     * title, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView1;

    static {
        sIncludes.setIncludes(1, new String[]{"toolbar", "category_top_items"}, new int[]{3, 4},
                new int[]{R.layout.toolbar, R.layout.category_top_items});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.node_category_header_card, 5);
        sViewsWithIds.put(R.id.node_category_list, 6);
    }

    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots match cases 0 to 3 of onFieldChange. Slot 0 is the scroll view
        // root.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (ToolbarBinding) bindings[3]
                , (ItemListBinding) bindings[4]
        );
        this.emptyText.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // loadingState holds the ItemListBinding from slot 4, the top-items include.
        setContainedBinding(this.loadingState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        // A pending rebind in either child makes this binding pending too.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in both masks executeBindings tests (0x30 and 0x24), so every view is
            // redone.
            mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well, so their views rebind in the same pass.
        toolbarLayout.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 1:
                return onTopItemsChanged((ItemListBinding) object, fieldId);
            case 2:
                return onCategoryChanged((CategoryTopItemViewModel) object, fieldId);
            case 3:
                return onHeaderChanged((CategoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding toolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This slot observes the top-items binding, and only BR._all changes mark it.
     */
    private boolean onTopItemsChanged(ItemListBinding loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCategoryChanged(CategoryTopItemViewModel CategoryNodeItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(CategoryViewModel header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps bits set during binding for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryTopItemViewModel categoryNodeItem = mCategoryNodeItem;
        java.lang.String headerTitle = mHeaderTitle;

        // 0x30 = 0x20 | 0x10, so the title is re-applied on a full rebind or after setHeaderTitle.
        // A null title is passed to both views unchanged.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, headerTitle);
            this.toolbarLayout.setSubtitle(headerTitle);
        }
        // 0x24 = 0x20 | 0x4, so a new category item or a full rebind hands the item to the list
        // binding. Changes flagged only 0x1, 0x2 or 0x8 touch no view here.
        if ((dirtyFlags & 0x24L) != 0) {
            this.loadingState.setItems(categoryNodeItem);
        }
        // The children run after their inputs are set, so the new subtitle and items show in this
        // pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(loadingState);
    }

    @Override
    public void setHeaderTitle(java.lang.String HeaderTitle) {
        this.mHeaderTitle = HeaderTitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Property id 2 is the id setVariable maps to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCategoryNodeItem(CategoryTopItemViewModel CategoryNodeItem) {
        // Slot 2 observes the item, so its BR._all changes set 0x4 again through
        // onCategoryChanged.
        updateRegistration(2, CategoryNodeItem);
        this.mCategoryNodeItem = CategoryNodeItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCategoryNode(CategoryViewModel CategoryNode) {
        // Only stores the value. No flag is set and no rebind is requested, and executeBindings
        // never reads it.
        this.mCategoryNode = CategoryNode;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setCategoryNodeItem((CategoryTopItemViewModel) variable);
        }
        else if (2 == variableId) {
            setHeaderTitle((java.lang.String) variable);
        }
        else if (54 == variableId) {
            // Id 54 reaches setCategoryNode here.
            setCategoryNode((CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

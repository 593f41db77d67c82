/*
 * Shows a TopCategory in a card, loading its image URL into the icon and its description into the
 * title, and forwards card clicks to the TopCategoriesViewModel. Setters mark bits in dirtyFlags
 * and request a rebind. executeBindings copies and clears the bits, refreshes the image and text
 * when the category or a full refresh is dirty, and attaches the click listener only on a full
 * refresh. The view model is observed in slot 0, and onClick reads both variables at click time
 * rather than at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.topcategories.TopCategoriesViewModel;
import app.ui.dialog.ViewBindings;
import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.cachedata.model.TopCategory;

public class TopCategoryItemBinding extends ItemTopCategoryBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    @NonNull
    private final CardView cardView;
    /**
     * Created once in the constructor with callback id 1; it calls back into onClick on this
     * binding.
     */
    private final View.OnClickListener cardClickListener;

    // dirty flag
    private  long dirtyFlags = -1L;

    public TopCategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the card root, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private TopCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll schedules the first pass, which attaches it to the card.
        cardClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 view model, 0x2 topCategory, 0x4 full refresh.
                dirtyFlags = 0x4L;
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
        // 19 and 54 match the ids each setter passes to notifyPropertyChanged; other ids return
        // false and store nothing.
        if (19 == variableId) {
            setTopCategory((TopCategory) variable);
        }
        else if (54 == variableId) {
            setViewModel((TopCategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopCategory(@Nullable TopCategory topCategory) {
        this.topCategory = topCategory;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TopCategoriesViewModel viewModel) {
        // Observes the new model in slot 0. Its changes set bit 0x1, which no view block tests, so
        // the pass they cause updates no view.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TopCategoriesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TopCategoriesViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copied and cleared under the lock, so a setter that fires during this pass marks
            // bits for the next one.
            this.dirtyFlags = 0;
        }
        TopCategory topCategory = this.topCategory;
        String topCategoryImageUrl = null;
        String topCategoryDescription = null;

        // 0x6 means topCategory or a full refresh. Example: setTopCategory gives 0x2, so the image
        // and text refresh but the listener is not set again; with a null category both values
        // stay null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (topCategory != null) {
                // read topCategory.imageUrl
                topCategoryImageUrl = topCategory.getImageUrl();
                // read topCategory.description
                topCategoryDescription = topCategory.getDescription();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.icon, topCategoryImageUrl);
            TextViewBindingAdapter.setText(this.title, topCategoryDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs on each full refresh, including the one the constructor requests.
            this.cardView.setOnClickListener(cardClickListener);
        }
    }

    /**
     * The callback id and view are ignored. The click posts whichever category is stored at that
     * moment, which may be null, and does nothing while no view model is set.
     */
    @Override
    public final void onClick(int callbackId, View callbackArg) {
        // localize variables for thread safety
        TopCategory topCategory = this.topCategory;
        TopCategoriesViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.postItem(topCategory);
        }
    }
}

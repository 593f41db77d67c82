/*
 * Binds a product card: the product's image URL and short name go into the image and name views,
 * and tapping the card hands the current product to the view model's selectVariant. Setters OR
 * bits into dirtyFlags and request a rebind; executeBindings takes and clears the bits and touches
 * only the views whose inputs changed. Bit 0x1 is the view model, 0x2 the product and 0x4 a full
 * invalidation, which also attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.ViewBindings;
import callback.ClickHandler;
import de.mellatec.android.cachedata.model.Product;
import review.UserReviewViewModel;

public class ProductCardBinding extends ChooseVariantItemBinding implements ClickHandler.Listener {

    /**
     * Both are null because the card has no includes and every view is found by tag, so
     * mapBindings returns three slots: 0 card, 1 image, 2 name.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    private final CardView cardView;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    {
        // This runs right after the superclass constructor returns, and invalidateAll at the end
        // of construction then replaces -1 with 0x4.
        dirtyFlags = -1;
    }

    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1,
            (ImageView) bindings[1],
            (TextView) bindings[2]);

        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        imageView.setTag(null);
        nameText.setTag(null);

        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x1; any other property id returns false, so no rebind is
     * requested.
     */
    private boolean onPresenterChanged(UserReviewViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Both fields are read at click time, so the tap sends whatever product is bound at that
        // moment, possibly null. With no view model, nothing happens.
        Product product = this.product;

        UserReviewViewModel model = viewModel;
        if (model != null) {
            model.selectVariant(product);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String url;
        String name;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Product product = this.product;

        // 0x6 is a product change or full invalidation, so a change to the view model alone (0x1)
        // leaves both views untouched. A null product with the bit set yields a null url and name,
        // which are still pushed to the views below.
        if ((dirtyFlags & 0x6L) != 0 && product != null) {
            url = product.getImageUrl();
            name = product.getShortName();
        } else {
            url = null;
            name = null;
        }
        // The listener is attached only on full invalidation; it reads product and view model at
        // click time, so it never needs rebinding.
        if ((dirtyFlags & 0x4L) != 0) {
            cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(imageView, url);
            TextViewBindingAdapter.setText(nameText, name);
        }
    }

    @Override
    public void setProduct(Product product) {
        // The product is not registered as an observable, so edits inside the same object show
        // only after this setter or invalidateAll runs again.
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(UserReviewViewModel viewModel) {
        // Slot 0 observes the model so its id-0 notifications reach onPresenterChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPresenterChanged((UserReviewViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setProduct((Product) variable);
            return true;
        } else if (54 == variableId) {
            setViewModel((UserReviewViewModel) variable);
            return true;
        }
        return false;
    }
}

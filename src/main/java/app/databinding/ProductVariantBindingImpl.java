/*
 * Binds a product variant card. A Product supplies the image, short name, minimum price and
 * whether the price-per-unit view shows, while a ProductDetailViewModel supplies the
 * price-per-unit text and receives clicks on the card. Setters record dirty bits (0x1 model, 0x2
 * product, 0x4 full rebind) and request a rebind. executeBindings reads the bits once and
 * reapplies only the views whose inputs changed. One click listener is created in the constructor
 * and routes through ClickHandler back to _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.ui.dialog.ViewBindings;
import de.mellatec.android.BR;
import de.mellatec.android.R;

public class ProductVariantBindingImpl extends ProductItemBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression still get slots, 5 and 6, so mapBindings
        // can hand them to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.variant_minprice_container, 5);
        sViewsWithIds.put(R.id.variant_minprice_prefix, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView card;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    // dirty flags, one bit per observed field or variable plus one for the initial binding
    private long mDirtyFlags = -1L;

    public ProductVariantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the card root, slots 1 to 4 hold bound views, and slots 5 and 6
        // hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.imageView.setTag(null);
        this.shippingText.setTag(null);
        this.titleText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, and every apply mask in executeBindings contains
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 sets the product and id 54 the model; any other id returns false.
        if (19 == variableId) {
            setProduct((de.mellatec.android.cachedata.model.Product) variable);
        }
        else if (54 == variableId) {
            setViewModel((app.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable de.mellatec.android.cachedata.model.Product Product) {
        // The product is not registered for change notifications. Changes inside it show only
        // after another setProduct call or an invalidation.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setViewModel(@Nullable app.productdetail.ProductDetailViewModel ViewModel) {
        // The model is registered as local field 0, so a whole-object change sets bit 0x1 through
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.productdetail.ProductDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.productdetail.ProductDetailViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.mellatec.android.cachedata.model.Product product = mProduct;
        app.productdetail.ProductDetailViewModel viewModel = mViewModel;
        java.lang.String productGetImageUrl = null;
        android.content.res.Resources shippingTextGetResources = null;
        java.lang.String shippingTextGetResourcesGetString = null;
        java.lang.String productGetShortName = null;
        java.lang.String productGetPricePerUnit = null;
        boolean productGetPricePerUnitJavaLangObjectNull = false;
        java.lang.Float productGetMinPrice = null;
        java.lang.String viewModelGetPriceText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Product-derived values are recomputed when bit 0x2 or 0x4 is set. With a null
            // product they all stay null, and the price_formatted string is built from the text
            // view's resources with that null minimum price as its argument.
            if ((dirtyFlags & 0x6L) != 0) {

                if (product != null) {
                    // read product.getImageUrl()
                    productGetImageUrl = product.getImageUrl();
                    // read product.getShortName()
                    productGetShortName = product.getShortName();
                    // read product.getPricePerUnit()
                    productGetPricePerUnit = product.getPricePerUnit();
                    // read product.getMinPrice()
                    productGetMinPrice = product.getMinPrice();
                }


                // read (product.getPricePerUnit()) != (null)
                productGetPricePerUnitJavaLangObjectNull = (productGetPricePerUnit) != (null);
                // read shippingText.getResources()
                shippingTextGetResources = shippingText.getResources();
                // read shippingText.getResources().getString(R.string.price_formatted, product.getMinPrice())
                shippingTextGetResourcesGetString = shippingTextGetResources.getString(R.string.price_formatted, productGetMinPrice);
                if(productGetPricePerUnitJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The price-per-unit text depends on both the model and the product, so it is
                // recomputed on any dirty bit. With a null model it stays null, and the rating
                // text is cleared.
                if (viewModel != null) {
                    // read viewModel.pricePerUnitOrEmpty(product)
                    viewModelGetPriceText = viewModel.pricePerUnitOrEmpty(product);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind.
            this.card.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Images load through ViewBindings.loadImage using the product's image URL, which is
            // null when no product is set.
            ViewBindings.loadImage(this.imageView, productGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingText, shippingTextGetResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productGetShortName);
            // Example: a product whose getPricePerUnit() returns null leaves ratingText INVISIBLE,
            // still taking its space in the layout; a non-null value makes it VISIBLE.
            this.ratingText.setVisibility(productGetPricePerUnitJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 matches the block that computed this text, so a model change alone updates
            // it without touching the product views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, viewModelGetPriceText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // product
        de.mellatec.android.cachedata.model.Product product = mProduct;
        // viewModel
        app.productdetail.ProductDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The product and model are read when the click happens, not when the listener was made,
        // so the latest set values are used. Without a model the click does nothing, and a null
        // product is passed on as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.postProduct(product);
        }
    }
}

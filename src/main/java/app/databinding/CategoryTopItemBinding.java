/*
 * Binds one top-item card to a CategoryTopItem, a CategoryTopItemViewModel and an
 * EfficiencyLabelViewModel. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. Later, executeBindings reads and clears those bits under the instance lock
 * and pushes only the affected values into the image, the two texts and the included label
 * binding. Change events from the observed view models and from the included binding also set
 * bits, so the next pass rebinds them. A card click reaches _internalCallbackOnClick, which hands
 * the current item to the item view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.account.ui.RefreshableListViewModel;
import callback.ClickHandler;
import app.category.CategoryTopItemViewModel;
import app.domain.product.EfficiencyLabelViewModel;
import app.ui.dialog.ViewBindings;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.CategoryTopItem;

import io.objectbox.relation.ToMany;

import java.util.List;

public class CategoryTopItemBinding extends TopItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // The small label overlay is included under the ConstraintLayout at slot 1 and lands at
        // slot 5 of the 8-slot bindings array, which the constructor casts to ProductInfoBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"overlay_eu_label_small"},
            new int[]{5}, new int[]{R.layout.overlay_eu_label_small});
        // Views that carry no binding expression get fixed slots 6 and 7, so mapBindings can find
        // them by id instead of by tag.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.top_item_minprice_container, 6);
        viewIdMap.put(R.id.top_item_minprice_prefix, 7);
    }

    /**
     * Pending-work bits: 0x1 included binding, 0x2 item view model, 0x4 label view model, 0x8 top
     * item, 0x10 full rebind. The initial -1 marks everything until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Card click listener, built once in the constructor with this binding as its callback target
     * and id 1, so every rebind reuses the same instance.
     */
    @Nullable
    private final android.view.View.OnClickListener onClCallback;

    public CategoryTopItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 8 slots laid out by the static maps
        // above; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private CategoryTopItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 for the included binding, 1 for the item
        // view model and 2 for the label view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (ProductInfoBinding) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that mapBindings used to locate the views, so no binding markers stay on
        // them.
        this.cardView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Registers the included label binding as a child, so its changes reach onChangeIcon and
        // its lifecycle follows this binding.
        setContainedBinding(this.iconBinding);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        onClCallback = new ClickHandler(this, 1);
        // Schedules the first full bind; without it the views stay empty until some variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x10. executeBindings treats 0x10 like a
            // top-item change, and also uses it to attach the click listener and to pass the label
            // view model on.
            mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        iconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, because executeBindings ends by
        // running it.
        if (iconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19, 54 and 11 are the ids of the three variables. Any other id changes nothing and
        // returns false.
        if (19 == variableId) {
            setCategoryTopItem((CategoryTopItem) variable);
        } else if (54 == variableId) {
            setItemViewModel((CategoryTopItemViewModel) variable);
        } else if (11 == variableId) {
            setViewModel((EfficiencyLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategoryTopItem(@Nullable CategoryTopItem CategoryTopItem) {
        this.mCategoryTopItem = CategoryTopItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(@Nullable CategoryTopItemViewModel ItemViewModel) {
        // Observes the view model as local field 1. Passing a new object replaces the listener on
        // the old one, and passing null stops observing.
        updateRegistration(1, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EfficiencyLabelViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iconBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((ProductInfoBinding) object, fieldId);
            case 1:
                return onChangeItemViewModel((CategoryTopItemViewModel) object, fieldId);
            case 2:
                return onChangeViewModel((EfficiencyLabelViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcon(ProductInfoBinding Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemViewModel(CategoryTopItemViewModel ItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(EfficiencyLabelViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Copies both fields into locals so one click works on a single pair. A null item is still
        // posted when a view model is present, and without a view model the click does nothing.
        CategoryTopItem categoryTopItem = mCategoryTopItem;
        RefreshableListViewModel itemViewModel = mItemViewModel;
        if (itemViewModel != null) {
            itemViewModel.postItem(categoryTopItem);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setter that runs during the bind
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryTopItem categoryTopItem = mCategoryTopItem;
        EfficiencyLabelViewModel viewModel = mViewModel;
        // 0x8: top item changed, 0x10: full rebind
        long itemFlags = dirtyFlags & 0x18L;
        String effTempCategoryTopItemEfficiencyLabelImageUrl = null;
        Float categoryTopItemMinPrice = null;
        ToMany categoryTopItemEfficiencyLabels;
        List categoryTopItemCategoryTags;
        String categoryTopItemImageUrl;
        String categoryTopItemRating;
        String priceFormattedCategoryTopItemMinPrice;
        // With a null item every value is null, but the price string is still formatted, with a
        // null min price. For example, a min price of 12.5 goes through R.string.price_formatted
        // into titleText, while the display name goes into ratingText.
        if (itemFlags != 0) {
            if (categoryTopItem != null) {
                categoryTopItemImageUrl = categoryTopItem.getImageUrl();
                categoryTopItemRating = categoryTopItem.getDisplayName();
                categoryTopItemEfficiencyLabels = categoryTopItem.efficiencyLabels;
                effTempCategoryTopItemEfficiencyLabelImageUrl = categoryTopItem.getEfficiencyLabelImageUrl();
                categoryTopItemMinPrice = categoryTopItem.getMinPrice();
                categoryTopItemCategoryTags = categoryTopItem.getCategoryTags();
            } else {
                categoryTopItemCategoryTags = null;
                categoryTopItemImageUrl = null;
                categoryTopItemEfficiencyLabels = null;
                effTempCategoryTopItemEfficiencyLabelImageUrl = null;
                categoryTopItemRating = null;
            }
            priceFormattedCategoryTopItemMinPrice = this.titleText.getResources().getString(R.string.price_formatted, categoryTopItemMinPrice);
        } else {
            categoryTopItemCategoryTags = null;
            categoryTopItemImageUrl = null;
            categoryTopItemEfficiencyLabels = null;
            priceFormattedCategoryTopItemMinPrice = null;
            categoryTopItemRating = null;
        }
        // 0x4: efficiency label view model changed
        long viewModelFlags = dirtyFlags & 0x14L;

        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.cardView.setOnClickListener(onClCallback);
        }
        if (itemFlags != 0) {
            // These setters only mark flags inside the included binding; the executeBindingsOn
            // call at the end applies them in this same pass.
            this.iconBinding.setCaption(effTempCategoryTopItemEfficiencyLabelImageUrl);
            this.iconBinding.setEnergyLabels(categoryTopItemEfficiencyLabels);
            this.iconBinding.setHeatingLabels(categoryTopItemCategoryTags);
            ViewBindings.loadImage(this.imageView, categoryTopItemImageUrl);
            TextViewBindingAdapter.setText(this.titleText, priceFormattedCategoryTopItemMinPrice);
            TextViewBindingAdapter.setText(this.ratingText, categoryTopItemRating);
        }
        if (viewModelFlags != 0) {
            // The label view model is forwarded when it changes or on a full rebind, independent
            // of the item bits.
            this.iconBinding.setViewModel(viewModel);
        }
        // Runs the included binding's pending work now, so both layouts update in the same pass
        // instead of waiting for a separate rebind.
        executeBindingsOn(iconBinding);
    }
}

/*
 * Declares the view fields and bindable variables for the noted-entity home item layout, and
 * leaves the four variable setters to a subclass. The constructor takes the views in a fixed order
 * and stores them. The static inflate methods create the binding from the layout, using the
 * default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.domain.deal.DealsViewModel;
import app.domain.product.EfficiencyLabelViewModel;
import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NotedEntity;
import notes2.NotedEntitiesViewModel;

public abstract class NotedEntityHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView unavailableText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView unavailableIcon;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final TextView productLabel;
    @NonNull
    public final TextView nameText;
    /**
     * Nested bindings for included layouts, so their own views and variables are reached through
     * these objects.
     */
    @NonNull
    public final FilterSummaryBinding dealBadges;
    @NonNull
    public final ProductInfoBinding euLabel;

    /**
     * These fields are set through the abstract setters below; this class has no getters for them,
     * so subclasses read them directly.
     */
    @Bindable
    protected NotedEntity mEntity;
    @Bindable
    protected NotedEntitiesViewModel mOfferState;
    @Bindable
    protected EfficiencyLabelViewModel mBadgesModel;
    @Bindable
    protected DealsViewModel mPriceModel;

    /**
     * Several parameter names differ from the fields they fill: title becomes unavailableText,
     * offerCount becomes productLabel and ratingCount becomes nameText. Only the argument position
     * decides which view lands in which field, so callers must keep this order.
     */
    protected NotedEntityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, ImageView image, ImageView icon, TextView price,
            LinearLayout container, TextView offerCount, TextView ratingCount,
            FilterSummaryBinding badges, ProductInfoBinding productInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unavailableText = title;
        this.image = image;
        this.unavailableIcon = icon;
        this.priceText = price;
        this.priceContainer = container;
        this.productLabel = offerCount;
        this.nameText = ratingCount;
        this.dealBadges = badges;
        this.euLabel = productInfo;
    }

    public abstract void setNotedEntity(@Nullable NotedEntity notedEntity);

    public abstract void setNotedEntitiesViewModel(
            @Nullable NotedEntitiesViewModel notedEntitiesViewModel);

    public abstract void setEfficiencyLabelViewModel(
            @Nullable EfficiencyLabelViewModel efficiencyLabelViewModel);

    public abstract void setDealsViewModel(@Nullable DealsViewModel dealsViewModel);

    @NonNull
    public static NotedEntityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotedEntityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_noted_entity_home and returns its binding, which is cast
        // to this type.
        return (NotedEntityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_noted_entity_home, root, attachToRoot, component);
    }
}

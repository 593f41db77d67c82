/*
 * Declares the typed views and bindable variables of a noted-entity list item and inflates
 * R.layout.item_noted_entity. A subclass implements the abstract setters and the binding logic.
 * The item has entity texts and images, a delete button, price alert switch and texts, and two
 * included bindings. Each getter returns the protected field the subclass stores, null by default.
 * The seven variables are independent, so they may be set in any order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.ui.Switch;
import de.mellatec.android.userdata.model.NotedEntity;
import de.mellatec.android.userdata.model.PriceAlert;
import app.domain.deal.DealsViewModel;
import notes2.NotedEntitiesViewModel;
import notes2.NotesViewModel;
import app.pricealert.PriceAlertViewModel;
import app.domain.product.EfficiencyLabelViewModel;

public abstract class NotedEntityItemBinding extends ViewDataBinding {

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView nameTextSmall;

    @NonNull
    public final ImageView notedEntityImage;

    @NonNull
    public final ImageView notedEntityIconAlert;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView separatorBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout titleTextSmall;

    /**
     * This holds the binding of an included layout, not a view. Its own views and setters are
     * reached through it.
     */
    @NonNull
    public final FilterSummaryBinding viewDealBadges;

    /**
     * Also an included binding, configured through its own setters rather than directly.
     */
    @NonNull
    public final ProductInfoBinding viewEfficiencyLabel;

    @NonNull
    public final TextView alertText;

    @NonNull
    public final Switch alertToggle;

    @NonNull
    public final TextView alertTypeText;

    @Bindable
    protected NotedEntity mNotedEntity;

    @Bindable
    protected PriceAlert mPriceAlert;

    /**
     * This field has the NotedEntitiesViewModel type and is exposed through
     * getPriceAlertViewModel.
     */
    @Bindable
    protected NotedEntitiesViewModel mPriceAlertViewModel;

    @NonNull
    public final View divider;

    @Bindable
    protected NotesViewModel mNotedEntityViewModel;

    /**
     * This field has the PriceAlertViewModel type, even though its setter and getter are named for
     * an adapter.
     */
    @Bindable
    protected PriceAlertViewModel mNotedEntityAdapter;

    @Bindable
    protected EfficiencyLabelViewModel mAlert;

    @Bindable
    protected DealsViewModel mFormatter;

    /**
     * Views land in fields by position only. For example, the second argument fills alertIcon and
     * the fifth fills notedEntityImage. A subclass must pass views in the field order shown below,
     * not by matching parameter names.
     */
    protected NotedEntityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button deleteButton
        , ImageView productImage
        , TextView nameText
        , TextView priceText
        , ImageView alertIcon
        , ImageView noteIcon
        , TextView dateText
        , TextView noteText
        , TextView sourceText
        , TextView countText
        , ConstraintLayout contentLayout
        , FilterSummaryBinding badges
        , ProductInfoBinding euLabel
        , TextView priceRangeText
        , Switch alertSwitch
        , TextView statusText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.alertIcon = productImage;
        this.nameText = nameText;
        this.nameTextSmall = priceText;
        this.notedEntityImage = alertIcon;
        this.notedEntityIconAlert = noteIcon;
        this.originalPriceText = dateText;
        this.priceText = noteText;
        this.separatorBottom = sourceText;
        this.titleText = countText;
        this.titleTextSmall = contentLayout;
        this.viewDealBadges = badges;
        this.viewEfficiencyLabel = euLabel;
        this.alertText = priceRangeText;
        this.alertToggle = alertSwitch;
        this.alertTypeText = statusText;
        this.divider = divider;
    }

    public abstract void setNotedEntity(@Nullable NotedEntity notedEntity);

    @Nullable
    public NotedEntity getNotedEntity() {
        return mNotedEntity;
    }

    public abstract void setPriceAlert(@Nullable PriceAlert priceAlert);

    public abstract void setPriceAlertViewModel(@Nullable NotedEntitiesViewModel priceAlertViewModel);

    @Nullable
    public NotedEntitiesViewModel getPriceAlertViewModel() {
        return mPriceAlertViewModel;
    }

    public abstract void setNotedEntityViewModel(@Nullable NotesViewModel notedEntityViewModel);

    @Nullable
    public NotesViewModel getNotedEntityViewModel() {
        return mNotedEntityViewModel;
    }

    public abstract void setNotedEntityAdapter(@Nullable PriceAlertViewModel notedEntityAdapter);

    public abstract void setAlert(@Nullable EfficiencyLabelViewModel alert);

    public abstract void setFormatter(@Nullable DealsViewModel formatter);

    @Nullable
    public PriceAlert getPriceAlert() {
        return mPriceAlert;
    }

    @Nullable
    public PriceAlertViewModel getNotedEntityAdapter() {
        return mNotedEntityAdapter;
    }

    @Nullable
    public EfficiencyLabelViewModel getAlert() {
        return mAlert;
    }

    @Nullable
    public DealsViewModel getFormatter() {
        return mFormatter;
    }

    /**
     * Uses DataBindingUtil's default component; the overload below takes an explicit one.
     */
    @NonNull
    public static NotedEntityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only if item_noted_entity produces this binding type; otherwise it throws
     * ClassCastException.
     */
    @NonNull
    public static NotedEntityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NotedEntityItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_noted_entity, root, attachToRoot, bindingComponent);
    }
}

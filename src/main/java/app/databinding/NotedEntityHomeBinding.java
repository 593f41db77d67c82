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

/**
 * Base binding for a noted entity on the home screen. badges and productInfo are nested bindings
 * for included layouts.
 */
public abstract class NotedEntityHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView price;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView offerCount;
    @NonNull
    public final TextView ratingCount;
    @NonNull
    public final FilterSummaryBinding badges;
    @NonNull
    public final ProductInfoBinding productInfo;

    @Bindable
    protected NotedEntity notedEntity;
    @Bindable
    protected NotedEntitiesViewModel notedEntitiesViewModel;
    @Bindable
    protected EfficiencyLabelViewModel efficiencyLabelViewModel;
    @Bindable
    protected DealsViewModel dealsViewModel;

    /**
     * Parameters are positional and must follow the view order the subclass passes from its
     * bindings array.
     */
    protected NotedEntityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, ImageView image, ImageView icon, TextView price,
            LinearLayout container, TextView offerCount, TextView ratingCount,
            FilterSummaryBinding badges, ProductInfoBinding productInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
        this.icon = icon;
        this.price = price;
        this.container = container;
        this.offerCount = offerCount;
        this.ratingCount = ratingCount;
        this.badges = badges;
        this.productInfo = productInfo;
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
        // Uses the default binding component. Pass one explicitly with the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotedEntityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on item_noted_entity_home being the layout bound to this class.
        return (NotedEntityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_noted_entity_home, root, attachToRoot, component);
    }
}

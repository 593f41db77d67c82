/*
 * Abstract data-binding base for one last-seen list item. Static inflate methods create it from
 * the item layout. It holds the item's card, thumbnail, two custom checkboxes, text fields, a
 * rating bar and the bindings of two included layouts. Six variables of different view-model and
 * entity types are stored in protected fields, and none of them has a getter in this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.domain.deal.DealsViewModel;
import app.domain.product.EfficiencyLabelViewModel;
import de.mellatec.android.R;
import de.mellatec.android.ui.CheckBox;
import de.mellatec.android.userdata.model.LastSeenEntity;
import lastseen.LastSeenViewModel;
import notes2.NotedEntityViewModel;
import productcompare.ProductCompareViewModel;

/**
 * Base class for inflation and attaching views.
 */
public abstract class ItemLastSeenBinding extends ViewDataBinding {

    public static ItemLastSeenBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemLastSeenBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (ItemLastSeenBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_lastseen, root, attachToRoot, bindingComponent);
    }

    public final CheckBox compareBox;
    public final ImageView thumbnail;
    public final TextView priceText;
    public final TextView titleText;
    public final CheckBox favoriteBox;
    public final TextView dateText;
    public final RatingBar ratingBar;
    public final TextView shopText;
    /**
     * infoPanel and actionPanel are bindings of included layouts, so their views are reached
     * through those binding objects.
     */
    public final FilterSummaryBinding infoPanel;
    public final ProductInfoBinding actionPanel;
    public final CardView card;
    protected LastSeenViewModel product;
    protected NotedEntityViewModel review;
    protected LastSeenEntity lastSeen;
    protected EfficiencyLabelViewModel mRatingData;
    protected ProductCompareViewModel offer;
    protected DealsViewModel imageLoader;

    /**
     * The parameter order differs from the field order: the second argument is favoriteBox and
     * thumbnail comes third, so a subclass must pass views in parameter order, not in the order of
     * the fields above.
     */
    protected ItemLastSeenBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox compareBox
        , CheckBox favoriteBox
        , ImageView thumbnail
        , TextView priceText
        , TextView titleText
        , TextView dateText
        , RatingBar ratingBar
        , TextView shopText
        , FilterSummaryBinding infoPanel
        , ProductInfoBinding actionPanel
        , CardView card
    ) {
        super(bindingComponent, root, localFieldCount);
        this.compareBox = compareBox;
        this.thumbnail = thumbnail;
        this.priceText = priceText;
        this.titleText = titleText;
        this.favoriteBox = favoriteBox;
        this.dateText = dateText;
        this.ratingBar = ratingBar;
        this.shopText = shopText;
        this.infoPanel = infoPanel;
        this.actionPanel = actionPanel;
        this.card = card;
    }

    /**
     * None of these variables has a getter, so their protected fields can be read only from this
     * package or from subclasses.
     */
    public abstract void setImageLoader(DealsViewModel ImageLoader);

    public abstract void setRatingData(EfficiencyLabelViewModel RatingData);

    public abstract void setLastSeen(LastSeenEntity LastSeen);

    public abstract void setReview(NotedEntityViewModel Review);

    public abstract void setOffer(ProductCompareViewModel Offer);

    public abstract void setProduct(LastSeenViewModel Product);
}

/*
 * Holds references to the views of an offer detail screen. These are title, brand and article
 * number texts; card sections for rating, reviews, shop, offers and deals; three action buttons;
 * and a divider. The class declares no layout variables, setters or inflate helpers. Because it is
 * abstract, an instance comes from a concrete subclass that passes the mapped views to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OfferDetailBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView brandText;

  public final TextView articleNumberText;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references in one call.
   */
  public final Group ratingGroup;

  public final CardView ratingCard;

  public final TextView ratingText;

  public final TextView ratingCountText;

  public final CardView reviewCard;

  /**
   * A RecyclerView shows no rows until an adapter and a layout manager are attached to it; this
   * class attaches neither.
   */
  public final RecyclerView reviewRecycler;

  public final TextView reviewTitle;

  public final TextView reviewDateText;

  public final TextView reviewAuthorText;

  public final TextView reviewRatingText;

  public final TextView reviewBodyText;

  public final TextView reviewCountText;

  public final TextView reviewFooterText;

  /**
   * Same Group behaviour as ratingGroup: one visibility call affects every view this group
   * references.
   */
  public final Group shopGroup;

  public final CardView shopCard;

  public final TextView shopNameText;

  public final TextView shopRatingText;

  public final CardView offerCard;

  public final RecyclerView offerRecycler;

  public final TextView offerPriceText;

  public final TextView offerShippingText;

  public final TextView offerDeliveryText;

  public final TextView offerAvailabilityText;

  public final TextView offerTaxText;

  public final TextView offerTotalText;

  public final Group dealGroup;

  public final CardView dealCard;

  public final TextView dealTitleText;

  public final TextView dealPriceText;

  public final CardView dealBadgeCard;

  public final RecyclerView dealRecycler;

  public final TextView dealOldPriceText;

  public final TextView dealSavingText;

  public final TextView dealValidText;

  public final TextView dealDescriptionText;

  /**
   * Plain Button references; this class sets no click listener on them, so handlers must be
   * attached by whatever code holds the binding.
   */
  public final Button addToCartButton;

  public final Button compareButton;

  public final Button wishlistButton;

  public final View dividerView;

  /**
   * Arguments are matched by position, so callers must pass the views in exactly this order. Two
   * swapped TextViews would still compile but would show text in the wrong place.
   */
  protected OfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView brandText, TextView articleNumberText, Group ratingGroup,
      CardView ratingCard, TextView ratingText, TextView ratingCountText, CardView reviewCard,
      RecyclerView reviewRecycler, TextView reviewTitle, TextView reviewDateText,
      TextView reviewAuthorText, TextView reviewRatingText, TextView reviewBodyText,
      TextView reviewCountText, TextView reviewFooterText, Group shopGroup, CardView shopCard,
      TextView shopNameText, TextView shopRatingText, CardView offerCard,
      RecyclerView offerRecycler, TextView offerPriceText, TextView offerShippingText,
      TextView offerDeliveryText, TextView offerAvailabilityText, TextView offerTaxText,
      TextView offerTotalText, Group dealGroup, CardView dealCard, TextView dealTitleText,
      TextView dealPriceText, CardView dealBadgeCard, RecyclerView dealRecycler,
      TextView dealOldPriceText, TextView dealSavingText, TextView dealValidText,
      TextView dealDescriptionText, Button addToCartButton, Button compareButton,
      Button wishlistButton, View dividerView) {
    // The base class receives the binding component, the root view and the count of observable
    // local fields the subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as a public final reference that stays fixed for the life of the
    // binding.
    this.titleText = titleText;
    this.brandText = brandText;
    this.articleNumberText = articleNumberText;
    this.ratingGroup = ratingGroup;
    this.ratingCard = ratingCard;
    this.ratingText = ratingText;
    this.ratingCountText = ratingCountText;
    this.reviewCard = reviewCard;
    this.reviewRecycler = reviewRecycler;
    this.reviewTitle = reviewTitle;
    this.reviewDateText = reviewDateText;
    this.reviewAuthorText = reviewAuthorText;
    this.reviewRatingText = reviewRatingText;
    this.reviewBodyText = reviewBodyText;
    this.reviewCountText = reviewCountText;
    this.reviewFooterText = reviewFooterText;
    this.shopGroup = shopGroup;
    this.shopCard = shopCard;
    this.shopNameText = shopNameText;
    this.shopRatingText = shopRatingText;
    this.offerCard = offerCard;
    this.offerRecycler = offerRecycler;
    this.offerPriceText = offerPriceText;
    this.offerShippingText = offerShippingText;
    this.offerDeliveryText = offerDeliveryText;
    this.offerAvailabilityText = offerAvailabilityText;
    this.offerTaxText = offerTaxText;
    this.offerTotalText = offerTotalText;
    this.dealGroup = dealGroup;
    this.dealCard = dealCard;
    this.dealTitleText = dealTitleText;
    this.dealPriceText = dealPriceText;
    this.dealBadgeCard = dealBadgeCard;
    this.dealRecycler = dealRecycler;
    this.dealOldPriceText = dealOldPriceText;
    this.dealSavingText = dealSavingText;
    this.dealValidText = dealValidText;
    this.dealDescriptionText = dealDescriptionText;
    this.addToCartButton = addToCartButton;
    this.compareButton = compareButton;
    this.wishlistButton = wishlistButton;
    this.dividerView = dividerView;
  }
}

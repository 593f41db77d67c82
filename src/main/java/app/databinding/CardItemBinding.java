/*
 * Holds final references to the views of one item layout, among them a CardView, several image and
 * text views, a Group and three buttons, so callers reach them without lookups. It declares no
 * bound variables, setters or inflate helpers. An instance comes only from a subclass that passes
 * the views to the constructor, and all binding work is left to ViewDataBinding and that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textOldPrice;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final Group groupDetails;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final Button buttonDetail;

  /**
   * The first three arguments go to ViewDataBinding unchanged and each view is stored as given.
   * The NonNull annotations are not checked here, so the subclass must pass every view.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CardView card, ImageView imageBadge, TextView textTitle, TextView textPrice,
      TextView textOldPrice, ImageView imageFavorite, Group groupDetails, TextView textDiscount,
      ImageView imageLogo, Button buttonAdd, Button buttonRemove, Button buttonDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.imageBadge = imageBadge;
    this.textTitle = textTitle;
    this.textPrice = textPrice;
    this.textOldPrice = textOldPrice;
    this.imageFavorite = imageFavorite;
    this.groupDetails = groupDetails;
    this.textDiscount = textDiscount;
    this.imageLogo = imageLogo;
    this.buttonAdd = buttonAdd;
    this.buttonRemove = buttonRemove;
    this.buttonDetail = buttonDetail;
  }
}

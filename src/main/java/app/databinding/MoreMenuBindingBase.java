/*
 * Holds final references to nine menu buttons and a card view, each assigned once in the
 * constructor. It declares no variables or setters, so listeners and state belong to code that
 * uses the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated base binding of the more_first_view layout (its subclass is MoreMenuBinding): the
 * menu's buttons and its card, with no variables.
 */
public abstract class MoreMenuBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnMoreAccount;

  @NonNull
  public final Button btnMoreCategories;

  @NonNull
  public final Button btnMoreCompare;

  @NonNull
  public final Button btnMoreLegal;

  @NonNull
  public final Button btnMoreLogin;

  @NonNull
  public final Button btnMoreRatings;

  @NonNull
  public final Button btnMoreScan;

  @NonNull
  public final Button btnMoreScanHistorie;

  @NonNull
  public final Button btnMoreSettings;

  /**
   * Typed as a plain View, so card-specific calls need a cast.
   */
  @NonNull
  public final View moreFirstViewCard;

  /**
   * Nine Button parameters of one type: swapping two still compiles but wires the wrong view to a
   * field.
   */
  protected MoreMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMoreAccount, Button btnMoreCategories, Button btnMoreCompare, Button btnMoreLegal,
      Button btnMoreLogin, Button btnMoreRatings, Button btnMoreScan, Button btnMoreScanHistorie,
      Button btnMoreSettings, View moreFirstViewCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreAccount = btnMoreAccount;
    this.btnMoreCategories = btnMoreCategories;
    this.btnMoreCompare = btnMoreCompare;
    this.btnMoreLegal = btnMoreLegal;
    this.btnMoreLogin = btnMoreLogin;
    this.btnMoreRatings = btnMoreRatings;
    this.btnMoreScan = btnMoreScan;
    this.btnMoreScanHistorie = btnMoreScanHistorie;
    this.btnMoreSettings = btnMoreSettings;
    this.moreFirstViewCard = moreFirstViewCard;
  }
}

/*
 * Declares the views of a sort dialog for user reviews: a title, a divider, a radio group holding
 * four radio buttons, and an apply button. It also holds the UserReviewViewModel variable, which
 * subclasses bind through setViewModel. The static inflate methods create the binding from
 * R.layout.dialog_sort_userreviews. No getter is declared for the view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import review.UserReviewViewModel;

import de.mellatec.android.R;

public abstract class SortUserReviewsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final View divider;

  /**
   * The group and each of its four buttons are exposed separately, so callers can read the checked
   * id from the group or work with one option directly.
   */
  @NonNull
  public final RadioGroup sortRadioGroup;

  @NonNull
  public final RadioButton sortFirstRadioButton;

  @NonNull
  public final RadioButton sortSecondRadioButton;

  @NonNull
  public final RadioButton sortThirdRadioButton;

  /**
   * The options are fixed at four, so changing the number of sort choices needs matching changes
   * in both the layout and this constructor.
   */
  @NonNull
  public final RadioButton sortFourthRadioButton;

  @NonNull
  public final TextView titleText;

  /**
   * Protected and without a getter, so only subclasses read it.
   */
  @Bindable
  protected UserReviewViewModel mViewModel;

  protected SortUserReviewsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, View divider, RadioGroup sortRadioGroup,
      RadioButton sortFirstRadioButton, RadioButton sortSecondRadioButton,
      RadioButton sortThirdRadioButton, RadioButton sortFourthRadioButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.divider = divider;
    this.sortRadioGroup = sortRadioGroup;
    this.sortFirstRadioButton = sortFirstRadioButton;
    this.sortSecondRadioButton = sortSecondRadioButton;
    this.sortThirdRadioButton = sortThirdRadioButton;
    this.sortFourthRadioButton = sortFourthRadioButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(UserReviewViewModel viewModel);

  @NonNull
  public static SortUserReviewsDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortUserReviewsDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates the layout and returns the binding class mapped to it, typed as this class.
    return ViewDataBinding.<SortUserReviewsDialogBinding>inflateInternal(inflater, R.layout.dialog_sort_userreviews, root, attachToRoot, bindingComponent);
  }
}

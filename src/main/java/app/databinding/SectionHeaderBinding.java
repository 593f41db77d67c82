package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;

/**
 * Binding of item_data_sheet_sectionheader: a data sheet's section title, taken through setTitle.
 */
public abstract class SectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Nullable
  protected String mTitle;

  protected SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.item_data_sheet_sectionheader, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Declares the abstract binding for a section heading: it keeps the title in a protected field
 * that getTitle reads, leaves setTitle to a subclass, and inflates item_data_sheet_sectionheader
 * through inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;

/**
 * Base binding of section_header (as HeaderViewHolder and PropertyListAdapter use it): a group's heading in the datasheet.
 */
public abstract class SectionHeaderBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setTitle; null until the first call.
   */
  protected String mTitle;

  protected SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public String getTitle() { return mTitle; }

  public abstract void setTitle(String title);

  public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.item_data_sheet_sectionheader, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

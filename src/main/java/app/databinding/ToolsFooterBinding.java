/*
 * Holds the arrow icon, divider and title views of the tools footer layout, plus an expanded flag
 * that is set only through the abstract setExpanded, which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolsFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Starts false, the Java default for a boolean field.
   */
  protected boolean mExpanded;

  protected ToolsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.title = title;
  }

  public abstract void setExpanded(boolean expanded);
}

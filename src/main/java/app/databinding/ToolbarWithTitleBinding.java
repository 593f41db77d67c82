/*
 * Abstract binding base that holds a Toolbar reference plus title and subtitle strings for
 * subclasses to store and bind; it declares no setters or inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarWithTitleBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  protected String title;

  protected String subtitle;

  protected ToolbarWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}

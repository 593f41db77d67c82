/*
 * Holds final references to three buttons and their toggle group, each assigned once in the
 * constructor. With no variables, nothing here is ever rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Toolbar with three buttons inside a MaterialButtonToggleGroup. It holds only view references and
 * has no bound variables.
 */
public abstract class LegalFirstViewBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button middleButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  /**
   * The four views arrive already found and cast, and _localFieldCount sizes the base class's
   * observable slots.
   */
  protected LegalFirstViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button middleButton, Button rightButton,
      MaterialButtonToggleGroup toggleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.middleButton = middleButton;
    this.rightButton = rightButton;
    this.toggleGroup = toggleGroup;
  }
}

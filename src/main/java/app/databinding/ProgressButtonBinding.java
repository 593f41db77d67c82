/*
 * Holds final references to a title, a root container, a progress bar and a retry button, with no
 * bound variables or inflate helpers. A subclass supplies the views through the constructor, which
 * passes the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView title;

  /**
   * Distinct from the binding's own getRoot(); it is whichever ConstraintLayout the subclass
   * passes.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final MaterialButton retryButton;

  protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView title, ConstraintLayout root, ContentLoadingProgressBar progress,
      MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.root = root;
    this.progress = progress;
    this.retryButton = retryButton;
  }
}

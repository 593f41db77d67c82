/*
 * Holds two nested bindings, a toolbar and a legal first view, and no variables;
 * ToolbarLegalBindingImpl fills them from included layouts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLegalBinding extends ViewDataBinding {
    @NonNull
    public final LegalFirstViewBinding legalFirstView;
    @NonNull
    public final ToolbarBinding toolbar;

    protected ToolbarLegalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LegalFirstViewBinding legalFirstView, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.legalFirstView = legalFirstView;
        this.toolbar = toolbar;
    }

}

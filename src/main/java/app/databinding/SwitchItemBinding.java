/*
 * Abstract binding for a row holding a material switch, a title text, an action button and a
 * divider view. Subclasses resolve the four views and hand them to this constructor, after which
 * the final fields never change.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchItemBinding extends ViewDataBinding {

    public final SwitchMaterial switchOption;
    public final TextView titleText;
    public final Button actionButton;
    public final View divider;

    protected SwitchItemBinding(
        Object obj,
        View view,
        int i,
        SwitchMaterial switchOption,
        TextView titleText,
        Button actionButton,
        View divider
    ) {
        // obj, view and i go unchanged to ViewDataBinding as its binding component, root view and
        // local field count.
        super(obj, view, i);
        this.switchOption = switchOption;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.divider = divider;
    }
}

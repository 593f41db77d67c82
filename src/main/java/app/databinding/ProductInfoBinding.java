package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.domain.product.EfficiencyLabelViewModel;

/**
 * Base binding for up to six product labels. Each label is a Group, so hiding the group hides all
 * of its views together.
 */
public abstract class ProductInfoBinding extends ViewDataBinding {
    @NonNull
    public final Group labelGroup1;
    @NonNull
    public final ImageView labelIcon1;
    @NonNull
    public final ImageView labelBackground1;
    @NonNull
    public final TextView labelText1;
    /**
     * Label 2 has no icon or background, but it has a separate value text.
     */
    @NonNull
    public final Group labelGroup2;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelValue2;
    @NonNull
    public final Group labelGroup3;
    @NonNull
    public final ImageView labelIcon3;
    @NonNull
    public final ImageView labelBackground3;
    @NonNull
    public final TextView labelText3;
    /**
     * Only labels 3 and 5 have an arrow view.
     */
    @NonNull
    public final ImageView labelArrow3;
    @NonNull
    public final Group labelGroup4;
    @NonNull
    public final ImageView labelIcon4;
    @NonNull
    public final ImageView labelBackground4;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final Group labelGroup5;
    @NonNull
    public final ImageView labelIcon5;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final ImageView labelArrow5;
    @NonNull
    public final Group labelGroup6;
    @NonNull
    public final ImageView labelIcon6;
    @NonNull
    public final ImageView labelBackground6;
    @NonNull
    public final TextView labelText6;
    /**
     * Label 6 alone carries four marker images, a to d.
     */
    @NonNull
    public final ImageView labelMarker6a;
    @NonNull
    public final ImageView labelMarker6b;
    @NonNull
    public final ImageView labelMarker6c;
    @NonNull
    public final ImageView labelMarker6d;

    @Bindable
    protected EfficiencyLabelViewModel efficiencyLabelViewModel;
    /**
     * Raw List types: element types are not checked at compile time, so the subclass must cast the
     * elements.
     */
    @Bindable
    protected List labelList;
    @Bindable
    protected List labelIconList;
    @Bindable
    protected List labelTextList;
    @Bindable
    protected String labelUnit;

    /**
     * The 28 views are assigned in parameter order. Callers must pass them in exactly this
     * sequence, and many neighbours share a type, so a swap would still compile.
     */
    protected ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group labelGroup1, ImageView labelIcon1, ImageView labelBackground1,
            TextView labelText1, Group labelGroup2, TextView labelText2, TextView labelValue2,
            Group labelGroup3, ImageView labelIcon3, ImageView labelBackground3,
            TextView labelText3, ImageView labelArrow3, Group labelGroup4, ImageView labelIcon4,
            ImageView labelBackground4, TextView labelText4, Group labelGroup5, ImageView labelIcon5,
            TextView labelText5, ImageView labelArrow5, Group labelGroup6, ImageView labelIcon6,
            ImageView labelBackground6, TextView labelText6, ImageView labelMarker6a,
            ImageView labelMarker6b, ImageView labelMarker6c, ImageView labelMarker6d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelGroup1 = labelGroup1;
        this.labelIcon1 = labelIcon1;
        this.labelBackground1 = labelBackground1;
        this.labelText1 = labelText1;
        this.labelGroup2 = labelGroup2;
        this.labelText2 = labelText2;
        this.labelValue2 = labelValue2;
        this.labelGroup3 = labelGroup3;
        this.labelIcon3 = labelIcon3;
        this.labelBackground3 = labelBackground3;
        this.labelText3 = labelText3;
        this.labelArrow3 = labelArrow3;
        this.labelGroup4 = labelGroup4;
        this.labelIcon4 = labelIcon4;
        this.labelBackground4 = labelBackground4;
        this.labelText4 = labelText4;
        this.labelGroup5 = labelGroup5;
        this.labelIcon5 = labelIcon5;
        this.labelText5 = labelText5;
        this.labelArrow5 = labelArrow5;
        this.labelGroup6 = labelGroup6;
        this.labelIcon6 = labelIcon6;
        this.labelBackground6 = labelBackground6;
        this.labelText6 = labelText6;
        this.labelMarker6a = labelMarker6a;
        this.labelMarker6b = labelMarker6b;
        this.labelMarker6c = labelMarker6c;
        this.labelMarker6d = labelMarker6d;
    }

    public abstract void setEfficiencyLabelViewModel(
            @Nullable EfficiencyLabelViewModel efficiencyLabelViewModel);

    public abstract void setLabelList(@Nullable List labelList);

    public abstract void setLabelIconList(@Nullable List labelIconList);

    public abstract void setLabelTextList(@Nullable List labelTextList);

    public abstract void setLabelUnit(@Nullable String labelUnit);

}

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
    public final Group coolGroup;
    @NonNull
    public final ImageView labelIcon1;
    @NonNull
    public final ImageView labelBackground1;
    @NonNull
    public final TextView coolValue;
    /**
     * Label 2 has no icon or background, but it has a separate value text.
     */
    @NonNull
    public final Group scaleGroup;
    @NonNull
    public final TextView scale2Class;
    @NonNull
    public final TextView scaleClass;
    @NonNull
    public final Group fuelGroup;
    @NonNull
    public final ImageView labelIcon3;
    @NonNull
    public final ImageView labelBackground3;
    @NonNull
    public final TextView fuelValue;
    /**
     * Only labels 3 and 5 have an arrow view.
     */
    @NonNull
    public final ImageView fuelBadge;
    @NonNull
    public final Group heatGroup;
    @NonNull
    public final ImageView labelIcon4;
    @NonNull
    public final ImageView labelBackground4;
    @NonNull
    public final TextView heatValue;
    @NonNull
    public final Group infoGroup;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final TextView infoLabel;
    @NonNull
    public final ImageView infoBadge;
    @NonNull
    public final Group rainGroup;
    @NonNull
    public final ImageView labelIcon6;
    @NonNull
    public final ImageView labelBackground6;
    @NonNull
    public final TextView rainValue;
    /**
     * Label 6 alone carries four marker images, a to d.
     */
    @NonNull
    public final ImageView labelMarker6a;
    @NonNull
    public final ImageView scale2Arrow;
    @NonNull
    public final ImageView scaleIcon;
    @NonNull
    public final ImageView scaleArrow;

    @Bindable
    protected EfficiencyLabelViewModel mViewModel;
    /**
     * Raw List types: element types are not checked at compile time, so the subclass must cast the
     * elements.
     */
    @Bindable
    protected List mEnergyLabels;
    @Bindable
    protected List mCoolingLabels;
    @Bindable
    protected List mHeatingLabels;
    @Bindable
    protected String mCaption;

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
        this.coolGroup = labelGroup1;
        this.labelIcon1 = labelIcon1;
        this.labelBackground1 = labelBackground1;
        this.coolValue = labelText1;
        this.scaleGroup = labelGroup2;
        this.scale2Class = labelText2;
        this.scaleClass = labelValue2;
        this.fuelGroup = labelGroup3;
        this.labelIcon3 = labelIcon3;
        this.labelBackground3 = labelBackground3;
        this.fuelValue = labelText3;
        this.fuelBadge = labelArrow3;
        this.heatGroup = labelGroup4;
        this.labelIcon4 = labelIcon4;
        this.labelBackground4 = labelBackground4;
        this.heatValue = labelText4;
        this.infoGroup = labelGroup5;
        this.infoImage = labelIcon5;
        this.infoLabel = labelText5;
        this.infoBadge = labelArrow5;
        this.rainGroup = labelGroup6;
        this.labelIcon6 = labelIcon6;
        this.labelBackground6 = labelBackground6;
        this.rainValue = labelText6;
        this.labelMarker6a = labelMarker6a;
        this.scale2Arrow = labelMarker6b;
        this.scaleIcon = labelMarker6c;
        this.scaleArrow = labelMarker6d;
    }

    public abstract void setViewModel(
            @Nullable EfficiencyLabelViewModel efficiencyLabelViewModel);

    public abstract void setEnergyLabels(@Nullable List labelList);

    public abstract void setCoolingLabels(@Nullable List labelIconList);

    public abstract void setHeatingLabels(@Nullable List labelTextList);

    public abstract void setCaption(@Nullable String labelUnit);

}

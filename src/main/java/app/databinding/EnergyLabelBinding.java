/*
 * Binds a product's efficiency-label rows (cool, heat, rain, fuel, info and two scale rows) to a
 * view model and three label lists, recomputing texts, colours, icons and visibilities in
 * executeBindings. Each setter stores its value, sets a dirty bit (1 view model, 2 heating labels,
 * 4 energy labels, 8 cooling labels, 16 caption) and requests a rebind, while invalidateAll sets
 * bit 32. executeBindings takes and clears the bits under the object lock, then uses masks to
 * decide which views to refresh. When the energy-label list is null, labels derived from the
 * cooling list take its place. A click on the root layout passes the current caption to the view
 * model's postQuery.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.mellatec.android.BR;
import de.mellatec.android.R;
import app.domain.product.EfficiencyLabelViewModel;
import app.ui.dialog.ViewBindings;
import callback.ClickHandler;

import java.util.List;

public class EnergyLabelBinding extends ProductInfoBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array;
     * slots 20 to 28 follow the bound views in slots 0 to 19, so mapBindings can fill all 29
     * slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Single ClickHandler that forwards to _internalCallbackOnClick with id 1; it is attached to
     * the root layout only during a full rebind.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bit set of pending changes, guarded by synchronized(this) and read-and-cleared at the start
     * of executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;

        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.eu_label_scale2_icon, 20);
        sViewsWithIds.put(R.id.eu_label_cool_icon, 21);
        sViewsWithIds.put(R.id.eu_label_cool_right, 22);
        sViewsWithIds.put(R.id.eu_label_heat_icon, 23);
        sViewsWithIds.put(R.id.eu_label_heat_right, 24);
        sViewsWithIds.put(R.id.eu_label_rain_icon, 25);
        sViewsWithIds.put(R.id.eu_label_rain_right, 26);
        sViewsWithIds.put(R.id.eu_label_fuel_icon, 27);
        sViewsWithIds.put(R.id.eu_label_fuel_right, 28);
    }

    /**
     * mapBindings walks the inflated root and fills a 29-slot array, which the private constructor
     * then casts into the typed view fields.
     */
    public EnergyLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes,
                sViewsWithIds));
    }

    /**
     * Reacts only to whole-object change notifications (BR._all) by setting bit 1, so every row is
     * recomputed; any specific field id returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(EfficiencyLabelViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The id and view arguments are ignored because this binding has a single callback. Caption
     * and view model are read at click time, so the latest setCaption value is posted; with a null
     * view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        EfficiencyLabelViewModel viewModel = mViewModel;
        String s = mCaption;
        if (viewModel != null) {
            viewModel.postQuery(s);
        }
    }

    /**
     * Bit 16 lies outside every mask in executeBindings, so a new caption changes no view and only
     * affects what a later click posts.
     */
    @Override
    public void setCaption(String caption) {
        this.mCaption = caption;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter called while binding runs sets fresh
        // bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List heatingLabels = this.mHeatingLabels;
        List energyLabels = this.mEnergyLabels;
        List coolingLabels = this.mCoolingLabels;
        EfficiencyLabelViewModel viewModel = mViewModel;
        boolean energyLabelsMissing = false;
        // Mask 0x2f is 1+2+4+8+32, every input except the caption. Bit 0x8000000 records a null
        // energy list so the fallback below is taken; for example setEnergyLabels(null) leaves
        // dirtyFlags at 4, 4 & 0x2f is nonzero, and the fallback is built from the cooling list.
        if ((dirtyFlags & 0x2fL) != 0L) {
            energyLabelsMissing = energyLabels == null;
            if (energyLabelsMissing) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }
        // Without energy labels, the labels derived from the cooling labels are shown instead
        List fallbackLabels = (dirtyFlags & 0x8000000L) != 0L && viewModel != null
                ? viewModel.toCacheLabels(coolingLabels) : null;
        // These defaults survive only when a block below is skipped, and then the matching view
        // setters are skipped too, so they never reach the views.
        String heatValueText = null;
        String rainValueText = null;
        String scale2Color = null;
        String coolValueText = null;
        String scaleClassText = null;
        String scaleColor = null;
        String infoText = null;
        Integer infoIcon = null;
        String fuelValueText = null;
        String scale2ClassText = null;
        int coolVisibility = 0;
        int scaleClassVisibility = 0;
        int heatVisibility = 0;
        int fuelBadgeVisibility = 0;
        int infoBadgeVisibility = 0;
        int infoVisibility = 0;
        int rainVisibility = 0;
        int fuelVisibility = 0;
        int scaleGroupVisibility = 0;
        int scaleIconVisibility = 0;
        if ((dirtyFlags & 0x2fL) != 0L) {
            if (energyLabelsMissing) {
                // The substituted list can itself be null when there is no view model.
                energyLabels = fallbackLabels;
            }
            // Mask 0x2d is 1+4+8+32 and leaves out heating bit 2, because none of these nineteen
            // values depends on the heating list; for example setHeatingLabels alone gives
            // dirtyFlags 2, skips this block and refreshes only the scale icon.
            if ((dirtyFlags & 0x2dL) != 0L) {
                boolean coolVisible = false;
                boolean scaleClassVisible = false;
                boolean heatVisible = false;
                boolean fuelBadgeVisible = false;
                boolean infoBadgeVisible = false;
                boolean infoVisible = false;
                boolean rainVisible = false;
                boolean fuelVisible = false;
                boolean scaleGroupVisible = false;
                // With a null view model every text, colour and icon stays null and every flag
                // stays false, so all these rows collapse to GONE.
                if (viewModel != null) {
                    heatValueText = viewModel.getLabelText(energyLabels);
                    rainValueText = viewModel.getPrimaryLabel(energyLabels);
                    scale2Color = viewModel.getLabelColor(energyLabels);
                    coolValueText = viewModel.getLabelDescription(energyLabels);
                    scaleClassText = viewModel.getLabelTitle(energyLabels);
                    coolVisible = viewModel.hasLabelNotes(energyLabels);
                    scaleColor = viewModel.getLabelSummary(energyLabels);
                    scaleClassVisible = viewModel.hasLabelDetails(energyLabels);
                    heatVisible = viewModel.hasLabelImage(energyLabels);
                    infoText = viewModel.getLabelUnit(energyLabels);
                    fuelBadgeVisible = viewModel.isLabelFilled(energyLabels);
                    infoIcon = viewModel.getLabelCount(energyLabels);
                    infoBadgeVisible = viewModel.isLabelActive(energyLabels);
                    fuelValueText = viewModel.summarizeLabels(energyLabels);
                    infoVisible = viewModel.isLabelExpired(energyLabels);
                    rainVisible = viewModel.hasLabelRating(energyLabels);
                    scale2ClassText = viewModel.getLabelIcon(energyLabels);
                    fuelVisible = viewModel.isEmptyLabels(energyLabels);
                    scaleGroupVisible = viewModel.isLabelVisible(energyLabels);
                }
                // Each choice records a branch bit pair (for example 2097152 for a visible cool
                // row, 1048576 for a hidden one) in the local copy only; mDirtyFlags is not
                // touched.
                dirtyFlags |= coolVisible ? 2097152L : 1048576L;
                dirtyFlags |= scaleClassVisible ? 33554432L : 16777216L;
                dirtyFlags |= heatVisible ? 131072L : 65536L;
                dirtyFlags |= fuelBadgeVisible ? 8388608L : 4194304L;
                dirtyFlags |= infoBadgeVisible ? 512L : 256L;
                dirtyFlags |= infoVisible ? 8192L : 4096L;
                dirtyFlags |= rainVisible ? 32768L : 16384L;
                dirtyFlags |= fuelVisible ? 524288L : 262144L;
                dirtyFlags |= scaleGroupVisible ? 128L : 64L;
                // Hidden rows are GONE, so they take no layout space.
                coolVisibility = coolVisible ? View.VISIBLE : View.GONE;
                scaleGroupVisibility = scaleGroupVisible ? View.VISIBLE : View.GONE;
                fuelVisibility = fuelVisible ? View.VISIBLE : View.GONE;
                rainVisibility = rainVisible ? View.VISIBLE : View.GONE;
                infoVisibility = infoVisible ? View.VISIBLE : View.GONE;
                infoBadgeVisibility = infoBadgeVisible ? View.VISIBLE : View.GONE;
                fuelBadgeVisibility = fuelBadgeVisible ? View.VISIBLE : View.GONE;
                heatVisibility = heatVisible ? View.VISIBLE : View.GONE;
                scaleClassVisibility = scaleClassVisible ? View.VISIBLE : View.GONE;
            }
            // The scale icon is the one output that also depends on the heating labels, compared
            // through matchesLabels against the possibly substituted energy list, so it is
            // recomputed under the wider 0x2f mask.
            boolean scaleIconVisible;
            if (viewModel != null) {
                scaleIconVisible = viewModel.matchesLabels(energyLabels, heatingLabels);
            } else {
                scaleIconVisible = false;
            }
            dirtyFlags |= scaleIconVisible ? 2048L : 1024L;
            scaleIconVisibility = scaleIconVisible ? View.VISIBLE : View.GONE;
        }
        // Views are written under the same mask their values were computed with. scale2Color
        // colours both the scale2Class background and the scale2Arrow tint, scaleColor does the
        // same for scaleClass and scaleArrow, and scaleArrow follows the scaleClass visibility.
        if ((dirtyFlags & 0x2dL) != 0L) {
            this.coolGroup.setVisibility(coolVisibility);
            TextViewBindingAdapter.setText(this.coolValue, coolValueText);
            this.scaleGroup.setVisibility(scaleGroupVisibility);
            ViewBindings.setBackgroundColorHex(this.scale2Class, scale2Color);
            TextViewBindingAdapter.setText(this.scale2Class, scale2ClassText);
            ViewBindings.setBackgroundColorHex(this.scaleClass, scaleColor);
            TextViewBindingAdapter.setText(this.scaleClass, scaleClassText);
            this.scaleClass.setVisibility(scaleClassVisibility);
            this.fuelGroup.setVisibility(fuelVisibility);
            TextViewBindingAdapter.setText(this.fuelValue, fuelValueText);
            this.fuelBadge.setVisibility(fuelBadgeVisibility);
            this.heatGroup.setVisibility(heatVisibility);
            TextViewBindingAdapter.setText(this.heatValue, heatValueText);
            this.infoGroup.setVisibility(infoVisibility);
            ViewBindings.setDrawableResource(this.infoImage, infoIcon);
            TextViewBindingAdapter.setText(this.infoLabel, infoText);
            this.infoBadge.setVisibility(infoBadgeVisibility);
            this.rainGroup.setVisibility(rainVisibility);
            TextViewBindingAdapter.setText(this.rainValue, rainValueText);
            ViewBindings.setTintColorHex(this.scale2Arrow, scale2Color);
            this.scaleArrow.setVisibility(scaleClassVisibility);
            ViewBindings.setTintColorHex(this.scaleArrow, scaleColor);
        }
        if ((dirtyFlags & 0x2fL) != 0L) {
            this.scaleIcon.setVisibility(scaleIconVisibility);
        }
        // Bit 32 is set only by invalidateAll, so the listener is attached at construction and on
        // later full invalidations rather than on every rebind.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    /**
     * Bit 4 recomputes every row; passing null switches the rows to the cooling-label fallback.
     */
    @Override
    public void setEnergyLabels(List labelsLiveData) {
        this.mEnergyLabels = labelsLiveData;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    /**
     * Bit 8 forces every row to be recomputed even though the cooling list is only used when the
     * energy list is null.
     */
    @Override
    public void setCoolingLabels(List labelsLiveData) {
        this.mCoolingLabels = labelsLiveData;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }


    /**
     * Bit 2 falls only in mask 0x2f, so only the scale icon is recomputed.
     */
    @Override
    public void setHeatingLabels(List labelsLiveData) {
        this.mHeatingLabels = labelsLiveData;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Reports pending work for any set bit, including caption bit 16, which executeBindings clears
     * without touching a view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setViewModel(EfficiencyLabelViewModel viewModel) {
        // Registering as local field 0 routes the view model's change notifications to
        // onFieldChange and onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 32 lies in every mask, so the next pass refreshes all views
            // and reattaches the click listener.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the only one (the count 1 is passed to super), is the view model
        // registered in setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EfficiencyLabelViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Ids match those passed to notifyPropertyChanged in the setters. Values are cast unchecked,
     * so a wrong type throws ClassCastException; an unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setHeatingLabels((List) variable);
        } else if (29 == variableId) {
            setEnergyLabels((List) variable);
        } else if (30 == variableId) {
            setCoolingLabels((List) variable);
        } else if (10 == variableId) {
            setCaption((String) variable);
        } else if (54 == variableId) {
            setViewModel((EfficiencyLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private EnergyLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings slots are cast into the base-class view fields; the third argument 1 is the
        // number of observable local fields.
        super(bindingComponent, root, 1, (Group) bindings[7], (ImageView) bindings[21],
                (ImageView) bindings[22], (TextView) bindings[8], (Group) bindings[4],
                (TextView) bindings[5], (TextView) bindings[1], (Group) bindings[16],
                (ImageView) bindings[27], (ImageView) bindings[28],
                (TextView) bindings[17], (ImageView) bindings[19], (Group) bindings[9],
                (ImageView) bindings[23], (ImageView) bindings[24],
                (TextView) bindings[10], (Group) bindings[11], (ImageView) bindings[12],
                (TextView) bindings[13], (ImageView) bindings[18],
                (Group) bindings[14], (ImageView) bindings[25], (ImageView) bindings[26],
                (TextView) bindings[15], (ImageView) bindings[20], (ImageView) bindings[6],
                (ImageView) bindings[2], (ImageView) bindings[3]);
        // Marks everything dirty until invalidateAll narrows the flags to 32 at the end of
        // construction.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views.
        this.coolGroup.setTag(null);
        this.coolValue.setTag(null);
        this.scaleGroup.setTag(null);
        this.scale2Class.setTag(null);
        this.scaleClass.setTag(null);
        this.fuelGroup.setTag(null);
        this.fuelValue.setTag(null);
        this.fuelBadge.setTag(null);
        this.heatGroup.setTag(null);
        this.heatValue.setTag(null);
        this.infoGroup.setTag(null);
        this.infoImage.setTag(null);
        this.infoLabel.setTag(null);
        this.infoBadge.setTag(null);
        this.rainGroup.setTag(null);
        this.rainValue.setTag(null);
        this.scale2Arrow.setTag(null);
        this.scaleIcon.setTag(null);
        this.scaleArrow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach to
        // the root.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
}

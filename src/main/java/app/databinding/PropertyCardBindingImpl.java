/*
 * Binds a property card. A Property supplies the title and decides whether the action button
 * shows. A favorite flag and a DatasheetViewModel together produce the value text, and a click on
 * the action button sends the property's tooltip to the model. The bits are 0x1 model, 0x2
 * property, 0x4 favorite flag and 0x8 full rebind; setters OR in their bit and request a rebind,
 * and executeBindings applies each view under the mask of its own inputs. Only the model is
 * registered for change notifications, so property and flag changes show only through their
 * setters or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.mellatec.android.BR;

public class PropertyCardBindingImpl extends DataSheetItemBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no includes and no id-only views; all four slots hold bound views.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags, one bit per observed field or variable plus one for the initial binding
    private long mDirtyFlags = -1L;

    public PropertyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, slot 0 being the card root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PropertyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is used for the model.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind and is part of every apply mask below.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 52 and 54 map to the property, the favorite flag and the model; any other id
        // returns false.
        if (19 == variableId) {
            setProperty((de.mellatec.android.cachedata.model.Property) variable);
        }
        else if (52 == variableId) {
            setFavoriteFlag((Boolean) variable);
        }
        else if (54 == variableId) {
            setViewModel((app.datasheet.DatasheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable de.mellatec.android.cachedata.model.Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setFavoriteFlag(@Nullable Boolean FavoriteFlag) {
        // A null flag is accepted here and unboxes to false when bound.
        this.mFavoriteFlag = FavoriteFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.datasheet.DatasheetViewModel ViewModel) {
        // Replaces any earlier model registration at local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.datasheet.DatasheetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.datasheet.DatasheetViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.mellatec.android.cachedata.model.Property property = mProperty;
        java.lang.Boolean favoriteFlag = mFavoriteFlag;
        app.datasheet.DatasheetViewModel viewModel = mViewModel;
        java.lang.String propertyGetName = null;
        java.lang.String propertyGetDisplayTooltip = null;
        boolean propertyGetDisplayTooltipJavaLangObjectNull = false;
        java.lang.String androidDatabindingCollectionsSafeUnboxViewModelFormatPropertyValuesPropertyAndroidDatabindingCollectionsSafeUnboxFavoriteFlagViewModelFormatPropertyValuesPropertyAndroidDatabindingCollectionsSafeUnboxFavoriteFlag = null;
        boolean androidDatabindingCollectionsSafeUnboxFavoriteFlag = false;
        int propertyGetDisplayTooltipJavaLangObjectNullViewGoneViewVisible = 0;

        // The value text depends on the property, the flag and the model together, so any dirty
        // bit (mask 0xf) recomputes it.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xa is the property (0x2) or a full rebind (0x8); with a null property the name
            // and tooltip stay null.
            if ((dirtyFlags & 0xaL) != 0) {

                if (property != null) {
                    // read property.getName()
                    propertyGetName = property.getName();
                    // read property.getDisplayTooltip()
                    propertyGetDisplayTooltip = property.getDisplayTooltip();
                }


                // read (property.getDisplayTooltip()) == (null)
                propertyGetDisplayTooltipJavaLangObjectNull = (propertyGetDisplayTooltip) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(propertyGetDisplayTooltipJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (property.getDisplayTooltip()) == (null) ? View.GONE : View.VISIBLE
                propertyGetDisplayTooltipJavaLangObjectNullViewGoneViewVisible = ((propertyGetDisplayTooltipJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(favoriteFlag)
                androidDatabindingCollectionsSafeUnboxFavoriteFlag = androidx.databinding.ViewDataBinding.safeUnbox(favoriteFlag);
                // safeUnbox turns a null favorite flag into false, so formatPropertyValues always
                // receives a primitive. With a null model the value text stays null and the view
                // is cleared.
                if (viewModel != null) {
                    // read viewModel.formatPropertyValues(property, androidx.databinding.ViewDataBinding.safeUnbox(favoriteFlag))
                    androidDatabindingCollectionsSafeUnboxViewModelFormatPropertyValuesPropertyAndroidDatabindingCollectionsSafeUnboxFavoriteFlagViewModelFormatPropertyValuesPropertyAndroidDatabindingCollectionsSafeUnboxFavoriteFlag = viewModel.formatPropertyValues(property, androidDatabindingCollectionsSafeUnboxFavoriteFlag);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The title and the button's visibility change only with the property or on a full
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, propertyGetName);
            // Example: a property whose tooltip is null gets the action button GONE, taking no
            // space; a non-null tooltip makes it VISIBLE.
            this.actionButton.setVisibility(propertyGetDisplayTooltipJavaLangObjectNullViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is fixed, so it is attached only on a full rebind.
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Set under the same 0xf mask that computed it, so a change in any input refreshes the
            // value text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, androidDatabindingCollectionsSafeUnboxViewModelFormatPropertyValuesPropertyAndroidDatabindingCollectionsSafeUnboxFavoriteFlagViewModelFormatPropertyValuesPropertyAndroidDatabindingCollectionsSafeUnboxFavoriteFlag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // property
        de.mellatec.android.cachedata.model.Property property = mProperty;
        // viewModel
        app.datasheet.DatasheetViewModel viewModel = mViewModel;
        // property.getDisplayTooltip()
        java.lang.String propertyGetDisplayTooltip = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // property != null
        boolean propertyJavaLangObjectNull = false;



        // Both references are read at click time. The tooltip is forwarded only when the property
        // and the model are both non-null; otherwise the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        propertyJavaLangObjectNull = (property) != (null);
        if (propertyJavaLangObjectNull) {




            if (viewModelJavaLangObjectNull) {









                // read property.getDisplayTooltip()
                propertyGetDisplayTooltip = property.getDisplayTooltip();


                // The tooltip is reread at click time rather than taken from the last binding
                // pass. It may be null, and it is passed on as is.
                viewModel.setTooltip(propertyGetDisplayTooltip);
            }
        }
    }
}

/*
 * Turns one DalriLio and a RecentScansViewModel into the state of a recent-scan card. setScan and
 * setScanViewModel set dirty bits and request a rebind, and a property change in the observed view
 * model sets the same bit. executeBindings reads and clears those bits, then sets extra bits above
 * 0x7 in its local copy to record which branch each condition took, and uses them to build only
 * the price string it needs. The three ClickHandler listeners carry ids 1 to 3, and
 * _internalCallbackOnClick switches on those ids.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.ui.RefreshableListViewModel;
import callback.ClickHandler;
import app.dalrilio.ui.RecentScansViewModel;
import app.ui.dialog.ViewBindings;

import de.mellatec.android.R;
import de.mellatec.android.userdata.model.DalriLio;

/**
 * Binding for one recent-scan card. It fills texts, image and visibilities from a DalriLio and a
 * RecentScansViewModel, and sends three click listeners to the view model.
 */
public class RecentScanItemBindingImpl extends RecentScanItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    /**
     * 0x1 is the view model, 0x2 the scan and 0x4 a full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x4. Higher bits exist only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Listener ids are 1 for the card, 2 for the delete button and 3 for the details button,
     * matching both the wiring in executeBindings and the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RecentScanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both maps are null, so mapBindings finds all ten views by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private RecentScanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: index 0 is the scan view model. The scan itself is not
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.deleteButton.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.detailsButton.setTag(null);
        this.iconImage.setTag(null);
        this.placeholderImage.setTag(null);
        this.priceText.setTag(null);
        this.resultsCountText.setTag(null);
        this.subtitleText.setTag(null);
        this.scannedAtText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        // Schedules the first full bind, which also attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 19 and 54 are the variable ids of scan and scanViewModel. Any other id returns
        // false, which tells the caller this layout lacks that variable.
        if (19 == variableId) {
            setScan((DalriLio) variable);
        }
        else if (54 == variableId) {
            setScanViewModel((RecentScansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScan(@Nullable DalriLio Scan) {
        // The scan is not observed, so edits to the same object appear only after setScan runs
        // again.
        this.mScan = Scan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setScanViewModel(@Nullable RecentScansViewModel ScanViewModel) {
        // Observes the view model as local field 0, replacing the listener on any earlier one;
        // null stops observing.
        updateRegistration(0, ScanViewModel);
        this.mScanViewModel = ScanViewModel;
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
                return onChangeScanViewModel((RecentScansViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScanViewModel(RecentScansViewModel ScanViewModel, int fieldId) {
        // Only fieldId 0, the id for a change of all properties, sets 0x1. Other property ids
        // return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies the fields to locals and does nothing without a view model, while a
        // null scan is passed on as is. Case 1 calls postItem through RefreshableListViewModel, to
        // which the RecentScansViewModel field is assignable.
        switch(sourceId) {
            case 1: {
                DalriLio scan = mScan;
                RefreshableListViewModel scanViewModel = mScanViewModel;
                if (scanViewModel != null) {
                    scanViewModel.postItem(scan);
                }
                break;
            }
            case 2: {
                DalriLio scan = mScan;
                RecentScansViewModel scanViewModel = mScanViewModel;
                if (scanViewModel != null) {
                    scanViewModel.deleteScan(scan);
                }
                break;
            }
            case 3: {
                DalriLio scan = mScan;
                RecentScansViewModel scanViewModel = mScanViewModel;
                if (scanViewModel != null) {
                    scanViewModel.selectScan(scan);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the flags under the lock, so setter calls made during the bind are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DalriLio scan = mScan;
        RecentScansViewModel scanViewModel = mScanViewModel;
        String scanObjectType;
        boolean scanObjectTypeEqualsOffer;
        int deleteButtonVisibility;
        boolean notDisplayable;
        String scannedAtLabel;
        String scanImageUrl;
        String scanResultText;
        String scanDateText;
        int priceVisibility;
        int placeholderVisibility;

        // 0x1: view model changed, 0x2: recent scan changed, 0x4: full rebind
        if ((dirtyFlags & 0x7L) != 0) {
            // Scan values are recomputed only when the scan changed or on a full rebind. A null
            // scan gives a result count of 0 and null texts.
            long scanFlags = dirtyFlags & 0x6L;
            if (scanFlags != 0) {
                int scanResultCount;
                if (scan != null) {
                    scanImageUrl = scan.getImageUrl();
                    scanResultText = scan.getDisplayName();
                    scanResultCount = scan.getResultCount();
                    scanDateText = scan.getScanDateDisplay();
                    scanObjectType = scan.getObjectType();
                } else {
                    scanResultCount = 0;
                    scanObjectType = null;
                    scanImageUrl = null;
                    scanResultText = null;
                    scanDateText = null;
                }

                // A count above 1 shows the delete button. For example, 3 results sets local bit
                // 0x10 and VISIBLE, while 1 or 0 results sets 0x8 and GONE.
                boolean scanResultCountGreaterThanOne = scanResultCount > 1;
                if (scanFlags != 0) {
                    if (scanResultCountGreaterThanOne) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Only the exact string "offer" matches; a null or any other type gives false. Bit
                // 0x400 marks an offer and 0x200 any other type, and that choice later picks the
                // asterisk price format.
                if (scanObjectType != null) {
                    scanObjectTypeEqualsOffer = scanObjectType.equals("offer");
                } else {
                    scanObjectTypeEqualsOffer = false;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (scanObjectTypeEqualsOffer) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                deleteButtonVisibility = scanResultCountGreaterThanOne ? View.VISIBLE : View.GONE;
            } else {
                // On this view-model-only path the 0 visibility is never applied, because
                // deleteButton is updated only when a scan bit is set.
                deleteButtonVisibility = 0;
                scanObjectTypeEqualsOffer = false;
                scanObjectType = null;
                scanImageUrl = null;
                scanResultText = null;
                scanDateText = null;
            }

            boolean scanViewModelIsDisplayable;
            String scanViewModelFormatScanTime;
            // These two calls run on any of the three bits, a view model change alone included,
            // since their result depends on both the view model and the scan. Without a view model
            // the scan counts as not displayable and the time is null.
            if (scanViewModel != null) {
                scanViewModelIsDisplayable = scanViewModel.isDisplayable(scan);
                scanViewModelFormatScanTime = scanViewModel.formatScanTime(scan);
            } else {
                scanViewModelIsDisplayable = false;
                scanViewModelFormatScanTime = null;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (scanViewModelIsDisplayable) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }

            notDisplayable = !scanViewModelIsDisplayable;
            // A displayable scan shows the price and hides the placeholder; otherwise the reverse.
            // For example, with no view model, priceText is GONE and placeholderImage is VISIBLE.
            priceVisibility = scanViewModelIsDisplayable ? View.VISIBLE : View.GONE;
            placeholderVisibility = scanViewModelIsDisplayable ? View.GONE : View.VISIBLE;
            // Formats the view model's time into R.string.recent_scan_at, and does so even when
            // that time is null.
            scannedAtLabel = this.scannedAtText.getResources().getString(R.string.recent_scan_at, scanViewModelFormatScanTime);
            if ((dirtyFlags & 0x7L) != 0) {
                // Displayable sets 0x800, which runs the block below.
                if (!scanViewModelIsDisplayable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        } else {
            deleteButtonVisibility = 0;
            scanObjectTypeEqualsOffer = false;
            priceVisibility = 0;
            placeholderVisibility = 0;
            notDisplayable = false;
            scannedAtLabel = null;
            scanImageUrl = null;
            scanObjectType = null;
            scanResultText = null;
            scanDateText = null;
        }
        // the object type is also needed when the scan is displayable
        if ((dirtyFlags & 0x800L) != 0) {
                // On a view-model-only change the scan branch was skipped, so the type is read
                // here from the current scan. The offer bits are set only if a scan bit is
                // present, and a null type leaves the earlier result in place.
                if (scan != null) {
                    scanObjectType = scan.getObjectType();
                }

                if (scanObjectType != null) {
                    scanObjectTypeEqualsOffer = scanObjectType.equals("offer");
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (scanObjectTypeEqualsOffer) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        long bindFlags = dirtyFlags & 0x7L;
        int resultsCountVisibility;
        if (bindFlags != 0) {
            // The results count is hidden when the scan is not displayable or is an offer. For
            // example, a displayable non-offer gives VISIBLE, and a displayable offer gives GONE.
            boolean hideResultsCount = notDisplayable ? true : scanObjectTypeEqualsOffer;
            if (bindFlags != 0) {
                if (hideResultsCount) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            resultsCountVisibility = hideResultsCount ? View.GONE : View.VISIBLE;
        } else {
            resultsCountVisibility = 0;
        }

        String priceFormatted;
        String priceFormattedAsterisk;
        // Only the format chosen by bit 0x200 or 0x400 is built, and the other stays null. For
        // example, an offer with a min price of 9.99 formats price_formatted_asterisk with 9.99
        // and skips price_formatted.
        if ((dirtyFlags & 0x600L) != 0) {
            Float scanMinPrice = scan != null ? scan.getMinPrice() : null;
            priceFormatted = (dirtyFlags & 0x200L) != 0 ? this.priceText.getResources().getString(R.string.price_formatted, scanMinPrice) : null;
            priceFormattedAsterisk = (dirtyFlags & 0x400L) != 0 ? this.priceText.getResources().getString(R.string.price_formatted_asterisk, scanMinPrice) : null;
        } else {
            priceFormatted = null;
            priceFormattedAsterisk = null;
        }
        long scanBindFlags = dirtyFlags & 0x6L;
        String displayedPrice;
        if (scanBindFlags != 0) {
            // The price text is picked only when a scan bit is set, which is the same condition
            // under which 0x200 or 0x400 could have been set.
            displayedPrice = scanObjectTypeEqualsOffer ? priceFormattedAsterisk : priceFormatted;
        } else {
            displayedPrice = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so they are attached only on a full rebind.
            this.deleteButton.setOnClickListener(mCallback2);
            this.cardView.setOnClickListener(mCallback1);
            this.detailsButton.setOnClickListener(mCallback3);
        }
        // These views derive from the scan alone, so a view model change by itself leaves them as
        // they are.
        if (scanBindFlags != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
            TextViewBindingAdapter.setText(this.dateText, scanDateText);
            ViewBindings.loadImage(this.iconImage, scanImageUrl);
            TextViewBindingAdapter.setText(this.priceText, displayedPrice);
            TextViewBindingAdapter.setText(this.subtitleText, scanResultText);
        }
        // These depend on isDisplayable, which reads the view model, so they update on any of the
        // three bits.
        if ((dirtyFlags & 0x7L) != 0) {
            this.placeholderImage.setVisibility(placeholderVisibility);
            this.priceText.setVisibility(priceVisibility);
            this.resultsCountText.setVisibility(resultsCountVisibility);
            TextViewBindingAdapter.setText(this.scannedAtText, scannedAtLabel);
        }
    }
}

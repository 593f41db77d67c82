/*
 * Binds one gallery thumbnail: the item's thumbnail URL is loaded into imageView, and a tap on the
 * root layout asks the presenter to show that item. setItem and setPresenter store their values,
 * set a dirty bit and request a rebind, and the presenter is also registered for whole-object
 * changes. executeBindings touches the image only when the item changed or on a full rebind. It
 * attaches the click listener only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.BR;

public class GalleryItemBindingImpl extends GalleryItemBinding implements callback.ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // There are no includes and no id-only views, because both slots in the 2-slot bindings array
    // carry tags.
    sViewsWithIds = null;
  }

  // 0x1 presenter, 0x2 item, 0x4 full rebind
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  private final android.view.View.OnClickListener mIndexOnClickItemClickListener;

  public GalleryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      );
    // Slot 0 is the root layout, kept in a field because the click listener is attached to it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    // listeners
    mIndexOnClickItemClickListener = new callback.ClickHandler(this, 1);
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
    // Id 19 goes to setItem and id 54 goes to setPresenter; anything else returns false.
    if (19 == variableId) {
      setItem((de.mellatec.android.cachedata.model.GalleryItem) variable);
    }
    else if (54 == variableId) {
      setPresenter((gallery.GalleryViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable de.mellatec.android.cachedata.model.GalleryItem Item) {
    // The item is not registered for changes, so a new thumbnail shows only after setItem is
    // called again.
    this.mGalleryItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public void setPresenter(@Nullable gallery.GalleryViewModel Presenter) {
    // Registration at local field 0 lets whole-object change notifications from the presenter mark
    // bit 0x1.
    updateRegistration(0, Presenter);
    this.mGalleryViewModel = Presenter;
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
        return onChangePresenter((gallery.GalleryViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(gallery.GalleryViewModel Presenter, int fieldId) {
    // Only a whole-object change (BR._all) marks the presenter dirty; a single-property change
    // returns false.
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
      // Clearing under the lock means any update that arrives during this pass sets new bits and
      // triggers another rebind.
      mDirtyFlags = 0;
    }
    de.mellatec.android.cachedata.model.GalleryItem item = mGalleryItem;
    java.lang.String itemThumbnailUrl = null;

    // 0x6 covers an item change and a full rebind. A presenter change alone (0x1) does not reload
    // the image.
    if ((dirtyFlags & 0x6L) != 0) {

        // With no item the URL stays null and is still passed to loadImage.
        if (item != null) {
          itemThumbnailUrl = item.getThumbnailUrl();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(mIndexOnClickItemClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      app.ui.dialog.ViewBindings.loadImage(this.imageView, itemThumbnailUrl);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    boolean galleryViewModelJavaLangObjectNull = false;
    de.mellatec.android.cachedata.model.GalleryItem item = mGalleryItem;
    gallery.GalleryViewModel galleryViewModel = mGalleryViewModel;

    // The item and presenter are read at tap time. If no presenter is set the tap does nothing,
    // while a null item is passed on as it is.
    galleryViewModelJavaLangObjectNull = (galleryViewModel) != (null);
    if (galleryViewModelJavaLangObjectNull) {
      galleryViewModel.showGalleryItem(item);
    }
  }
}

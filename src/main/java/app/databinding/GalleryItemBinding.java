/*
 * Abstract binding base for a gallery item layout. It exposes one ImageView and holds a gallery
 * item and a gallery view model in protected fields, and it declares no setters or inflate methods
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.mellatec.android.cachedata.model.GalleryItem;
import gallery.GalleryViewModel;

public abstract class GalleryItemBinding extends ViewDataBinding {

  public final ImageView imageView;

  protected GalleryItem mGalleryItem;

  protected GalleryViewModel mGalleryViewModel;

  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}

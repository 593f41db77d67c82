package de.mellatec.android.ui.baseproduct

import de.mellatec.android.cachedata.model.GalleryItem
import gallery.GalleryViewModel

/**
 * Opens the gallery at the given item.
 */
public class GalleryAction(private val viewModel: GalleryViewModel) : Function1<GalleryItem, Unit> {
  /**
   * Forwards the item unchanged, and no index or position is computed here.
   */
  public override fun invoke(item: GalleryItem): Unit = viewModel.showGalleryItem(item)
}

/*
 * Entry point installed in the fragment component. Its inject method is called by
 * HiltGalleryFragmentBase.injectIfNecessary with the fragment cast to GalleryFragment.
 */
package gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.gallery.GalleryFragment;

@OriginatingElement(
        topLevelClass = GalleryFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface GalleryFragmentInjector {
    void inject(GalleryFragment galleryFragment);
}

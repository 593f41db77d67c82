package app.domain.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.offer.OffersFilterDialog;

/**
 * Installed in FragmentComponent; offers.BaseFilterDialog casts its component to this type to inject the dialog once.
 */
@OriginatingElement(topLevelClass = OffersFilterDialog.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OffersFilterDialogEntryPoint {
    void inject(OffersFilterDialog injectedFragment);
}

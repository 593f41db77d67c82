package app.domain.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.offer.OffersSortDialog;

/**
 * Installed in FragmentComponent; OffersSortDialogBase casts its component to this type to inject the dialog once.
 */
@OriginatingElement(topLevelClass = OffersSortDialog.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OffersSortDialogEntryPoint {
    void inject(OffersSortDialog injectedFragment);
}

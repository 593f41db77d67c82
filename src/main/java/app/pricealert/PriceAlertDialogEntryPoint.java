package app.pricealert;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.pricealert.PriceAlertDialog;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PriceAlertDialog.class)
public interface PriceAlertDialogEntryPoint {
	// Injector installed in the fragment component. It is called once from
	// Hilt_PriceAlertDialog.injectOnce.
	void inject(PriceAlertDialog dialog);
}

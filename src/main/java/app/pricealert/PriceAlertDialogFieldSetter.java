/*
 * Static setters that each write one dependency straight into a PriceAlertDialog field, with no
 * checks, so a null argument is stored as is.
 */
package app.pricealert;

import de.mellatec.android.ui.pricealert.PriceAlertDialog;

import app.analytics.AnalyticsWrapper;
import app.notes.AccountRepository;
import app.notes.NotedEntityRepository;
import app.notes.PriceAlertRepository;
import app.notes.PriceAlertRepositoryImpl;

public abstract class PriceAlertDialogFieldSetter {
	public static void setAnalyticsWrapper(PriceAlertDialog dialog, AnalyticsWrapper dataRepository) {
		dialog.analyticsWrapper = dataRepository;
	}

	/**
	 * deviceTokenRepository takes a PriceAlertRepository, while setPriceAlertRepository fills
	 * priceAlertRepository with the PriceAlertRepositoryImpl type.
	 */
	public static void setDeviceTokenRepository(PriceAlertDialog dialog, PriceAlertRepository repository) {
		dialog.deviceTokenRepository = repository;
	}

	public static void setLoginRepository(PriceAlertDialog dialog, AccountRepository accountRepository) {
		dialog.loginRepository = accountRepository;
	}

	public static void setNotedEntityRepository(PriceAlertDialog dialog, NotedEntityRepository notedEntityRepository) {
		dialog.notedEntityRepository = notedEntityRepository;
	}

	public static void setPriceAlertRepository(PriceAlertDialog dialog, PriceAlertRepositoryImpl priceAlertRepositoryImpl) {
		dialog.priceAlertRepository = priceAlertRepositoryImpl;
	}
}

/*
 * Hilt entry point in the fragment component. UserReviewsSortDialogBase.injectIfNeeded casts its
 * generated component to this type and calls inject once.
 */
package review;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.reviews.userreview.UserReviewsSortDialog;

/**
 * The cast in the base class only works while this stays installed in FragmentComponent.
 */
@OriginatingElement(topLevelClass = UserReviewsSortDialog.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UserReviewsSortDialogInjector {
    void inject(UserReviewsSortDialog userReviewsSortDialog);
}

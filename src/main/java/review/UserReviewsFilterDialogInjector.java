/*
 * Hilt entry point in the fragment component. UserReviewsFilterDialogBase.injectIfNeeded casts its
 * generated component to this type and calls inject once.
 */
package review;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.reviews.userreview.UserReviewsFilterDialog;

/**
 * The cast in the base class only works while this stays installed in FragmentComponent.
 */
@OriginatingElement(topLevelClass = UserReviewsFilterDialog.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UserReviewsFilterDialogInjector {
    void inject(UserReviewsFilterDialog userReviewsFilterDialog);
}

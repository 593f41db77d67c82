/*
 * Hilt entry point in the fragment component. UserReviewDetailFragmentBase.injectIfNeeded casts
 * its generated component to this type and calls inject once.
 */
package review;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.reviews.userreview.UserReviewDetailFragment;

/**
 * Installing this in FragmentComponent lets the fragment's component manager's component be cast
 * to this interface.
 */
@OriginatingElement(topLevelClass = UserReviewDetailFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UserReviewDetailFragmentInjector {
    void inject(UserReviewDetailFragment userReviewDetailFragment);
}

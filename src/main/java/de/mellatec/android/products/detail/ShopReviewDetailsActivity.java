/*
 * Shows one shop user review in a fragment inside this activity. Callers launch it with the intent
 * from createIntent, which carries the review as an extra. Every onStart reads that extra back in
 * handleIntent, and a non-null review goes through setReview into the review field and on to the
 * detail fragment. The fragment is built in showDetailFragment only when the layout has the
 * fragment container.
 */
package de.mellatec.android.products.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.mellatec.android.R;
import de.mellatec.android.mobileapi.model.ShopUserReview;

public class ShopReviewDetailsActivity extends FragmentActivity {
	/**
	 * Extra key written by createIntent and read by handleIntent; both sides must use this same
	 * string.
	 */
	private static final String ARGUMENT_REVIEW = "ShopReviewDetailsActivity.Review";

	private ShopReviewDetailsFragment detailFragment;

    private ShopUserReview review;

	public ShopReviewDetailsActivity() {
		getClass().getSimpleName();
	}

	public static Intent createIntent(Context context, ShopUserReview review) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(context, ShopReviewDetailsActivity.class);
		intent.putExtra(ARGUMENT_REVIEW, review);
		return intent;
	}

	/**
	 * Returns true only for a non-null intent that carries a non-null review under
	 * ARGUMENT_REVIEW; in every other case nothing changes and the result is false.
	 */
	public boolean handleIntent(final Intent intent) {
		if (intent == null) {
			return false;
		}

		getClass().getSimpleName();
		String.format("handleIntent(%s)", intent.toString());

		boolean handled = false;
		if (intent.hasExtra(ARGUMENT_REVIEW)) {
            ShopUserReview v = intent.getParcelableExtra(ARGUMENT_REVIEW);
			if (v != null) {
				setReview(v);
				handled = true;
			}
		}
		return handled;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shop_review_activity);
	}

	@Override
	protected void onStart() {
		getClass().getSimpleName();

		super.onStart();

		// Runs on every start, not only on creation, so the review from the launch intent is
		// applied again each time the activity becomes visible.
		handleIntent(getIntent());
	}

	/**
	 * A non-null state returns at once and leaves restored fragments to the fragment manager;
	 * updateDetailFragment always passes null. An empty container gets the new fragment added. An
	 * occupied one is either replaced, or kept and reused if it is already a
	 * ShopReviewDetailsFragment, depending on a check on that fragment.
	 */
	private void showDetailFragment(Bundle savedInstanceState) {
		final FragmentManager fragmentManager = getSupportFragmentManager();

		if (findViewById(R.id.shopReviewDetailsFragment) != null) {
			// are we restoring from a previous state then this is handled by the
			// fragment-manager itself
			if (savedInstanceState != null) {
				return;
			}

			// Check if fragment exists - it shouldn't unless we are recreating
			// from savedInstanceState
			Fragment fragment = fragmentManager.findFragmentById(
                    R.id.shopReviewDetailsFragment);

			// create fragment based on data
			detailFragment = ShopReviewDetailsFragment.newInstance(review);

			// add fragment
			if (fragment == null) {
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.b(R.id.shopReviewDetailsFragment, detailFragment);
				transaction.h();
			} else {
				// replace the existing fragment
				if (fragment.m0() == false) {
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.p(R.id.shopReviewDetailsFragment, detailFragment);
					transaction.h();
				} else if (fragment instanceof ShopReviewDetailsFragment) {
					// keep using the fragment that is already shown
					detailFragment = (ShopReviewDetailsFragment) fragment;
				}
			}
			fragmentManager.f0();
		}
	}

	private void setReview(final ShopUserReview review) {
		this.review = review;
		updateDetailFragment();
	}

	/**
	 * Goes through showDetailFragment first when no fragment is held or a check on the held one
	 * fails, then hands the stored review to the fragment.
	 */
	private void updateDetailFragment() {
		if ((detailFragment == null) || (detailFragment.m0() == false)) {
			showDetailFragment(null);
        }

        detailFragment.setReview(review);
    }
}

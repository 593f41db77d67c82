/*
 * Hosts a ReviewsFragment, declared in its layout, that lists the editorial and user reviews of
 * one product. start() puts the product id as a long under "ARG_PRODUCT" in an ACTION_VIEW intent.
 * onCreate sets up the toolbar with an up button, finds the fragment, and then handleIntent5
 * checks the action and extra before asking the fragment to load.
 */
package de.mellatec.android.products.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;

public class ReviewsActivity extends BaseActivity {

	private ReviewsFragment reviewsFragment;

	public static void start(Context context, long productId) {
		if (context == null) return;
		Intent intent = new Intent(context, ReviewsActivity.class);
		intent.setAction(Intent.ACTION_VIEW);
		intent.putExtra("ARG_PRODUCT", productId);

		context.startActivity(intent);
	}

	@Override
	public boolean handleIntent5(Intent intent) {
		if (intent == null) return false;
		getClass().getSimpleName();
		String.format("handleIntent(%s)", intent.toString());

		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			if (!intent.getExtras().containsKey("ARG_PRODUCT")) {
				return false;
			}

			// The fragment reads the product id from the activity's own intent, not from the
			// intent passed here; this check only decides whether loading starts.
			reviewsFragment.loadReviewsFromIntent();

		} else {
			return false;
		}

		return true;
	}

	@Override
	protected boolean handleCurrentIntent() {
		handleIntent5(getIntent());
		return true;
	}

	@Override
	protected int getDefaultMenuId() {
		return R.layout.activity_reviews;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		reviewsFragment = (ReviewsFragment)getSupportFragmentManager().findFragmentById(R.id.reviewsFragment);

		handleIntent5(getIntent());
	}
}

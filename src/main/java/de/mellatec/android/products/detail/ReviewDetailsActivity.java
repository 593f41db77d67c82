/*
 * Shows one review in two parts: a ReviewDetailsFragment with its content and a
 * ProductAdvantagesFragment with its pros and cons, both built from the review passed in the
 * launching intent. createIntent stores the review under ARG_REVIEW. Every onStart runs
 * handleIntent5 again, and showReview then sets the title, shows the browser button when the
 * review has a URL, and creates or updates the two fragments. Up navigation leads to the reviewed
 * product's page.
 */
package de.mellatec.android.products.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;
import de.mellatec.android.products.ProductActivity;
import de.mellatec.android.syndication.product.model.Review;

public class ReviewDetailsActivity extends BaseActivity implements View.OnClickListener {

	public static final String ARG_REVIEW = "ReviewDetailsActivity.Review";
	private Button browserButton;
	private ReviewDetailsFragment detailsFragment;
	private ProductAdvantagesFragment advantagesFragment;

	public ReviewDetailsActivity() {
		getClass().getSimpleName();
	}

	public static Intent createIntent(Context context, Review review) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setClass(context, ReviewDetailsActivity.class);
		i.putExtra(ARG_REVIEW, review);
		return i;
	}

	/**
	 * Does nothing when the layout lacks the container, or when a saved state exists, since the
	 * fragment manager then restores fragments itself; showAdvantages always passes null. A new
	 * fragment for the current review is added to an empty slot or replaces one that is not
	 * attached. executePendingTransactions runs the commit at once, so the fragment is in place
	 * before the caller continues.
	 */
	private void setupAdvantagesFragment(Bundle savedInstanceState) {
		FragmentManager fm = getSupportFragmentManager();
		if (findViewById(R.id.productAdvantagesFragment) != null) {
			if (savedInstanceState != null)
				return;
			Fragment existing = fm.findFragmentById(R.id.productAdvantagesFragment);
			advantagesFragment = ProductAdvantagesFragment.newInstance(review);
			if (existing == null) {
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(R.id.productAdvantagesFragment, advantagesFragment);
				ft.commit();
			} else {
				if (! existing.isAdded()) {
					FragmentTransaction ft = fm.beginTransaction();
					ft.replace(R.id.productAdvantagesFragment, advantagesFragment);
					ft.commit();
				}
			}
			fm.executePendingTransactions();
		}
	}

	/**
	 * Same scheme as setupAdvantagesFragment, except that an already attached fragment is kept and
	 * detailsFragment is pointed at it, so showDetails can push the review into it.
	 */
	private void setupDetailsFragment(Bundle savedInstanceState) {
		FragmentManager fm = getSupportFragmentManager();
		if (findViewById(R.id.reviewDetailsFragment) != null) {
			if (savedInstanceState != null)
				return;
			Fragment existing = fm.findFragmentById(R.id.reviewDetailsFragment);
			detailsFragment = ReviewDetailsFragment.newInstance(review);
			if(existing == null){
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(R.id.reviewDetailsFragment, detailsFragment);
				ft.commit();
			}else{
				if(! existing.isAdded()){
					FragmentTransaction ft = fm.beginTransaction();
					ft.replace(R.id.reviewDetailsFragment, detailsFragment);
					ft.commit();
				}else{
					detailsFragment = (ReviewDetailsFragment) existing;
				}
			}
			fm.executePendingTransactions();
		}
	}

	/**
	 * The review shown last; onClick opens its URL and getSupportParentActivityIntent uses its
	 * product_id.
	 */
	private Review review;

	private void showReview(Review review) {
		this.review = review;

		// The button is shown only for a non-empty URL and is never hidden again here.
		if (!TextUtils.isEmpty(review.url)) {
			browserButton.setVisibility(View.VISIBLE);
			browserButton.setOnClickListener(this);
		}

		setTitle(review.title);

		showDetails();
		showAdvantages();
	}

	private void showAdvantages() {
		setupAdvantagesFragment(null);
	}

	private void showDetails() {
		// A fragment is set up only when none is attached; either way the current review is pushed
		// into it afterwards.
		if(detailsFragment == null || ! detailsFragment.isAdded()){
			setupDetailsFragment(null);
		}
		detailsFragment.setReview(review);
	}

	@Override
	public Intent getSupportParentActivityIntent() {
		// Up navigation opens the reviewed product rather than the previous screen, passing
		// "review_up" along.
		return ProductActivity.createProductIntent(this, review.product_id, "review_up");
	}

	@Override
	public boolean handleIntent5(Intent intent) {
		if (intent == null) return false;

		super.handleIntent5(intent);

		getClass().getSimpleName();
		String.format("handleIntent(%s)", intent.toString());

		// Returns false when the extra is missing or holds null; nothing is shown then.
		if (!intent.hasExtra(ARG_REVIEW)) return false;

		Review review = intent.getParcelableExtra(ARG_REVIEW);

		if (review != null) {
			showReview(review);
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.show_review_in_browser_btn) {
			// Opens the review's URL in whatever app handles ACTION_VIEW for it.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(review.url)));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The button must be found here, because onStart calls showReview, which uses it.
		browserButton = (Button) findViewById(R.id.show_review_in_browser_btn);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);

		MenuItem item = menu.findItem(R.id.menu_refresh);
		// The refresh entry comes from the base menu and is hidden on this screen.
		item.setVisible(false);

		return result;
	}

	@Override
	protected void onStart() {
		getClass().getSimpleName();
		super.onStart();
		// Handling the launch intent on every start shows the review again each time the activity
		// returns to the foreground.
		handleIntent5(getIntent());
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected boolean handleCurrentIntent() {
		// Returns true without handling anything, since onStart already handles the intent.
		return true;
	}

	@Override
	protected int getDefaultMenuId() {
		return R.layout.review_activity;
	}
}

/*
 * Lists a product's editorial reviews and user reviews in one ListView. onCreateView builds a
 * ReviewsAdapter and a UserReviewsAdapter, hands both to an i.a.a.c.a object and sets that object
 * as the list adapter. loadReviewsFromIntent takes the product id from the host intent and starts
 * two separate requests, and each callback stores its list and pushes it into its own adapter.
 * Tapping a user review expands or collapses its summary, while tapping an editorial review opens
 * ReviewDetailsActivity.
 */
package de.mellatec.android.products.detail;

import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import de.mellatec.android.BaseFragment;
import de.mellatec.android.R;
import de.mellatec.android.products.detail.adapter.ReviewsAdapter;
import de.mellatec.android.products.detail.adapter.UserReviewsAdapter;
import de.mellatec.android.syndication.SyndicationRestAdapter;
import de.mellatec.android.syndication.product.model.ProductUserReview;
import de.mellatec.android.syndication.product.model.Review;
import de.mellatec.android.util.AppUtils;
import de.mellatec.android.util.ListUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	protected ReviewsAdapter reviewAdapter;
	protected UserReviewsAdapter userReviewAdapter;
	protected i.a.a.c.a adapter;
	protected ListView listView;
	/**
	 * Both lists stay null until their callbacks fill them, so the adapters built in onCreateView
	 * may start with null.
	 */
	private ArrayList<Review> reviews;
	private ArrayList<ProductUserReview> userReviews;

	@Override
	public boolean loadReviewsFromIntent() {
		Bundle extras = getActivity().getIntent().getExtras();
		if (extras != null && extras.containsKey("ARG_PRODUCT")) {
			long productId = extras.getLong("ARG_PRODUCT");
			loadReviews(productId);
			loadUserReviews(productId);
		}
		// Returns true even when no product id is present and nothing is loaded.
		return true;
	}

	public void loadReviews(long productId) {
		// Only the user-review callback hides the loading view, so it stays up until the user
		// reviews answer, whatever happens to the editorial reviews.
		resetLoadingView();
		ReviewsCallback callback = new ReviewsCallback();
		SyndicationRestAdapter.getSyndicationApi(getActivity()).getProductReviews(String.valueOf(
				productId)).enqueue(callback);
	}

	public void loadUserReviews(long productId) {
		UserReviewsCallback callback = new UserReviewsCallback();
			SyndicationRestAdapter.getSyndicationApi(getActivity()).getProductUserReviews(String.valueOf(
			productId)).enqueue(callback);
	}

	public class ReviewsCallback implements Callback<ArrayList<Review>> {

		@Override
		public void onResponse(Call<ArrayList<Review>> call, Response<ArrayList<Review>> response) {
			if (response.isSuccessful()) {
				// If the host activity is finishing, the response is dropped.
				if (AppUtils.isActivityFinishing(getActivity()))
					return;

				ArrayList<Review> reviews = response.body();

				ListUtils.filterNullItems(reviews);
				ReviewsFragment.this.reviews = reviews;

				updateReviewAdapter();
			} else {
				// An unsuccessful HTTP response goes through onFailure with a null throwable, so
				// it shows the same toast.
				onFailure(call, null);
			}
		}

		@Override
		public void onFailure(Call<ArrayList<Review>> call, Throwable t) {
			if (AppUtils.isActivityFinishing(getActivity()))
				return;

			Toast.makeText(getActivity(), "Fehler beim Abruf der Bewertungsdaten!", Toast.LENGTH_SHORT).show();
		}
	}

	public class UserReviewsCallback implements Callback<ArrayList<ProductUserReview>> {

		@Override
		public void onResponse(Call<ArrayList<ProductUserReview>> call, Response<ArrayList<ProductUserReview>> response) {
			if (response.isSuccessful()) {
				if (AppUtils.isActivityFinishing(getActivity()))
					return;

				hideLoadingView();

				ArrayList<ProductUserReview> reviews = response.body();

				ListUtils.filterNullUserItems(reviews);

				ReviewsFragment.this.userReviews = reviews;

				updateUserReviewAdapter();

			} else {
				onFailure(call, null);
			}
		}

		@Override
		public void onFailure(Call<ArrayList<ProductUserReview>> call, Throwable t) {
			if (AppUtils.isActivityFinishing(getActivity()))
				return;

			hideLoadingView();

			Toast.makeText(getActivity(), "Fehler beim Abruf der Bewertungsdaten!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Skipped when there is no data yet or the view has not been created; reviews that arrive
	 * earlier are still in the field and are passed in when onCreateView builds the adapter.
	 */
	public void updateReviewAdapter() {
		if (reviews == null) return;
		if (reviewAdapter == null) return;
		reviewAdapter.setItems(reviews);
	}

	public void updateUserReviewAdapter() {
		// There is no null check here, so this needs onCreateView to have built userReviewAdapter
		// already.
		userReviewAdapter.setItems(userReviews);
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The list has no header views, so position is passed to getItem unchanged.
		Object selectedItem = adapter.getItem(position);
		if (selectedItem instanceof ProductUserReview) {
			TextView summary = (TextView) arg1.findViewById(R.id.summary);
			Layout layout = summary.getLayout();
			int lines = layout.getLineCount();
			if (lines == 0) return;
			// If the last visible line is ellipsized, the summary is cut short and is expanded to
			// unlimited lines; otherwise it goes back to 3. For example, a summary cut at 3 lines
			// expands on the first tap and collapses on the second.
			int ellipsisCount = layout.getEllipsisCount(lines - 1);
			if (ellipsisCount > 0) {
				summary.setMaxLines(Integer.MAX_VALUE);
			} else {
				summary.setMaxLines(3);
			}
		} else if (selectedItem instanceof Review) {
			Review r = (Review) selectedItem;
			startActivity(ReviewDetailsActivity.createIntent(getActivity(), r));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.setupView(inflater, container, savedInstanceState, R.layout.product_detail_reviews);
		listView = (ListView) rootView.findViewById(R.id.review_list);

		// The adapters start with the current lists, which are null unless a callback has already
		// filled them.
		reviewAdapter = new ReviewsAdapter(inflater, reviews);
		userReviewAdapter = new UserReviewsAdapter(getActivity(), userReviews);

		adapter = new i.a.a.c.a();
		adapter.a(reviewAdapter);
		adapter.a(userReviewAdapter);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		return rootView;
	}
}

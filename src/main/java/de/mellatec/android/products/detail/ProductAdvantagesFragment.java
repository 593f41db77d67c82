/*
 * Lists the pros and cons of either all reviews of a product or a single review, using a
 * ProsConsAdapter inside a ListView. onCreate collects the product and review from the fragment
 * arguments or the host activity's intent, and the intent's "showWhichList" value picks the
 * layout: 0 gives Pros and Cons tabs that share one list, while 1 or 2 gives a single list with a
 * header. onCreateView builds the adapter and empty view, then either shows the review at once or
 * fetches the product's reviews through the syndication API. A successful fetch stores the reviews
 * on the product, refreshes the adapter and tabs, and notifies the host listener.
 */
package de.mellatec.android.products.detail;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import de.mellatec.android.BaseFragment;
import de.mellatec.android.R;
import de.mellatec.android.products.ProductDetailListener;
import de.mellatec.android.products.detail.adapter.ProsConsAdapter;
import de.mellatec.android.syndication.SyndicationRestAdapter;
import de.mellatec.android.syndication.product.model.Product;
import de.mellatec.android.syndication.product.model.Review;
import de.mellatec.android.util.AppUtils;
import de.mellatec.android.util.ListUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductAdvantagesFragment extends BaseFragment implements TabHost.OnTabChangeListener, AdapterView.OnItemClickListener {

	private ProsConsAdapter adapter;
	/**
	 * Tag of the last tab handled by onTabChanged, kept so that repeated events for the same tab
	 * are ignored.
	 */
	private String selectedTab;
	/**
	 * 0 means tabbed pros and cons, 1 means pros only and 2 means cons only; onCreate reads it
	 * from the host intent, defaulting to 0.
	 */
	private int selectedList = 0;
	/**
	 * The host activity when it implements ProductDetailListener, otherwise null (see onAttach).
	 */
	protected ProductDetailListener callback;

	/**
	 * Bundle key under which newInstance stores the review and onCreate reads it or writes it
	 * back.
	 */
	public static String reviewKey = "ProductAdvantagesFragment.Reviewkey";
	protected ListView listView;
	protected Product product;
	protected Review review;

	/**
	 * The label serves as both tag and indicator text, and every tab points at the same
	 * R.id.pros_cons list, so switching tabs only changes what the adapter shows; onTabChanged
	 * relies on the tag equalling the label string.
	 */
	private void addTab(TabHost tabs, String spec) {
		TabHost.TabSpec pros = tabs.newTabSpec(spec);
		pros.setIndicator(spec, null);
		pros.setContent(R.id.pros_cons);
		tabs.addTab(pros);
	}

	private void setupTabs(LayoutInflater inflater) {
		Resources res = getResources();
		switch (selectedList) {
			case 0:
				String prosText = res.getString(R.string.pros);
				String consText = res.getString(R.string.cons);
				TabHost tabs = getTabHost();
				tabs.setOnTabChangedListener(this);

				addTab(tabs, prosText);
				addTab(tabs, consText);

				TextView title;
				// Titles are picked by child index, so pros must be added first (green) and cons
				// second (red).
				title = (TextView) tabs.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
				title.setTextColor(getResources().getColor(R.color.green));
				title = (TextView) tabs.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
				title.setTextColor(getResources().getColor(R.color.red));

				break;
			case 1:
				adapter.showPros(true);
				prosText = res.getString(R.string.pros);
				// The single-list header holds both a pros and a cons header; the one that does
				// not match the chosen list is hidden.
				LinearLayout headerZero = (LinearLayout) inflater.inflate(R.layout.product_detail_long_review_single_header, null);
				headerZero.findViewById(R.id.cons_header).setVisibility(View.GONE);
				listView.addHeaderView(headerZero);
				break;
			case 2:
				adapter.showPros(false);
				consText = res.getString(R.string.cons);
				LinearLayout headerOne = (LinearLayout) inflater.inflate(R.layout.product_detail_long_review_single_header, null);
				headerOne.findViewById(R.id.pros_header).setVisibility(View.GONE);
				listView.addHeaderView(headerOne);
				break;
		}
	}

	/**
	 * Returns null in the single-list layout, which has no android.R.id.tabhost; setup() is called
	 * on each lookup so the host is ready before tabs are added or switched.
	 */
	private TabHost getTabHost() {
		TabHost tabs = (TabHost) rootView.findViewById(android.R.id.tabhost);
		if (tabs != null) tabs.setup();
		return tabs;
	}

	/**
	 * The loading view stays over the container until ProductReviewsCallback hides it on success
	 * or failure; product must be non-null here.
	 */
	private void loadReviews() {
		showLoadingView(R.id.pros_cons_container);
		ProductReviewsCallback callback = new ProductReviewsCallback();
		SyndicationRestAdapter.getSyndicationApi(getActivity()).getProductReviews(String.valueOf(
				product.product_id)).enqueue(callback);
	}

	private static ProductAdvantagesFragment createInstance(Bundle args) {
		ProductAdvantagesFragment f = new ProductAdvantagesFragment();
		f.setArguments(args);
		return f;
	}

	public static ProductAdvantagesFragment newInstance(Review review) {
		Bundle args = new Bundle();
		args.putParcelable(reviewKey, review);
		return createInstance(args);
	}

	/**
	 * Reached only after a successful review fetch; refreshes the tabs before the host listener
	 * hears about the product.
	 */
	private void onProductLoaded() {
		adapter.setProduct(product);
		adapter.notifyDataSetChanged();

		refreshTabs();

		if (callback != null) {
			callback.onProductLoaded(product);
		}
	}

	private void onReviewLoaded() {
		adapter.setReview(review);
		adapter.notifyDataSetChanged();

		refreshTabs();

		if (review != null) {
			AppUtils.scrollToTop(listView);
		}
	}

	/**
	 * Switching to tab 1 and then back to 0 gives two different tags, so onTabChanged's repeat
	 * guard lets both calls through and the view ends on the pros tab with the list visible;
	 * nothing happens in the single-list layout.
	 */
	private void refreshTabs() {
		TabHost tabs = getTabHost();
		if (tabs != null) {
			tabs.setCurrentTab(1);
			tabs.setCurrentTab(0);
		}
	}

	public void setProduct(Product product) {
		this.product = product;
		loadReviews();
	}

	/**
	 * Unlike setProduct, this needs no network call: the review is handed to the adapter right
	 * away.
	 */
	public void setReview(Review review) {
		this.review = review;
		onReviewLoaded();
	}

	public class ProductReviewsCallback implements Callback<ArrayList<Review>> {

		@Override
		public void onResponse(Call<ArrayList<Review>> call, Response<ArrayList<Review>> response) {
			if (response.isSuccessful()) {
				// If the host activity is finishing, all UI work is skipped, including hiding the
				// loading view.
				if (AppUtils.isActivityFinishing(ProductAdvantagesFragment.this.getActivity()))
					return;

				hideLoadingView(R.id.pros_cons_container);

				ArrayList<Review> reviews = response.body();

				ListUtils.filterNullItems(reviews);

				// The reviews are stored on the product object that the adapter already holds, and
				// onProductLoaded then pushes that product into the adapter again.
				product.reviews = reviews;

				onProductLoaded();
			} else {
				// An unsuccessful HTTP response goes through onFailure with a null throwable, so
				// it shows the same toast.
				onFailure(call, null);
			}
		}

		@Override
		public void onFailure(Call<ArrayList<Review>> call, Throwable t) {
			if (AppUtils.isActivityFinishing(ProductAdvantagesFragment.this.getActivity()))
				return;

			hideLoadingView(R.id.pros_cons_container);

			Toast.makeText(ProductAdvantagesFragment.this.getActivity(),
					"Fehler beim Abruf der Bewertungsdaten!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// In single-list mode one header sits above the items, so position 0 gives -1 and is
		// ignored, while position 3 maps to review 2.
		int index = position - listView.getHeaderViewsCount();
		if (index < 0) return;
		final Review r = adapter.getReview(index);
		// Details open only when the list shows a product's reviews, not when the fragment already
		// shows a single review.
		if((product!= null) && (review == null)){
			startActivity(ReviewDetailsActivity.createIntent(getActivity(), r));
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabId.equals(selectedTab)) return;

		selectedTab = tabId;

		// Tab ids are the label strings set in addTab, so they are compared against the same
		// string resources.
		if (tabId.equals(getResources().getString(R.string.pros))) {
			adapter.showPros(true);
		} else if (tabId.equals(getResources().getString(R.string.cons))) {
			adapter.showPros(false);
		}

		listView.setVisibility(View.VISIBLE);

		if(review != null) {
			AppUtils.scrollToTop(listView);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the host does not implement ProductDetailListener, the cast fails and callback
			// stays null, so the listener calls are skipped.
			callback= (ProductDetailListener)activity;
		} catch (ClassCastException e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();

		// Values from the arguments take priority; the host intent is consulted only for whatever
		// is still missing.
		if (arguments != null) {
			if (arguments.containsKey("ProductActivity.Product")) {
				product = arguments.getParcelable("ProductActivity.Product");
			}

			if (arguments.containsKey(ProductAdvantagesFragment.reviewKey)) {
				review = arguments.getParcelable(ProductAdvantagesFragment.reviewKey);
			}
		}

		if (getActivity() != null && getActivity().getIntent() != null) {
			if (product == null) {
				product = getActivity().getIntent().getParcelableExtra("ARG_PRODUCT");
				// Values taken from the intent are copied into the arguments so later reads of the
				// arguments find them.
				if (product != null && arguments != null) arguments.putParcelable("ProductActivity.Product", product);
			}

			if (review == null) {
				review = getActivity().getIntent().getParcelableExtra(ReviewDetailsActivity.ARG_REVIEW);
				if (review != null && arguments != null) arguments.putParcelable(ProductAdvantagesFragment.reviewKey, review);
			}
		}

		// At least one of product or review is required; without either the fragment cannot build
		// its adapter.
		if (product == null && review == null) {
			throw new IllegalStateException("no product or review given as parameter!");
		}

		selectedList = getActivity().getIntent().getIntExtra("ProductAdvantagesFragment.showWhichList", 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The tabbed layout is used for 0; any other value uses the single-list layout.
		if (selectedList == 0) {
			super.setupView(inflater, container, savedInstanceState, R.layout.product_detail_long_review);
		} else {
			super.setupView(inflater, container, savedInstanceState, R.layout.product_detail_long_review_single);
		}

		if(product == null && review == null) {
			return rootView;
		}
		// When both are present the adapter is built from the product, yet the check further down
		// loads the review first.
		if (product != null) {
			adapter = new ProsConsAdapter(inflater, product);
		} else if (review != null){
			adapter = new ProsConsAdapter(inflater, review);
		}
		listView = (ListView) rootView.findViewById(R.id.pros_cons);
		View emptyView = inflater.inflate(R.layout.product_detail_long_review_emptyview, null);
		FrameLayout emptyLayout = (FrameLayout) rootView.findViewById(android.R.id.tabcontent);

		// Only the tabbed layout has android.R.id.tabcontent; in the single-list layout the empty
		// view goes into pros_cons_container instead.
		if (emptyLayout != null) {
			emptyLayout.addView(emptyView,new FrameLayout.LayoutParams (
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT,
					Gravity.CENTER
			));
		} else {
			LinearLayout containerLayout = (LinearLayout) rootView.findViewById(R.id.pros_cons_container);
			containerLayout.addView(emptyView,new LinearLayout.LayoutParams (
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT,
					Gravity.CENTER
			));
		}

		adapter.setEmptyView(emptyView);
		listView.setEmptyView(emptyView);

		// This runs after listView is assigned, because cases 1 and 2 add a header to it, and
		// before setAdapter, since older Android versions require header views to be added first.
		setupTabs(inflater);

		listView.setDrawSelectorOnTop(true);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setFocusable(false);

		// A review is shown directly; otherwise the product's reviews are fetched from the
		// network.
		if (review != null) {
			setReview(review);
		} else if(product != null) {
			setProduct(product);
		}

		return rootView;
	}
}

/*
 * Loads one product by id and fills a detail screen with a gallery, top offers, a price history
 * chart, ratings, pros and cons and a short datasheet. loadProduct enqueues the product request,
 * and ProductCallback passes the first returned product to setProduct. setProduct stores it in the
 * product field, fills the cards it can fill at once and starts the price history and review
 * requests, whose callbacks fill the rest later. Reviews and user reviews are chained: the reviews
 * callback always continues with loadUserReviews, and only the user reviews callback renders the
 * rating card. Every request calls progressTracker.b() before it is enqueued, and each callback
 * calls progressTracker.a() once, either directly or through its onFailure.
 */
package de.mellatec.android.products;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.mellatec.android.BaseFragment;
import de.mellatec.android.MellatecApplication;
import de.mellatec.android.R;
import de.mellatec.android.analytics.Analytics;
import de.mellatec.android.charts.series.ChartSeriesHelper;
import de.mellatec.android.mobileapi.MobileApiRetrofitAdapter;
import de.mellatec.android.mobileapi.content.GetProductPriceHistoryArgs;
import de.mellatec.android.mobileapi.model.ProductHistory;
import de.mellatec.android.offers.OfferAdapter;
import de.mellatec.android.offers.OfferClickListener;
import de.mellatec.android.offers.OfferDetailsActivity;
import de.mellatec.android.offers.ProductOfferListActivity;
import de.mellatec.android.pricealarm.PriceAlarmDialog;
import de.mellatec.android.products.detail.ProductAdvantagesActivity;
import de.mellatec.android.products.detail.ReviewsActivity;
import de.mellatec.android.products.detail.adapter.ProductPropertyAdapter;
import de.mellatec.android.products.detail.adapter.ProsConsAdapter;
import de.mellatec.android.products.gallery.ProductGalleryViewPagerActivity;
import de.mellatec.android.syndication.SyndicationRestAdapter;
import de.mellatec.android.syndication.offer.model.Offer;
import de.mellatec.android.syndication.product.model.Product;
import de.mellatec.android.syndication.product.model.ProductUserReview;
import de.mellatec.android.syndication.product.model.Review;
import de.mellatec.android.syndication.search.model.FilterKey;
import de.mellatec.android.ui.RatingBarHelper;
import de.mellatec.android.util.AppUtils;
import de.mellatec.android.util.ListUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.achartengine.GraphicalView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductFragment extends BaseFragment
{
	/**
	 * Assigned in y0 from the inflated layout. setupRefreshListener adds no listener while it is
	 * still null, and setProduct and the ProductCallback error branches stop its refresh
	 * animation.
	 */
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Only assigned in q0, and only when the application context is a MellatecApplication. b() is
	 * called before each enqueue and a() once per finished request.
	 */
	private h.q.a.b.a progressTracker;

	/**
	 * Assigned in y0; drawPriceChart hands each newly built chart to it.
	 */
	private GraphicalView priceChartView;
	/**
	 * Set by loadProduct and read again by reload, the reviews click and the offer-list button, so
	 * these always use the id of the last requested product.
	 */
	private long productId;
	/**
	 * Replaced by setProduct on each product response. Callbacks and click handlers read this
	 * field when they run, so after a reload with requests still pending they work on the newer
	 * product.
	 */
	private Product product;
	/**
	 * Last full history passed to drawPriceChart, kept so refreshPriceChart can redraw another
	 * range without a new request.
	 */
	private ArrayList<ProductHistory> priceHistory;

	@Override
	public boolean reload() {
		// bei swipe refresh das Produkt komplett neu laden
		loadProduct(this.productId);
		// One call restarts everything: setProduct re-runs the gallery, offers, price history,
		// reviews and datasheet for the reloaded product.
		return true;
	}

	// min/avg-Preisverlauf wird mit 0 gepolstert.. (für richtige andockpunkte
	// der anderen serien)
	private List<ProductHistory> padHistory(List<ProductHistory> data,
											int paddingLength, Date firstDate)
	{
		// kein Eintrag im Zeitraum gefunden
		if (firstDate == null)
		{
			return data;
		}

		// Starts paddingLength + 1 days before firstDate and steps one day per pad, so the last
		// pad falls two days before firstDate. For paddingLength 3 and a first real day D, the
		// pads are D-4, D-3 and D-2, and the real entries from D follow.
		Date d = new Date();
		d.setTime(firstDate.getTime()
				- (paddingLength + 1) * 60L * 60L * 1000L * 24L);

		if (paddingLength != 0)
		{
			List<ProductHistory> paddedList = new ArrayList<ProductHistory>();

			for (int i = 0; i < paddingLength; i++)
			{
				ProductHistory hc = new ProductHistory();
				// Builds the same yyyy-MM-dd text that filterHistoryDays parses by position.
				// Date.getYear counts from 1900 and getMonth from 0, hence the corrections, and
				// padTwoDigits keeps month and day at two characters so the offsets 5-7 and 8-10
				// still match.
				hc.date = String.valueOf(d.getYear() + 1900) + "-"
						+ padTwoDigits(String.valueOf(d.getMonth() + 1)) + "-"
						+ padTwoDigits(String.valueOf(d.getDate()));
				// Steps exactly 24 hours; 1000 * 60 * 60 * 24 is 86,400,000, which still fits in
				// an int.
				d.setTime(d.getTime() + 1000 * 60 * 60 * 24);

				// Only the average and minimum are set on pads, and drawPriceChart reads only
				// those two fields plus the list length.
				hc.avgPrice = 0D;
				hc.minPrice = 0D;
				paddedList.add(hc);
			}
			// Pads go first, so the real entries keep their order and take the highest x positions
			// in the chart.
			paddedList.addAll(data);
			return paddedList;
		}
		else
		{
			return data;
		}
	}

	/**
	 * Prefixes a single zero only when the string is shorter than two characters: "7" becomes
	 * "07", "12" stays as it is.
	 */
	private String padTwoDigits(String s)
	{
		if (s.length() < 2)
		{
			return "0" + s;
		}
		else
		{
			return s;
		}
	}

	/**
	 * Redraws from the cached priceHistory. Until a history has arrived the field is null and
	 * drawPriceChart returns without drawing. A days value of -1 shows every record.
	 */
	public void refreshPriceChart(int days)
	{
		drawPriceChart(days, this.priceHistory);
	}

	/**
	 * Entfernt alle History-Records, die nicht im gewünschten Zeitraum (days)
	 * liegen, und polstert den Anfang des Zeitraums auf.
	 */
	private List<ProductHistory> filterHistoryDays(
			List<ProductHistory> records, long days)
	{
		if (days == -1) // alle
		{
			return records;
		}

		long datenow = new Date().getTime() + 2000 * 10; // + 20s um zu viele
		// pads zu vermeiden
		// (ned morgen drucken)
		long daysBefore = days * 24 * 60 * 60 * 1000; // millisek - wie z.B.
		// date.getTime()
		long startDate = datenow - daysBefore;

		// If no record is newer than startDate, firstIndex stays 0 and firstDate stays null.
		// padHistory then returns the whole list unchanged instead of an empty range.
		int firstIndex = 0;
		int paddingLength = 0;
		Date firstDate = null;

		for (ProductHistory record : records)
		{
			// Each date must start with yyyy-MM-dd because the parts are cut out by fixed
			// position. GregorianCalendar takes a zero-based month, hence month - 1.
			int year = Integer.valueOf(record.date.substring(0, 4));
			int month = Integer.valueOf(record.date.substring(5, 7));
			int day = Integer.valueOf(record.date.substring(8, 10));
			GregorianCalendar g = new GregorianCalendar(year, month - 1, day);

			// The loop stops at the first record newer than startDate, so records must be in
			// ascending date order for everything from firstIndex on to lie inside the range.
			if (g.getTime().getTime() > startDate)
			{
				firstIndex = records.indexOf(record);

				// gepolstert wird nur, wenn der erste Eintrag im Zeitraum
				// nicht der erste der Liste ist
				if (firstIndex == 0)
				{
					paddingLength = 0;
				}
				else
				{
					// Pads up to the requested span: days minus one minus the whole days between
					// now and the first in-range record. For days 30 and a first record 20 days
					// old this gives 30 - 1 - 20 = 9 pads. The divisions truncate, so 20.9 days
					// count as 20.
					paddingLength = (int) (days - 1 - ((new Date().getTime() - g
							.getTime().getTime()) / 1000 / 60 / 60 / 24));
				}

				firstDate = g.getTime();
				break;
			}
		}

		// subList is a view backed by records. padHistory either returns it as it is or copies it
		// into a new list behind the pads.
		return padHistory(records.subList(firstIndex, records.size()),
				paddingLength, firstDate);
	}

	public void drawPriceChart(
			int priceChartRangeDays,
			ArrayList<ProductHistory> priceHistoryList)
	{
		// Without a history there is nothing to draw, which also makes refreshPriceChart do
		// nothing before the first history response.
		if (priceHistoryList == null)
		{
			return;
		}

		if (X() == null)
		{
			return;
		}

		// Cached before filtering, so later refreshPriceChart calls start again from the full,
		// unpadded list.
		this.priceHistory = priceHistoryList;
		List<ProductHistory> priceHistoryFull = filterHistoryDays(
				priceHistoryList, priceChartRangeDays);

		// Sizes are given in sp and converted to pixels with the current display metrics, so the
		// chart text follows the user's font scale.
		float chartFontSize = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 14, N().getDisplayMetrics());
		float axisLabelFontSize = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 8, N().getDisplayMetrics());

		// The dataset contains multiple series
		org.achartengine.g.e dataset = new org.achartengine.g.e();
		org.achartengine.h.e renderer = new org.achartengine.h.e();

		// Durchschnittspreis
		org.achartengine.g.f avgPriceSeries = new org.achartengine.g.f(T(R.string.durchschnittsPreis));
		// Each record becomes one point with its list position as x, so pads and real entries are
		// spaced one step apart whatever their dates are.
		for (int i = 0; i < priceHistoryFull.size(); i++)
		{
			avgPriceSeries.a(i, priceHistoryFull.get(i).avgPrice);
		}

		ChartSeriesHelper.prepare(avgPriceSeries);
		dataset.a(avgPriceSeries);

		org.achartengine.h.f avgPriceRenderer = new org.achartengine.h.f();
		avgPriceRenderer.t(N().getColor(
				R.color.pricechart_averageprice));
		avgPriceRenderer.C(2);
		// One formatter is shared by all renderers: euro amounts without decimals, laid out in the
		// default locale's currency format.
		NumberFormat nf = NumberFormat.getCurrencyInstance();
		Currency euroCurrency = Currency.getInstance("EUR");
		nf.setCurrency(euroCurrency);
		nf.setMaximumFractionDigits(0);
		avgPriceRenderer.p(nf);
		avgPriceRenderer.r(Paint.Align.RIGHT);
		avgPriceRenderer.s(chartFontSize);
		avgPriceRenderer.q(axisLabelFontSize);
		avgPriceRenderer.u(true);

		renderer.addSeriesRenderer(avgPriceRenderer);

		// Bestpreis
		org.achartengine.g.f cheapestPriceSeries = new org.achartengine.g.f(
				T(R.string.billigsterPreis));
		for (int i = 0; i < priceHistoryFull.size(); i++)
		{
			cheapestPriceSeries.a(i, (Double) priceHistoryFull.get(i).minPrice);
		}
		ChartSeriesHelper.prepare(cheapestPriceSeries);
		dataset.a(cheapestPriceSeries);

		org.achartengine.h.f cheapestPriceRenderer = new org.achartengine.h.f();
		cheapestPriceRenderer.t(N().getColor(
				R.color.pricechart_bestprice));
		cheapestPriceRenderer.C(2);
		cheapestPriceRenderer.p(nf);
		cheapestPriceRenderer.r(Paint.Align.RIGHT);
		cheapestPriceRenderer.s(chartFontSize);
		cheapestPriceRenderer.q(axisLabelFontSize * (-2));
		cheapestPriceRenderer.u(true);
		renderer.addSeriesRenderer(cheapestPriceRenderer);

		// Bezeichnung für Legende festlegen..
		LinearLayout priceAlarmAtLegend = (LinearLayout) X().findViewById(
				R.id.priceAlarmAtLegend);

		// The alarm line is only drawn for products registered for a price alarm. Otherwise the
		// legend row is set to GONE, so a label from an earlier draw does not stay visible.
		if (product.isRegisteredForPriceAlarm)
		{
			// The label rounds the threshold to a whole number before formatting, while the
			// plotted line uses the exact value. A threshold of 149.6 is labeled from 150 but
			// drawn at 149.6.
			String priceAlarmText = U(R.string.priceAlarmAtArg,
					AppUtils.formatPrice(k(), Math.round(product.priceThreshold)));

			if (product.isPriceAlarmWithShipping)
			{
				priceAlarmText += " "
						+ T(R.string.inclShippingCosts);
			}

			org.achartengine.g.f priceAlarmSeries = new org.achartengine.g.f(priceAlarmText);
			// A flat line with one point per history entry, all at priceThreshold, so it spans
			// exactly the same x range as the two price series.
			for (int i = 0; i < priceHistoryFull.size(); i++)
			{
				priceAlarmSeries.a(i, product.priceThreshold);
			}

			dataset.a(priceAlarmSeries);

			org.achartengine.h.f priceAlarmRenderer = new org.achartengine.h.f();
			priceAlarmRenderer.t(N().getColor(
					R.color.pricechart_pricealarm));
			priceAlarmRenderer.C(1);
			priceAlarmRenderer.p(nf);
			priceAlarmRenderer.r(Paint.Align.RIGHT);
			priceAlarmRenderer.s(chartFontSize);
			priceAlarmRenderer.q(axisLabelFontSize * (-2));
			priceAlarmRenderer.u(true);
			renderer.addSeriesRenderer(priceAlarmRenderer);

			TextView textViewPriceAlarmAt = (TextView) X().findViewById(
					R.id.textViewPriceAlarmAt);
			priceAlarmAtLegend.setVisibility(View.VISIBLE);
			textViewPriceAlarmAt.setText(priceAlarmText);
		}
		else
		{
			priceAlarmAtLegend.setVisibility(View.GONE);
		}

		// Customize the graph
		renderer.setShowAxes(false);
		renderer.setShowGrid(false); // doch keine senkrechten striche
		renderer.setShowLabels(false); // doch keinerlei labels
		renderer.setShowLegend(false); // doch keine legende

		renderer.setZoomEnabled(false, false);
		renderer.setPanEnabled(false, false);
		renderer.setClickEnabled(false);

		int[] margins = new int[]
				{0, 0, 0, 0};
		renderer.setMargins(margins);
		// The y axis starts at zero, which also keeps the zero-valued pads inside the visible
		// range.
		renderer.setYAxisMin(0);

		// Create the graph view and display it
		org.achartengine.f.i_2 chartView = new org.achartengine.f.i_2(
				dataset,
				renderer)
		{
			@Override
			protected void drawChartValuesText(Canvas canvas,
											   org.achartengine.g.f series, org.achartengine.h.d renderer,
											   Paint paint, List<Float> points, int seriesIndex, int startIndex)
			{
				// The points list holds flattened x,y pairs, so size - 2 is the x of the last pair
				// and size - 1 its y. yIndex / 2 turns that into a point number relative to
				// startIndex. For 30 drawn points there are 60 floats, yIndex is 58 and the point
				// is startIndex + 29.
				int yIndex = points.size() - 2; // nur den letzten Punkt beschriften

				drawText(canvas,
						getLabel(renderer.a(), series.r(startIndex + (yIndex / 2))),
						points.get(yIndex), points.get(yIndex + 1)
								- renderer.b(), paint, 0);
			}
		};

		if (X() == null)
		{
			return;
		}

		// Each call builds a new dataset, renderer and chart object from scratch; nothing from an
		// earlier draw is reused.
		this.priceChartView.setChart(chartView);
		this.priceChartView.setBackgroundColor(N().getColor(
				R.color.white));
	}

	/**
	 * Only the first product of the returned list is used; any further entries are ignored.
	 */
	public class ProductCallback implements Callback<ArrayList<Product>>
	{
		@Override
		public void onFailure(Call<ArrayList<Product>> call, Throwable t)
		{
			// Called before the activity check, so the tracker is balanced even when the method
			// returns early.
			progressTracker.a();
			if (AppUtils.isActivityUnavailable(k()))
			{
				return;
			}
			refreshLayout.setRefreshing(false);
			Toast.makeText(r(),
					"Fehler beim Abruf der Produktdaten!", Toast.LENGTH_SHORT)
					.show();

			// Passes null here, whereas setProduct passes the product content view for a null
			// product.
			showErrorView(null);
		}

		@Override
		public void onResponse(Call<ArrayList<Product>> call,
							   Response<ArrayList<Product>> response)
		{
			if (response.isSuccessful())
			{
				progressTracker.a();
				if (AppUtils.isActivityUnavailable(k()))
				{
					return;
				}

				ArrayList<Product> products = response.body();

				// A null or empty body is not treated as a failure. The refresh stops and a toast
				// appears, but no error view is shown and the previously shown product stays.
				if (products == null || products.size() == 0)
				{
					refreshLayout.setRefreshing(false);
					Toast.makeText(r(),
							"Keine Produktdaten gefunden!",
							Toast.LENGTH_SHORT).show();

					return;
				}

				Product product = products.get(0);

				setProduct(product);
			}
			else
			{
				// Responses that are not successful go through onFailure with a null Throwable, so
				// the tracker call and error handling run once either way.
				onFailure(call, null);
			}
		}
	}

	/**
	 * Only a product whose type is exactly "product" fills the screen. A non-null product of
	 * another type is stored and stops the refresh but leaves every card untouched.
	 */
	private void setProduct(Product product) {
		this.product = product;
		refreshLayout.setRefreshing(false);

		if (product != null && "product".equals(product.type))
		{
			// mit pk suche suggestion speichern
			SearchRecentSuggestions suggestions =
					new SearchRecentSuggestions(r(),
							"de.mellatec.android.suggest.LiveSearchSuggestionProvider", 3);

			// Saves the query as product#name#id#small image url. Locale.US keeps the id in ASCII
			// digits whatever the device locale is.
			suggestions.saveRecentQuery(
					String.format(Locale.US, "%s#%s#%d#%s",
							"product", product.getFullName(), product.product_id,
							product.image_url_small),
					U(R.string.searchHistoryArg,
							T(R.string.produkt)));

			// Gallery and offers come from the product response itself. Price history and reviews
			// start requests and fill their cards later, and the datasheet is built before those
			// requests finish.
			showGallery(product);
			showOffers(product);
			loadPriceHistory(product);
			loadReviews(product);
			showDatasheet();

			trackProductView();
			// The listener is told only after every card has been started, with the product field
			// already set.
			notifyProductReady();
		}
		else if (product == null)
		{
			// A null product hides gallery and offers, then shows the error view inside the
			// product content.
			showGallery(null);
			showOffers(null);

			if (X() == null)
			{
				return;
			}

			// fehler anzeigen
			View contentProduct = X().findViewById(R.id.content_product2);
			this.showErrorView((ViewGroup) contentProduct);
		}
	}

	/**
	 * Both outcomes hide the price history card's progress. On failure nothing else changes, so
	 * the card keeps whatever it showed before.
	 */
	public class PriceHistoryCallback implements Callback<ArrayList<ProductHistory>>
	{
		@Override
		public void onFailure(Call<ArrayList<ProductHistory>> call, Throwable t)
		{
			progressTracker.a();
			if (k() == null)
			{
				return;
			}
			hideCardProgress(R.id.product_pricehistory_card);
		}

		@Override
		public void onResponse(Call<ArrayList<ProductHistory>> call,
							   Response<ArrayList<ProductHistory>> response)
		{
			if (response.isSuccessful())
			{
				progressTracker.a();
				if (AppUtils.isActivityUnavailable(k()))
				{
					return;
				}

				hideCardProgress(R.id.product_pricehistory_card);
				// A null or empty body only ends the progress, because showPriceHistory returns
				// before it makes the card visible.
				ArrayList<ProductHistory> priceHistory = response.body();
				showPriceHistory(priceHistory);
			}
			else
			{
				onFailure(call, null);
			}
		}
	}

	private class ReviewsCallback implements Callback<ArrayList<Review>>
	{
		@Override
		public void onFailure(Call<ArrayList<Review>> call, Throwable t)
		{
			progressTracker.a();
			if (AppUtils.isActivityUnavailable(k()))
			{
				return;
			}
			// auch ohne Testberichte die Nutzerbewertungen laden
			loadUserReviews(product);
		}

		@Override
		public void onResponse(Call<ArrayList<Review>> call,
							   Response<ArrayList<Review>> response)
		{
			if (response.isSuccessful())
			{
				progressTracker.a();
				if (AppUtils.isActivityUnavailable(k()))
				{
					return;
				}

				ArrayList<Review> list = response.body();
				// The prepared list is stored on the current product field, where showRatingBars
				// later counts it.
				ListUtils.prepareReviews(list);
				product.reviews = list;
				// Chains the second request, so user reviews are only requested after the reviews
				// request has completed, never in parallel with it.
				loadUserReviews(product);
			}
			else
			{
				onFailure(call, null);
			}
		}
	}

	/**
	 * The only caller of showReviews: the rating card is drawn once user reviews arrive. Both
	 * outcomes hide the card's progress, which loadReviews started.
	 */
	private class UserReviewsCallback implements Callback<ArrayList<ProductUserReview>>
	{
		@Override
		public void onFailure(Call<ArrayList<ProductUserReview>> call, Throwable t)
		{
			progressTracker.a();
			if (AppUtils.isActivityUnavailable(k()))
			{
				return;
			}
			hideCardProgress(R.id.product_rating_card);
		}

		@Override
		public void onResponse(Call<ArrayList<ProductUserReview>> call,
							   Response<ArrayList<ProductUserReview>> response)
		{
			if (response.isSuccessful())
			{
				progressTracker.a();
				if (AppUtils.isActivityUnavailable(k()))
				{
					return;
				}

				hideCardProgress(R.id.product_rating_card);

				ArrayList<ProductUserReview> reviews = response.body();
				ListUtils.prepareUserReviews(reviews);
				// Stored on the product field as it is when the response arrives, not necessarily
				// the product the request was made for.
				product.productUserReviews = reviews;

				showReviews(product);
			}
			else
			{
				onFailure(call, null);
			}
		}
	}

	/**
	 * Set in q0 when the host activity implements OfferClickListener. Otherwise it stays null and
	 * notifyOfferSelected does nothing.
	 */
	private OfferClickListener offerListener;

	@Override
	public void q0(Activity activity)
	{
		super.q0(activity);

		// Both listeners are optional: an activity that implements neither interface leaves both
		// fields null.
		if (activity instanceof ProductDetailListener)
		{
			this.productListener = (ProductDetailListener) activity;
		}
		if (activity instanceof OfferClickListener)
		{
			this.offerListener = (OfferClickListener) activity;
		}

		if (k().getApplicationContext() instanceof MellatecApplication)
		{
			MellatecApplication applicationContext = (MellatecApplication) k().getApplicationContext();
			progressTracker = (h.q.a.b.a) applicationContext.getProgressTracker();
		}
	}

	private void notifyOfferSelected(Offer offer)
	{
		if (this.offerListener != null)
		{
			this.offerListener.onOfferSelected(offer);
		}
	}

	/**
	 * Set in q0 and notified by notifyProductReady each time a product of type "product" has been
	 * applied.
	 */
	private ProductDetailListener productListener;

	private void notifyProductReady()
	{
		if (this.productListener != null)
		{
			this.productListener.onProductLoaded(this.product);
		}
	}

	/**
	 * Empties the offer card list and returns it, or returns null when X() is null. showOffers
	 * calls it before adding rows, so a reload does not stack the new offers under the old ones.
	 */
	private LinearLayout resetOfferList()
	{
		if (X() == null)
		{
			return null;
		}

		LinearLayout productOfferCardLayout = (LinearLayout) X()
				.findViewById(R.id.product_offer_cardlist);
		productOfferCardLayout.removeAllViews();
		return productOfferCardLayout;
	}

	/**
	 * Needs refreshLayout from y0. o0 calls it, and before y0 the null check leaves the layout
	 * without a listener.
	 */
	private void setupRefreshListener()
	{
		// Swipe Refresh einrichten
		if (this.refreshLayout == null)
		{
			return;
		}

		this.refreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
				{
					@Override
					public void onRefresh()
					{
						reload();
					}
				});
	}

	@Override
	public void o0(Bundle savedInstanceState)
	{
		super.o0(savedInstanceState);
		// Clears leftover offer rows and wires swipe-to-refresh. The product itself is loaded only
		// when loadProduct is called.
		this.resetOfferList();
		this.setupRefreshListener();
	}

	@Override
	public View y0(LayoutInflater inflater, ViewGroup container,
				   Bundle savedInstanceState)
	{
		M1(true);

		View view = inflater.inflate(
				R.layout.fragment_product, container, false);

		this.refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.fragment_product2_swiperefresh);
		// Both views are kept in fields because callbacks and redraws use them long after y0 has
		// returned.
		this.priceChartView = (GraphicalView) view.findViewById(R.id.card_pricehistory_graph);

		return view;
	}

	/**
	 * When r() is already an OfferDetailsActivity, the offer goes to offerListener instead of
	 * starting another OfferDetailsActivity on top. Otherwise a new one is started with the
	 * product and the offer.
	 */
	private void openOffer(Offer offer)
	{
		Analytics.getInstance().trackOfferClick(r(), offer);

		if (r() instanceof OfferDetailsActivity)
		{
			notifyOfferSelected(offer);
		}
		else
		{
			P1(OfferDetailsActivity.createIntentForOffer(r(), this.product,
					offer));
		}
	}

	/**
	 * offerIndex comes from the row position in showOffers, so it lies between 0 and 2. It indexes
	 * the current product.offers, and the offer's clickout_link is opened with an ACTION_VIEW
	 * intent.
	 */
	protected void openOfferAt(int offerIndex)
	{
		Offer offer = this.product.offers.get(offerIndex);

		Analytics.getInstance().trackClickout(r(), offer);

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.clickout_link));
		k().startActivity(intent);
	}

	/**
	 * Uses the mobile API, unlike the product and review requests, which go to the syndication
	 * API. Drawing starts with the full history; only refreshPriceChart narrows the range.
	 */
	private void loadPriceHistory(Product product)
	{
		if (product == null)
		{
			return;
		}

		if (r() == null)
		{
			return;
		}

		// PriceHistoryCallback hides this progress again on both outcomes.
		showCardProgress(R.id.product_pricehistory_card);

		PriceHistoryCallback callback = new PriceHistoryCallback();

		MobileApiRetrofitAdapter mobileApiRestAdapter = MobileApiRetrofitAdapter
				.getInstance(r().getApplicationContext());

		GetProductPriceHistoryArgs args = new GetProductPriceHistoryArgs(
				product.product_id, null);

		progressTracker.b();
		Call<ArrayList<ProductHistory>> getProductHistoryCall = mobileApiRestAdapter.getMobileApi()
				.getProductPriceHistory(args);
		getProductHistoryCall.enqueue(callback);
	}

	private void loadReviews(Product product)
	{
		if (product == null)
		{
			return;
		}

		// The rating card's progress starts here but is hidden only by UserReviewsCallback, after
		// the chained second request.
		showCardProgress(R.id.product_rating_card);

		ReviewsCallback reviewsCallback = new ReviewsCallback();

		progressTracker.b();
		Call<ArrayList<Review>> productReviews = SyndicationRestAdapter.getSyndicationApi(k())
				.getProductReviews(String.valueOf(product.product_id));
		productReviews.enqueue(reviewsCallback);
	}

	private void loadUserReviews(Product product)
	{
		// Called only from ReviewsCallback, with the current product field.
		UserReviewsCallback reviewsCallback = new UserReviewsCallback();

		progressTracker.b();
		Call<ArrayList<ProductUserReview>> productUserReviews = SyndicationRestAdapter.getSyndicationApi(k())
				.getProductUserReviews(String.valueOf(product.product_id));
		productUserReviews.enqueue(reviewsCallback);
	}

	void loadProduct(long productId)
	{
		this.productId = productId;
		ProductCallback productCallBack = new ProductCallback();
		HashMap<String, String> searchArgs = new HashMap<String, String>();
		searchArgs.put("id", String.valueOf(productId));
		// Three offers match the three rows showOffers renders, while the button below them shows
		// the full offer_count.
		searchArgs.put("product_offers", String.valueOf(3));
		searchArgs.put("product_properties", "1");
		// Offers are sorted by total_price when AppUtils.useTotalPriceSorting returns true, and by
		// price otherwise.
		if (AppUtils.useTotalPriceSorting(r()))
		{
			searchArgs.put("product_offers_sorting", "total_price");
		}
		else
		{
			searchArgs.put("product_offers_sorting", "price");
		}

		progressTracker.b();
		Call<ArrayList<Product>> getProductCall = SyndicationRestAdapter.getSyndicationApi(r()).getProduct(searchArgs);
		getProductCall.enqueue(productCallBack);
	}

	private void showGallery(final Product product)
	{
		if (X() == null)
		{
			return;
		}

		FrameLayout productGalleryCard = (FrameLayout) X()
				.findViewById(R.id.product_gallery_card);

		if (product == null)
		{
			productGalleryCard.setVisibility(View.GONE);
			return;
		}

		// The card is hidden only when there is neither an image list nor a large image url. A
		// product with only image_url_large still gets the main slot.
		if ((product.images == null || product.images
				.size() == 0)
				&& (TextUtils
				.isEmpty(product.image_url_large)))
		{
			productGalleryCard.setVisibility(View.GONE);
			return;
		}
		else
		{
			// With exactly one image, the side thumbnails and their separator are hidden. With no
			// images, image_url_large fills the main slot but the side thumbnails stay visible.
			if (product.images != null && product.images.size() == 1)
			{
				ViewGroup verticalThumbs = (ViewGroup) X()
						.findViewById(R.id.vertical_thumb_container);
				verticalThumbs.setVisibility(View.GONE);

				X().findViewById(
						R.id.vertical_thumb_separator).setVisibility(
						View.GONE);
			}

			// galerie-bilder laden
			ImageView mainThumb = (ImageView) X()
					.findViewById(R.id.main_thumb);
			ImageView thumb2 = (ImageView) X()
					.findViewById(R.id.thumb2);
			ImageView thumb3 = (ImageView) X()
					.findViewById(R.id.thumb3);
			ImageView thumb4 = (ImageView) X()
					.findViewById(R.id.thumb4);

			View.OnClickListener clickListener = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Analytics.getInstance().trackGalleryClick(r(), product);

					Intent intent = new Intent(r(), ProductGalleryViewPagerActivity.class);
					intent.putExtra(
							"ProductGalleryViewPagerActivity.Product", product);

					// The main thumbnail has no case and keeps index 0, so each view opens the
					// gallery at its own image: thumb2 at 1, thumb3 at 2 and thumb4 at 3.
					int thumbIndex = 0;
					switch (v.getId())
					{
						case R.id.thumb2:
							thumbIndex = 1;
							break;

						case R.id.thumb3:
							thumbIndex = 2;
							break;

						case R.id.thumb4:
							thumbIndex = 3;
							break;
					}

					intent.putExtra(
							"ProductGalleryViewPagerActivity.SelectedImage",
							thumbIndex);

					P1(intent);
				}
			};
			mainThumb.setOnClickListener(clickListener);
			thumb2.setOnClickListener(clickListener);
			thumb3.setOnClickListener(clickListener);
			thumb4.setOnClickListener(clickListener);

			// At most four images are loaded. Only the main slot falls back to image_url_large,
			// when there is no first image or its url is empty.
			for (int i = 0; i < Math.max(1, Math.min(4, product.images == null ? 0 : product.images
					.size())); i++)
			{
				ProgressBar thumbProgress;
				// The loop runs max(1, min(4, image count)) times: no images give one pass for the
				// main slot, two images give two passes and nine give four. Cases 1 to 3 run only
				// when the list has more than i entries, so their get(i) stays in range.
				switch (i)
				{
					case 0:
						thumbProgress = (ProgressBar) X()
								.findViewById(R.id.main_thumb_progress);
						String mainImageUrl;
						if (product.images != null && product.images
								.size() > 0 && !TextUtils
								.isEmpty(product.images
										.get(0).image_url))
						{
							mainImageUrl = product.images
									.get(0).image_url;
						}
						else
						{
							mainImageUrl = product.image_url_large;
						}
						AppUtils.loadImage(r(),
								mainThumb, mainImageUrl, thumbProgress);
						break;

					case 1:
						thumbProgress = (ProgressBar) X()
								.findViewById(R.id.thumb2_progress);
						AppUtils.loadImage(r(), thumb2,
								product.images
										.get(i).image_url,
								thumbProgress);
						break;

					case 2:
						thumbProgress = (ProgressBar) X()
								.findViewById(R.id.thumb3_progress);
						AppUtils.loadImage(r(), thumb3,
								product.images
										.get(i).image_url,
								thumbProgress);
						break;

					case 3:
						thumbProgress = (ProgressBar) X()
								.findViewById(R.id.thumb4_progress);
						AppUtils.loadImage(r(), thumb4,
								product.images
										.get(i).image_url,
								thumbProgress);
						break;
				}

			}
		}
	}

	/**
	 * Returns without showing the card when both review lists are empty or when the product's two
	 * counters add up to zero. The title uses those counters, not the list sizes.
	 */
	private void showReviews(final Product product)
	{
		if (X() == null)
		{
			return;
		}

		if (product == null)
		{
			return;
		}

		if (product.productUserReviews == null || product.productUserReviews
				.size() == 0)
		{
			if (product.reviews == null || product.reviews
					.size() == 0)
			{
				return;
			}
		}

		// For example, 12 user reviews and 3 tests give a title count of 15.
		int testCount = product.userreview_count + product.test_count;
		if (testCount == 0)
		{
			return;
		}

		FrameLayout ratingFrameLayout = (FrameLayout) X()
				.findViewById(R.id.product_rating_card);
		ratingFrameLayout.setVisibility(View.VISIBLE);

		TextView ratingTitleTextView = (TextView) X()
				.findViewById(R.id.rating_title);
		ratingTitleTextView.setText(U(
				R.string.productReviewListTitle, testCount));

		RatingBar ratingBar = (RatingBar) ratingFrameLayout.findViewById(R.id.ratingBar);
		TextView ratingValue = (TextView) ratingFrameLayout.findViewById(R.id.ratingValue);

		RatingBarHelper.setRatingBarAndReviewPercentageFromProduct(ratingBar, ratingValue, product);

		this.showRatingBars(product);

		// Pro's/Con's
		this.showProsCons(product);

		// Klick öffnet alle Bewertungen
		LinearLayout ratingOverview = (LinearLayout) X().findViewById(
				R.id.rating_overview);
		ratingOverview.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// analytics Bewertungen anzeigen
				Analytics.getInstance().trackReviewsClick(r(), product);

				// Opens all reviews for productId, the id of the last loadProduct call.
				ReviewsActivity.start(r(), productId);
			}
		});

		// Pro/Cons
		LinearLayout proConOverview = (LinearLayout) X()
				.findViewById(R.id.pro_con_overview);
		proConOverview.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ProductAdvantagesActivity.start(r(), product);
			}
		});
	}

	private void showRatingBars(Product product)
	{
		if (X() == null)
		{
			return;
		}

		if (product == null)
		{
			return;
		}

		// Each bar's maximum is the product's combined counters, so bars show shares of the
		// declared totals. These totals can differ from the number of reviews counted below.
		int ratingCount = product.userreview_count + product.test_count;

		// mapping von verteilung (ratings-index) und stern-anzahl verfügbar
		// array wird von 0 beginnend hochgezählt (also ein-sterne)
		int[] ratingsDistribution =
		{ 0, 0, 0, 0, 0 };

		// userReviews zählen
		if (product.productUserReviews != null)
		{
			for (ProductUserReview review : product.productUserReviews)
			{
				// Integer division: 100 gives 5 stars, 99 gives 4, and anything below 20 gives 0
				// and is not counted.
				int stars = review.rating / 20; // eine user-bewertung von 100 ergibt 5 sterne

				if (stars > 0)
				{
					// wert auf index mappen (also zum array-index pro bewertung)
					int index = stars - 1;
					ratingsDistribution[index]++;
				}
			}
		}

		// tests zählen
		if (product.reviews != null)
		{
			for (Review review : product.reviews)
			{
				// Rounded instead of truncated: 90 gives 4.5, which rounds to 5, 70 gives 3.5,
				// which rounds to 4, and scores below 10 round to 0. Results outside 1 to 5 are
				// skipped.
				int stars = Math.round(review.score / 20.0F); // aus einem test-wert von 100 ergibt 5sterne

				if (stars >= 1 && stars <= 5)
				{
					// wert auf index mappen (also zum array-index pro bewertung)
					int index = stars - 1;
					ratingsDistribution[index]++;
				}
			}
		}

		// 5 sterne
		TextView ratings5starsLabel = (TextView) X()
				.findViewById(R.id.rating_overview_5stars_label);
		ProgressBar ratings5starsBar = (ProgressBar) X()
				.findViewById(R.id.rating_overview_5stars_bar);
		TextView ratings5starsCount = (TextView) X()
				.findViewById(R.id.rating_overview_5stars_count);

		setRatingBar(ratingCount,
				ratings5starsLabel, ratings5starsBar, ratings5starsCount,
				ratingsDistribution[4]); // index = sterne - 1

		// 4 sterne
		TextView ratings4starsLabel = (TextView) X()
				.findViewById(R.id.rating_overview_4stars_label);
		ProgressBar ratings4starsBar = (ProgressBar) X()
				.findViewById(R.id.rating_overview_4stars_bar);
		TextView ratings4starsCount = (TextView) X()
				.findViewById(R.id.rating_overview_4stars_count);

		setRatingBar(ratingCount,
				ratings4starsLabel, ratings4starsBar, ratings4starsCount,
				ratingsDistribution[3]); // index = sterne - 1

		// 3 sterne
		TextView ratings3starLabel = (TextView) X()
				.findViewById(R.id.rating_overview_3stars_label);
		ProgressBar ratings3starsBar = (ProgressBar) X()
				.findViewById(R.id.rating_overview_3stars_bar);
		TextView ratings3starsCount = (TextView) X()
				.findViewById(R.id.rating_overview_3stars_count);

		setRatingBar(ratingCount,
				ratings3starLabel, ratings3starsBar, ratings3starsCount,
				ratingsDistribution[2]); // index = sterne - 1

		// 2 sterne
		TextView ratings2starLabel = (TextView) X()
				.findViewById(R.id.rating_overview_2stars_label);
		ProgressBar ratings2starsBar = (ProgressBar) X()
				.findViewById(R.id.rating_overview_2stars_bar);
		TextView ratings2starsCount = (TextView) X()
				.findViewById(R.id.rating_overview_2stars_count);

		setRatingBar(ratingCount,
				ratings2starLabel, ratings2starsBar, ratings2starsCount,
				ratingsDistribution[1]); // index = sterne - 1

		// 1 stern
		TextView ratings1starLabel = (TextView) X()
				.findViewById(R.id.rating_overview_1star_label);
		ProgressBar ratings1starsBar = (ProgressBar) X()
				.findViewById(R.id.rating_overview_1star_bar);
		TextView ratings1starsCount = (TextView) X()
				.findViewById(R.id.rating_overview_1star_count);

		setRatingBar(ratingCount,
				ratings1starLabel, ratings1starsBar, ratings1starsCount,
				ratingsDistribution[0]); // index = sterne - 1
	}

	/**
	 * The parameter names mention five stars, but every star row goes through this method.
	 */
	private void setRatingBar(int testCount, TextView ratings5starsLabel,
							  ProgressBar ratings5starsBar, TextView ratings5starsCount,
							  int ratingsDistribution5starsValue)
	{
		// Caches the label's original colors in a view tag on first use. A row greyed out on one
		// load can then get its normal color back when a later load gives it reviews.
		if (ratings5starsLabel.getTag(R.id.rating_overview) == null)
		{
			ratings5starsLabel.setTag(R.id.rating_overview, ratings5starsLabel.getTextColors());
		}

		// Bars
		if (ratingsDistribution5starsValue > 0)
		{
			ratings5starsCount.setVisibility(View.VISIBLE);
			ratings5starsCount.setText(String.valueOf(ratingsDistribution5starsValue));

			ratings5starsBar.setVisibility(View.VISIBLE);
			// For example, testCount 20 and a value of 5 fill a quarter of the bar.
			ratings5starsBar.setMax(testCount);
			ratings5starsBar.setProgress(ratingsDistribution5starsValue);

			// Textfarbe label
			ratings5starsLabel.setTextColor((ColorStateList) ratings5starsLabel.getTag(R.id.rating_overview));
		}
		else
		{
			// INVISIBLE rather than GONE keeps the space of the count and bar reserved in the row.
			ratings5starsCount.setVisibility(View.INVISIBLE);
			ratings5starsBar.setVisibility(View.INVISIBLE);

			// Textfarbe label
			ratings5starsLabel.setTextColor(N().getColor(R.color.gray_light));
		}
	}

	private void showProsCons(Product product)
	{
		if (X() == null)
		{
			return;
		}

		if (product == null)
		{
			return;
		}

		View proConOverview = X().findViewById(R.id.pro_con_overview);

		// Pros and cons appear only for products with tests; user reviews alone never show this
		// block.
		if (product.test_count == 0)
		{
			proConOverview.setVisibility(View.GONE);
			return;
		}

		// The same adapter is read twice, once after setShowPros(true) and once after
		// setShowPros(false), and each count and its items are taken right after the switch.
		ProsConsAdapter pcList = new ProsConsAdapter(k(), product);

		// pros
		TextView prosTitle = (TextView) X()
				.findViewById(R.id.pros_title);
		pcList.setShowPros(true);
		int prosCount = pcList.getCount();
		prosTitle.setText(N().getQuantityString(R.plurals.pros,
				prosCount, prosCount));

		// At most three entries are written. Slots beyond the count are not cleared, so they keep
		// the text from the layout or from an earlier load.
		int maxProsToShow = Math.min(3, prosCount);
		if (maxProsToShow >= 1)
		{
			TextView proView = (TextView) X().findViewById(R.id.pro1);
			String pro = (String) pcList.getItem(0);
			proView.setText(pro);
		}

		if (maxProsToShow >= 2)
		{
			TextView proView = (TextView) X().findViewById(R.id.pro2);
			String pro = (String) pcList.getItem(1);
			proView.setText(pro);
		}

		if (maxProsToShow >= 3)
		{
			TextView proView = (TextView) X().findViewById(R.id.pro3);
			String pro = (String) pcList.getItem(2);
			proView.setText(pro);
		}

		// cons
		TextView consTitle = (TextView) X().findViewById(
				R.id.cons_title);
		pcList.setShowPros(false);
		int consCount = pcList.getCount();
		consTitle.setText(N().getQuantityString(R.plurals.cons,
				consCount, consCount));

		int maxConsToShow = Math.min(3, consCount);
		if (maxConsToShow >= 1)
		{
			TextView consView = (TextView) X().findViewById(R.id.con1);
			String con = (String) pcList.getItem(0);
			consView.setText(con);
		}

		if (maxConsToShow >= 2)
		{
			TextView consView = (TextView) X().findViewById(R.id.con2);
			String con = (String) pcList.getItem(1);
			consView.setText(con);
		}

		if (maxConsToShow >= 3)
		{
			TextView consView = (TextView) X().findViewById(R.id.con3);
			String con = (String) pcList.getItem(2);
			consView.setText(con);
		}
	}

	private void updatePriceChartTitle(ArrayList<ProductHistory> priceHistoryForPriceChart)
	{
		if (X() == null)
		{
			return;
		}

		if (priceHistoryForPriceChart == null || priceHistoryForPriceChart
				.size() == 0)
		{
			return;
		}

		// Zeitraum für den Titel aus der Anzahl der Einträge ableiten
		String selectedPriceChartEntryLabel = null;
		int priceHistorySize = priceHistoryForPriceChart
				.size();
		// For example, 7 entries give the last week, 14 round to 2 weeks, 20 round 2.86 up to 3
		// weeks, 30 give the last month, 90 give 3 months, 349 round 11.6 to 12 months, and 350 or
		// more give the last year.
		if (priceHistorySize < 10)
		{
			selectedPriceChartEntryLabel = T(R.string.priceChartLastWeek);
		}
		else if (priceHistorySize <= 24)
		{
			int weekCount = Math.round(priceHistorySize / 7f);
			selectedPriceChartEntryLabel = U(R.string.priceChartLastNWeeks, weekCount);
		}
		else if (priceHistorySize <= 45)
		{
			selectedPriceChartEntryLabel = T(R.string.priceChartLastMonth);
		}
		else if (priceHistorySize <= 349)
		{
			int monthCount = Math.round(priceHistorySize / 30f);
			selectedPriceChartEntryLabel = U(R.string.priceChartLastNMonths,
					monthCount);
		}
		else if (priceHistorySize >= 350)
		{
			selectedPriceChartEntryLabel = T(R.string.priceChartLastYear);
		}

		String title;
		if (!TextUtils.isEmpty(selectedPriceChartEntryLabel))
		{
			title = U(R.string.priceChartTitle,
					selectedPriceChartEntryLabel);
		}
		else
		{
			title = T(R.string.priceChart);
		}

		TextView rangeTitle = (TextView) X().findViewById(
				R.id.pricechart_title);
		rangeTitle.setText(title);
	}

	private void showPriceHistory(ArrayList<ProductHistory> priceHistoryForPriceChart)
	{
		if (X() == null)
		{
			return;
		}

		if (priceHistoryForPriceChart == null || priceHistoryForPriceChart
				.size() == 0)
		{
			return;
		}

		// Title and chart both use the unfiltered list, so the title describes the full history
		// length.
		updatePriceChartTitle(priceHistoryForPriceChart);

		drawPriceChart(-1, priceHistoryForPriceChart);

		FrameLayout pricehistoryFrameLayout = (FrameLayout) X()
				.findViewById(R.id.product_pricehistory_card);
		pricehistoryFrameLayout.setVisibility(View.VISIBLE);

		// Preisalarm für dieses Produkt setzen
		RelativeLayout setPriceAlarmLayout = (RelativeLayout) X().findViewById(
				R.id.product_pricehistory_card_set_pricealarm_button);
		// The dialog gets the product field as it is at click time.
		setPriceAlarmLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (k() == null)
				{
					return;
				}

				PriceAlarmDialog
						.newInstance(product)
						.i2(k().M(),
								"priceAlarmDialog");
			}
		});
	}

	/**
	 * Called for every product of type "product" that is applied, so each reload is tracked as
	 * another view.
	 */
	private void trackProductView()
	{
		if (k() == null)
		{
			return;
		}

		if (product == null)
		{
			return;
		}

		Analytics.getInstance().trackProductView(r(), product);
	}

	private void showOffers(Product product)
	{
		if (X() == null)
		{
			return;
		}

		FrameLayout offerFrameLayout = (FrameLayout) X()
				.findViewById(R.id.product_offer_card);

		if (product == null
				|| product.offers == null || product.offers
				.size() == 0)
		{
			offerFrameLayout.setVisibility(View.GONE);
			return;
		}

		LinearLayout productOfferCardLayout = resetOfferList();
		if (productOfferCardLayout == null)
		{
			return;
		}

		OfferAdapter offerAdapter = new OfferAdapter(r(), product);

		// Tablet layouts switch these rows to the smaller phone cell layout.
		if (N().getBoolean(R.bool.isTabletLayout))
		{
			offerAdapter.setLayoutResource(R.layout.offer_cell_small_phone);
		}

		// There are two click targets. Views the adapter tags with an Offer open offer details
		// through openOffer, while a tap on the row itself opens the offer's link through
		// openOfferAt.
		offerAdapter.setOnOfferClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Offer offer = (Offer) v.getTag();
				openOffer(offer);
			}
		});

		int offersToShow = Math.min(3, product.offers.size());
		for (int i = 0; i < offersToShow; i++)
		{
			// Rows are built without a parent or a recycled view, since they go into a plain
			// LinearLayout rather than a list.
			View view = offerAdapter.getView(i, null, null);

			final int position = i;
			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					openOfferAt(position);
				}
			});

			productOfferCardLayout.addView(view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		RelativeLayout openListButton = (RelativeLayout) X()
				.findViewById(R.id.product_offer_openlist_button);
		TextView openListButtonLabel = (TextView) openListButton
				.findViewById(R.id.product_offer_openlist_button_label);
		// The label shows the server's total offer_count, even though at most three rows are
		// listed.
		openListButtonLabel.setText(U(R.string.comparePricesArg,
				product.offer_count));
		openListButtonLabel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(r(), ProductOfferListActivity.class);
				i.setAction(Intent.ACTION_VIEW);
				// Passes productId rather than product.product_id.
				i.putExtra("ARG_PRODUCT", productId);
				P1(i);
			}
		});
	}

	/**
	 * The card is made visible only when properties exist and the list is non-empty. This method
	 * never hides it again, so a reload with no properties leaves the earlier datasheet in place.
	 */
	private void showDatasheet()
	{
		if (X() == null)
		{
			return;
		}

		if (product == null)
		{
			return;
		}

		if(product.properties==null)
		{
			return;
		}

		if(product.properties.propertiesList==null)
		{
			return;
		}

		if(product.properties.propertiesList.size()==0)
		{
			return;
		}

		FrameLayout cardView = (FrameLayout) X()
				.findViewById(R.id.product_datasheet_card);
		cardView.setVisibility(View.VISIBLE);

		LinearLayout datasheetLayout = (LinearLayout) X().findViewById(
				R.id.product_datasheet_container);

		// Prepared before the cut to seven, so the first seven rows come from the already prepared
		// list; subList keeps a view on that list.
		ListUtils.prepareProperties(product.properties.propertiesList);

		List<FilterKey> datasheetItems;
		if(product.properties.propertiesList.size()>7)
		{
			datasheetItems = product.properties.propertiesList.subList(0, 7);
		}
		else
		{
			datasheetItems = product.properties.propertiesList;
		}

		ProductPropertyAdapter adapter = new ProductPropertyAdapter(k(), datasheetItems);

		datasheetLayout.removeAllViews();
		for(int index = 0; index < adapter.getCount(); index++)
		{
			View row = adapter.getView(index, null, null);
			// Rows are appended after the container has been cleared.
			datasheetLayout.addView(row);
		}
	}
}

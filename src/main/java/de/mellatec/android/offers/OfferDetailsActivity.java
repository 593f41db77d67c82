/*
 * Detail screen for one offer. It opens either with a parcelled Offer, and optionally a Product,
 * in the intent, or with an offer id taken from a URI or an offerid extra. Parcelled offers are
 * shown at once. An id starts loadOffer, whose OfferResponseCallback later passes the first
 * returned offer to showOffer. showOffer stores the offer, sets the title, makes sure the details
 * fragment exists, refreshes the offer list and rebuilds the share intent. The share provider
 * exists only after the options menu is created.
 */
package de.mellatec.android.offers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.u;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;
import de.mellatec.android.util.AppUtils;
import de.mellatec.android.syndication.SyndicationRestAdapter;
import de.mellatec.android.syndication.offer.model.Offer;
import de.mellatec.android.syndication.product.model.Product;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferDetailsActivity extends BaseActivity implements OfferListener, OfferClickListener {

    private Offer offer;
    private Product product;
    private ProductOffersFragment offersFragment;
    private OfferDetailsFragment detailsFragment;
    private ShareActionProvider shareProvider;
    
    /**
     * For offer id 42 the URI has the two path segments offer and 42, the only shape handleIntent
     * accepts under this content prefix.
     */
    public static Uri buildOfferUri(long offerId) {
        return Uri.parse("content://de.mellatec.android")
            .buildUpon()
            .appendPath("offer")
            .appendPath(String.valueOf(offerId))
            .build();
    }

    public static Intent createIntentForOfferId(Context context, long offerId) {
        return createIntentForUri(context, buildOfferUri(offerId));
    }

    public static Intent createIntentForUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri, context, OfferDetailsActivity.class);
        return intent;
    }

    /**
     * Passes the offer and product as parcel extras under the keys handleIntent checks first, so
     * the offer is shown without a network call.
     */
    public static Intent createIntentForOffer(Context context, Product product, Offer offer) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(context, OfferDetailsActivity.class);
        intent.putExtra("OfferDetailsActivity.Product", product);
        intent.putExtra("OfferDetailsActivity.Offer", offer);
        return intent;
    }

    /**
     * Always returns a plain-text ACTION_SEND intent. Subject and text are added only once an
     * offer is set, so sharing before loading sends an empty intent. The HTML extra is added only
     * on Jelly Bean or later, and only when the formatted template is not empty.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Intent buildShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        
        if (offer == null) {
            return intent;
        }

        String fullname = offer.getFullName();
        String shareText = getString(R.string.shareOfferTemplate, fullname, offer.shop, offer.clickout_link);

        final String subject = getString(R.string.shareOfferSubjectTemplate, fullname);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        
        // Rich textual content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            String htmlText = getString(R.string.shareOfferHtmlTemplate, fullname, offer.shop, offer.clickout_link);
            if (!TextUtils.isEmpty(htmlText)) {
                intent.putExtra(Intent.EXTRA_HTML_TEXT, Html.fromHtml(htmlText));
            }
        }
        
        return intent;
    }

    /**
     * Shows progress and enqueues an asynchronous request. The callback hides the progress again
     * on every outcome unless the activity is finishing.
     */
    private void loadOffer(String offerId) {
        showProgress();

        OfferResponseCallback callback = new OfferResponseCallback();
        SyndicationRestAdapter.getSyndicationApi(this).getOffer(offerId).enqueue(callback);
    }

    /**
     * Does nothing until onCreateOptionsMenu sets shareProvider, which is why onPrepareOptionsMenu
     * rebuilds the intent once the menu exists.
     */
    private void updateShareIntent(Intent shareIntent) {
        if (shareProvider != null) {
            shareProvider.setShareIntent(shareIntent);
        }
    }

    /**
     * Runs only when the details container exists and there is no saved state. The list container
     * gets a ProductOffersFragment only when a product is known, and a non-empty tag picks the
     * small cell layout; otherwise the container is hidden. The details fragment is built from
     * offer.offer_id, so offer must already be set. An existing fragment is kept only when m0() is
     * true and its type matches.
     */
    private void setupFragments(Bundle savedInstanceState) {
        FragmentManager fm = M();

        View detailsFrame = findViewById(R.id.offerDetailsFragment);
        if (detailsFrame == null) {
            return;
        }

        if (savedInstanceState != null) {
            // Recreating the Activity from a saved instance state? Fragments will be restored by the system.
            return;
        }

        View offerFrame = findViewById(R.id.offerListFragment);
        if (offerFrame != null) {
            Fragment fragment;

            if (product != null) {
                fragment = fm.i0(R.id.offerListFragment);

                if (!TextUtils.isEmpty((String)offerFrame.getTag())) {
                    offersFragment = ProductOffersFragment.newInstanceWithLayout(product, R.layout.offer_cell_small);
                }
                else {
                    offersFragment = ProductOffersFragment.newInstance(product);
                }

                if (fragment == null) {
                    u ft = fm.m();
                    ft.b(R.id.offerListFragment, offersFragment);
                    ft.h();
                }
                else {
                    if (!fragment.m0()) {
                        u ft = fm.m();
                        ft.p(R.id.offerListFragment, offersFragment);
                        ft.h();
                    }
                    else if (fragment instanceof ProductOffersFragment) {
                        offersFragment = (ProductOffersFragment) fragment;
                    }
                }
            }
            else {
                offerFrame.setVisibility(View.GONE);
            }
        }

        Fragment fragment = fm.i0(R.id.offerDetailsFragment);
        detailsFragment = OfferDetailsFragment.newInstance(offer.offer_id);

        if (fragment == null) {
            u ft = fm.m();
            ft.b(R.id.offerDetailsFragment, detailsFragment);
            ft.h();
        }
        else {
            if (!fragment.m0()) {
                u ft = fm.m();
                ft.p(R.id.offerDetailsFragment, detailsFragment);
                ft.h();
            }
            else if (fragment instanceof OfferDetailsFragment) {
                detailsFragment = (OfferDetailsFragment) fragment;
            }
        }

        fm.f0();
    }

    /**
     * The field is set first because setupFragments and buildShareIntent read this.offer, not the
     * argument.
     */
    private void showOffer(Offer offer) {
        this.offer = offer;

        setToolbarTitle(offer.getFullName());
        showDetailsFragment();
        updateOffersFragment();
        updateShareIntent(buildShareIntent());
    }
    
    public static void startOfferDetails(Context context, long offerId) {
        Intent offerIntent = createIntentForOfferId(context, offerId);
        context.startActivity(offerIntent);
    }

    /**
     * Passes null so the saved-state return in setupFragments is skipped. It runs that setup when
     * no details fragment is held or m0() is false, then depends on the details container having
     * produced one.
     */
    private void showDetailsFragment() {
        if (detailsFragment != null) {
            if (!detailsFragment.m0()) {
                setupFragments(null);
            }
        }
        else {
            setupFragments(null);
        }

        detailsFragment.setOffer(offer);
    }

    /**
     * The list fragment gets the product only when the product has at least one offer and the
     * fragment exists.
     */
    private void updateOffersFragment() {
        if (product != null && product.offers != null && product.offers.size() > 0) {
            if (offersFragment != null) {
                offersFragment.setProduct(product);
            }
        }
    }
    
    /**
     * A parcelled offer extra takes precedence over any URI; if it is null, false is returned
     * without checking the URI. Otherwise only ACTION_VIEW is handled. The id is the URI's last
     * segment: under the app-scheme show prefix at any depth, and under the content prefix only
     * with exactly two segments. The offerid extra is read only when the intent has no data.
     * Returns true only when an offer is shown or a load is started.
     */
    @Override
    public boolean handleIntent(Intent intent) {
    	if (intent == null) {
    		return false;
    	}
    	
    	super.handleIntent(intent);

        boolean result = false;

        this.getClass().getSimpleName();
        String.format("handleIntent(%s)", intent.toString());

        if (intent.hasExtra("OfferDetailsActivity.Offer")) {
            Offer offer = intent.getParcelableExtra("OfferDetailsActivity.Offer");
            if (intent.hasExtra("OfferDetailsActivity.Product")) {
                product = intent.getParcelableExtra("OfferDetailsActivity.Product");
            }
            if (offer == null)
                return result;
            showOffer(offer);
            return true;
        }

        if (TextUtils.isEmpty(intent.getAction())) {
            return result;
        }

        if (!intent.getAction().equals(Intent.ACTION_VIEW)) {
            return result;
        }

        String offerId = null;
        Uri data = intent.getData();

        if (data != null && !TextUtils.isEmpty(data.toString())) {
            if (data.toString().startsWith("app://de.mellatec.android/show/angebot")) {
                offerId = intent.getData().getLastPathSegment();
            }
            else if (data.toString().startsWith("content://de.mellatec.android")) {
                if (data.getPathSegments().size() == 2) {
                    offerId = intent.getData().getLastPathSegment();
                }
            }
        }
        else if (intent.hasExtra("offerid") && !TextUtils.isEmpty(intent.getStringExtra("offerid"))) {
            offerId = intent.getStringExtra("offerid");
        }

        if (TextUtils.isEmpty(offerId)) {
            return result;
        }

        loadOffer(offerId);
        result = true;

        return result;
    }

    @Override
    protected boolean handleBackPressed() {
    	// Does not consume back, so the default back handling closes the screen.
        return false;
    }

    /**
     * The offer is shown or loaded from the launch intent; the fragments are created later by
     * showOffer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.offer_activity;
    }

    /**
     * shareProvider stays null when the menu has no share item, and updateShareIntent then does
     * nothing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.actionbar_offerdetailsactivity, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_share_offer);
        if (menuItem != null) {
            shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menuItem);
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateShareIntent(buildShareIntent());
        return true;
    }

    @Override
    public void onOfferChanged(Offer offer) {
        // Update the title of the toolbar
        setToolbarTitle(offer.getFullName());
    }

    /**
     * The selected offer from the list becomes the current one, so sharing follows it. The details
     * fragment is updated only when its m0 check is true.
     */
    @Override
    public void onOfferSelected(Offer offer) {
        this.offer = offer;

        // Update share offer menu item
        updateShareIntent(buildShareIntent());

        if (detailsFragment != null && detailsFragment.m0()) {
            // Update OfferDetailsFragment
            detailsFragment.setOffer(offer);
        }
    }
    
    /**
     * Each path that touches the UI first checks whether the activity is finishing.
     */
    public class OfferResponseCallback implements Callback<ArrayList<Offer>> {
        @Override
        public void onFailure(final Call<ArrayList<Offer>> call, Throwable t) {
        	if(AppUtils.isActivityFinishing(OfferDetailsActivity.this)) return;
        	
        	hideProgress();
            Toast.makeText(OfferDetailsActivity.this, "Fehler beim Abruf der Angebotsdaten!", Toast.LENGTH_SHORT).show();
            showErrorView(null);
        }

        /**
         * A successful body with at least one offer shows the first one, and a null or empty body
         * only shows a toast. A failed HTTP status goes to onFailure with a null throwable, which
         * shows the error toast and error view.
         */
        @Override
        public void onResponse(Call<ArrayList<Offer>> call, Response<ArrayList<Offer>> response) {
            String message = "Keine Angebotsdaten gefunden!";

            if (response.isSuccessful()) {
            	
            	if(AppUtils.isActivityFinishing(OfferDetailsActivity.this)) {
        			return;
        		}
            	
            	hideProgress();

                ArrayList<Offer> offers = response.body();

                if ((offers != null) && (offers.size() != 0)) {
                    showOffer(offers.get(0));
                    return;
                }
                else {
                    Toast.makeText(OfferDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            else {
                onFailure(call, null);
            }
        }
        
    }
}

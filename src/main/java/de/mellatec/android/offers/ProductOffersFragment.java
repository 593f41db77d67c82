/*
 * Shows the offers of one product in a list and loads them from the syndication API. A product
 * from the arguments reaches setProduct in onCreateView, which calls loadOffers; OffersCallback
 * then replaces product with the first product of the response and builds the adapter in
 * setupOfferList. The sort key and display flag read at load time are kept so that P0 can reload
 * when the stored sort key changed, or only redraw when just the flag changed. Taps open either
 * offer details or the offer's clickout link, and selectedPosition keeps the last tapped row for
 * restoreSelection.
 */
package de.mellatec.android.offers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.mellatec.android.MellatecApplication;
import de.mellatec.android.CategoryReceiver;
import de.mellatec.android.R;
import de.mellatec.android.analytics.Analytics;
import de.mellatec.android.cache.CacheManager;
import de.mellatec.android.products.ProductDetailListener;
import de.mellatec.android.syndication.SyndicationRestAdapter;
import de.mellatec.android.syndication.offer.model.Offer;
import de.mellatec.android.syndication.product.model.Product;
import de.mellatec.android.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductOffersFragment extends BaseOffersFragment implements CategoryReceiver<Product> {

    /**
     * Sent as the product_offers parameter with every load.
     */
    private static final Integer OFFERS_PER_PAGE = 100;

    protected ProductDetailListener productHost;
    protected OfferClickListener offerClickListener;

    /**
     * Captured by loadOffers; P0 compares the currently stored sort key and display flag with
     * these to choose between a new request and a plain redraw.
     */
    private String sortKey;
    private boolean lastFlagValue;
    /**
     * Set in onAttach only when the application context is a MellatecApplication; loadOffers calls
     * b() before each request and every OffersCallback path calls a() once.
     */
    private h.q.a.b.a loadingTracker;

    private OfferAdapter offerAdapter;
    /**
     * -1 means no row has been tapped yet, and restoreSelection then does nothing.
     */
    private int selectedPosition = -1;

    /**
     * Preselects the index of the stored sort key and, on a pick, stores AppUtils.sortKeys at the
     * same index, so sortLabels and sortKeys must stay in the same order.
     */
    private void showSortDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(k(), R.style
                .Theme_Mellatec_Blue_AlertDialog);

        int selected = AppUtils.getSortIndex(
                AppUtils.getSortKey(k()));

        builder.setTitle(R.string.sort_actionitem)
                .setSingleChoiceItems(AppUtils.sortLabels, selected, new
                        DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        AppUtils.setSortKey(k(),
                                AppUtils.sortKeys[which]);

                        // loadOffers rereads the stored key into sortKey, so a later P0 sees no
                        // change and does not load a second time.
                        loadOffers();
                    }
                });

        builder.create().show();
    }

    /**
     * Shared by both factories; C1 receives the bundle that onCreateView and setupOfferList later
     * read back by key.
     */
    private static ProductOffersFragment createFragment(Bundle args) {

        ProductOffersFragment fragment = new ProductOffersFragment();
        fragment.C1(args);

        return fragment;
    }

    public static ProductOffersFragment newInstance(Product product) {

        Bundle args = new Bundle();
        args.putParcelable("ProductActivity.Product", product);
        return createFragment(args);
    }

    public static ProductOffersFragment newInstanceWithLayout(
            Product product,
            int cellLayoutId) {

        Bundle args = new Bundle();
        args.putParcelable("ProductActivity.Product", product);
        // Read in setupOfferList; without this key setCellLayout is never called on the adapter.
        args.putInt("ProdouctOffersFragment.OfferCellLayout", cellLayoutId);
        return createFragment(args);
    }

    /**
     * Runs after each successful load: builds a new adapter for the current product, wires the
     * details button, applies the optional cell layout, passes the adapter to W1 and, when the
     * intent carries an offer, scrolls to and checks that offer's row. Returns early when k() is
     * null.
     */
    private void setupOfferList() {

        if (k() == null) {

            return;
        }

        offerAdapter = new OfferAdapter(
                k(),
                product);

        offerAdapter.setOnDetailsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Maps the tapped button back to its row; INVALID_POSITION means the view is not
                // part of the list, so the click is ignored.
                int position = listView.getPositionForView(v);
                if(position == ListView.INVALID_POSITION){
                    return;
                }
                showOfferDetails(position);
                selectedPosition = position;
            }
        });
        
        if (p() != null && p().containsKey("ProdouctOffersFragment.OfferCellLayout")) {

            int layoutId = p().getInt(
                    "ProdouctOffersFragment.OfferCellLayout",
                    R.layout.offer_cell);

            offerAdapter.setCellLayout(layoutId);
        }

        W1(offerAdapter);

        Intent intent = k().getIntent();

        if (intent.hasExtra("OfferDetailsActivity.Offer")) {

            Offer extraOffer = intent.getParcelableExtra("OfferDetailsActivity.Offer");
            // Row of the offer the intent carries, looked up in the freshly loaded offers and used
            // both to scroll and to check the row.
            int position = product.offers.indexOf(extraOffer);

            listView.setSelection(position);
            listView.setItemChecked(position, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        switch (itemId) {

            case R.id.menu_sort:

                this.showSortDialog();

                return true;

            default:{

                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void P0() {
        super.P0();

        String newSortKey = AppUtils.getSortKey(k());
        boolean newFlagValue = AppUtils.getDisplayFlag(k());

        // A changed sort key needs a new request, while a changed flag alone only redraws existing
        // rows; if both changed, the reload branch wins. Example: loaded with "price", now stored
        // "total_price", so reloadOffers runs.
        if(product != null && !newSortKey.equals(sortKey)){
            reloadOffers();
        } else if (newFlagValue != lastFlagValue && offerAdapter != null) {
            offerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Tablet layouts show details for the tapped row; other layouts go straight to the shop's
        // clickout link. The row is remembered in both cases.
        if (N().getBoolean(R
                .bool.isTabletLayout)) {
            showOfferDetails(position);
        } else {
            openClickoutLink(position);
        }
        selectedPosition = position;
    }

    @Override
    public void restoreSelection() {
        if(selectedPosition == -1)
            return;
        AppUtils.selectListPosition(k(), listView, selectedPosition);
    }

    /**
     * Captures the current sort settings, shows the loading indicator and requests the product by
     * id with its offers; the result arrives in OffersCallback. Requires product to be set.
     */
    public void loadOffers() {

        sortKey = AppUtils.getSortKey(k());
        lastFlagValue = AppUtils.getDisplayFlag(k());

        showLoadingIndicator();

        ProductOffersFragment.OffersCallback callback;
        callback = new ProductOffersFragment.OffersCallback();

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(
                "id",
                String.valueOf(product.product_id));
        parameters.put(
                "product_offers",
                String.valueOf(OFFERS_PER_PAGE));
        // Sorting is sent only for a non-empty key that getSortIndex recognises; e.g. "price" adds
        // product_offers_sorting=price, while the rating key also adds a descending direction.
        if (sortKey != null && !sortKey.isEmpty() && AppUtils.getSortIndex(sortKey) >= 0) {
            parameters.put(
                    "product_offers_sorting",
                    sortKey);
            if ("shop_userreview_rating".equals(sortKey)) {
                parameters.put(
                        "product_offers_sorting_direction",
                        "desc");
            }
        }
        loadingTracker.b();
        SyndicationRestAdapter.getSyndicationApi(k()).getProduct(
                parameters).enqueue(callback);
    }

    @Override
    public void o0(Bundle savedInstanceState) {
        super.o0(savedInstanceState);

        // Single choice mode lets setItemChecked mark the offer shown in the details screen.
        if (k() instanceof OfferDetailsActivity) {

            listView.setChoiceMode(
                    AbsListView.CHOICE_MODE_SINGLE);
        }
    }

    /**
     * Records the clickout in Analytics, then opens the offer's clickout_link with an ACTION_VIEW
     * intent; position indexes product.offers.
     */
    protected void openClickoutLink(int position) {

        if (k() == null) {

            return;
        }

        Offer offer = product.offers.get(position);

        Analytics.getInstance().trackClickout(r(), offer);

        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(offer.clickout_link));

        k().startActivity(intent);
    }

    /**
     * Inside OfferDetailsActivity the row is checked and the listener receives the offer, so the
     * user stays on that screen; elsewhere an intent for OfferDetailsActivity carrying product and
     * offer is passed to P1.
     */
    protected void showOfferDetails(int position) {
        Offer offer = product.offers.get(position);

        Analytics.getInstance().trackOfferDetails(r(), offer);

        if (k() instanceof OfferDetailsActivity) {
            listView.setItemChecked(position, true);
            if(offerClickListener != null) {
                offerClickListener.onOfferSelected(offer);
            }
        } else {
            Intent intent = OfferDetailsActivity.createIntentForOffer(k(),
                    product, offer);

            P1(intent);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Each host interface is optional and is picked up only when the activity implements it;
        // the instanceof checks guard the casts, and a ClassCastException is caught and ignored.
        try {

            if (activity instanceof ProductDetailListener) {
                this.productHost = (ProductDetailListener)activity;
            }

            if (activity instanceof OfferClickListener) {
                this.offerClickListener = (OfferClickListener)activity;
            }

            if (activity.getApplicationContext() instanceof
                    MellatecApplication) {

                loadingTracker = (h.q.a.b.a) ((MellatecApplication) activity
                        .getApplicationContext())
                        .getLoadingTracker();
            }
        } catch (ClassCastException e) {
        }
    }

    /**
     * Reruns setProduct with the same product, which requests the offers again and notifies
     * productHost again.
     */
    protected boolean reloadOffers() {

        setProduct(
                product);

        return true;
    }

    /**
     * Stores the product, starts loading its offers and tells productHost; the product from the
     * response later replaces this one without another notification.
     */
    @Override
    public void setProduct(Product product) {

        this.product = product;

        loadOffers();

        notifyProductChanged();
    }

    protected void notifyProductChanged() {

        if (productHost != null) {

            productHost.onProductChanged(
                    product);
        }
    }

    @Override
    public void u0(Bundle savedInstanceState) {

        super.u0(savedInstanceState);

        if (k() == null) {

            return;
        }

        // Hands the current product to CacheManager whenever k() is not null.
        CacheManager.getInstance(k().getApplicationContext()).setCurrentProduct(
                product);
    }

    @Override
    public void onCreateOptionsMenu(
            Menu menu,
            MenuInflater inflater) {

        super.onCreateOptionsMenu(
                menu,
                inflater);

        inflater.inflate(
                R.menu.actionbar_productofferlist,
                menu);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        super.onCreateView(
                inflater,
                container,
                savedInstanceState);
        E1(
                true);

        Bundle args = p();

        // The product argument triggers the first load; without it no request is made until
        // setProduct is called.
        if (args != null) {

            if (args.containsKey("ProductActivity.Product")) {

                Product product = args.getParcelable("ProductActivity.Product");

                setProduct(
                        product);
            }
        }

        return rootView;
    }

    /**
     * Both callback methods call loadingTracker.a() exactly once to pair the b() from loadOffers,
     * then stop early if the activity is unavailable.
     */
    public class OffersCallback implements Callback<ArrayList<Product>> {

        @Override
        public void onFailure(
                Call<ArrayList<Product>> call,
                Throwable t) {

            loadingTracker.a();

            if (AppUtils.isActivityUnavailable(k())) {

                return;
            }

            hideLoadingIndicator();

            Toast.makeText(k(), "Fehler beim Abruf der Angebotsdaten!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(
                Call<ArrayList<Product>> call,
                Response<ArrayList<Product>> response) {

            if (!response.isSuccessful()) {

                // An error status takes the failure path with a null Throwable, so it gets the
                // same toast.
                onFailure(call, null);

                return;
            }

            loadingTracker.a();

            if (AppUtils.isActivityUnavailable(k())) {

                return;
            }

            hideLoadingIndicator();

            ArrayList<Product> products = response.body();

            // An empty result shows the same error toast as a failure and leaves the list as it
            // was.
            if (products.isEmpty()) {

                Toast.makeText(k(), "Fehler beim Abruf der Angebotsdaten!", Toast.LENGTH_SHORT).show();

                return;
            }

            // Only the first product is used; it replaces the fragment's product, so later taps
            // index its offers.
            Product responseProduct = (Product)products.get(0);

            ProductOffersFragment.this.product = responseProduct;
            ProductOffersFragment.this.product.offers = responseProduct.offers;

            setupOfferList();
        }
    }
}

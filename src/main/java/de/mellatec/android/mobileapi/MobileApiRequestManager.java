/*
 * Keeps the server's price alarms and price trends in step with products cached on the device,
 * using Retrofit calls to a mobile API. The create and delete methods first change the product's
 * local registration flags, then send the request when the device is online and has a device id.
 * When offline, or when a request fails, they mark the product with a pending action that
 * handlePendingRequests replays later. A one-off migration registers the user and device, or
 * reuses the stored user id, then re-creates every registered alert in batches and sets a
 * preference flag once all batches have succeeded. The singleton holds a map from product id to
 * the product of the latest request, which the callbacks use to mark or clear pending actions.
 */
package de.mellatec.android.mobileapi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orm.SugarRecord;

import de.mellatec.android.R;
import de.mellatec.android.data.CacheManager;
import de.mellatec.android.data.DeviceIdentity;
import de.mellatec.android.mobileapi.pricealert.CreatePriceAlertTrendArgs;
import de.mellatec.android.mobileapi.pricealert.DeleteAllArgs;
import de.mellatec.android.mobileapi.pricealert.DeleteArgs;
import de.mellatec.android.mobileapi.pricealert.ManyPriceAlertsTrendsArgs;
import de.mellatec.android.mobileapi.pricealert.ManyPriceAlertsTrendsResult;
import de.mellatec.android.mobileapi.pricealert.PriceAlertTrendResult;
import de.mellatec.android.mobileapi.pricealert.UserArgs;
import de.mellatec.android.mobileapi.pricealert.UserResult;
import de.mellatec.android.syndication.SyndicationRestAdapter;
import de.mellatec.android.syndication.product.model.Product;
import de.mellatec.android.syndication.search.SearchQuery;
import de.mellatec.android.util.AppUtils;
import de.mellatec.android.util.ConnectivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MobileApiRequestManager {
    private static final String TAG = "MAPIRM";
    /**
     * Preference key for the device id returned by user registration; it is written in
     * UserResultCallback and read back in registerUserAndDevice.
     */
    private static final String PREF_MAPI_DEVICE_ID = "PREF_MAPI_DEVICE_ID";

    public static final String PREF_MAPI_USER_ID = "PREF_MAPI_USER_ID";
    static final String PREF_MAPI_ALERT_MIGRATION_COMPLETE = "PREF_MAPI_ALERT_MIGRATION_COMPLETE";

    private static MobileApiRequestManager instance;
    /**
     * Keyed by the product id as a string. createAlert and deleteAlert put the product in after
     * enqueuing, a later request for the same id replaces the entry, and the callbacks look the
     * product up here to set or clear its pending flags.
     */
    private HashMap<String, Product> temporaryProductsHashMap = new HashMap<>();

    public static MobileApiRequestManager getInstance() {
        if (instance == null) {
            instance = new MobileApiRequestManager();
        }
        return instance;
    }

    /**
     * Registers a trend for every noted product in one batch request. It returns early when the
     * context is null, when no user id is stored, or when nothing is noted. Its callback keeps the
     * default count of one batch, so a single successful answer sets the migration flag.
     */
    public void createPriceTrendsForAllNotedProducts(final Context context) {
        if (context == null) {
            return;
        }
        final String userId = AppUtils.getPreferences(context).getString(PREF_MAPI_USER_ID, null);
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final CacheManager cacheManager = CacheManager.getInstance(context);
        final List<Product> products = cacheManager.getNotedProducts();
        if (products == null || products.size() == 0) {
            return;
        }

        final String appVersion = AppUtils.getAppVersion(context);

        ArrayList<CreatePriceAlertTrendArgs.CreateParams> params = new ArrayList<>();
        for (Product product : products) {
            // Trends carry a null threshold.
            params.add(new CreatePriceAlertTrendArgs.CreateParams(userId, product.product_id, null, "trend", product.isPriceAlarmWithShipping, appVersion));
        }
        ManyPriceAlertsTrendsArgs args = new ManyPriceAlertsTrendsArgs(userId, params);

        Callback<ManyPriceAlertsTrendsResult> callback = new ManyPriceAlertsTrendsResultCallback(context);
        MobileApiRetrofitAdapter.getInstance(context.getApplicationContext()).getMobileApi().createManyPriceAlertsTrends(args).enqueue(callback);
    }

    /**
     * On a successful response with a body, sets the migration flag once each of its batches has
     * succeeded; from then on migratePriceAlarmsTrends does nothing. Failures leave the flag
     * unset, so the next migration call tries again.
     */
    private static class ManyPriceAlertsTrendsResultCallback implements Callback<ManyPriceAlertsTrendsResult> {
        private Context context;
        // The batches that report to this callback; the flag waits for the last success.
        private int batches = 1;

        private ManyPriceAlertsTrendsResultCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onResponse(Call<ManyPriceAlertsTrendsResult> call, Response<ManyPriceAlertsTrendsResult> response) {
            if (!response.isSuccessful()) {
                return;
            }
            ManyPriceAlertsTrendsResult body = response.body();
            if (body == null || --batches > 0) {
                return;
            }
            AppUtils.getPreferences(context).edit().putBoolean(PREF_MAPI_ALERT_MIGRATION_COMPLETE, true).apply();
        }

        @Override
        public void onFailure(Call<ManyPriceAlertsTrendsResult> call, Throwable t) {

        }
    }

    public void deleteAllPriceTrends(Context context) {
        // A null product with isPriceAlarm false makes deleteAlert remove every trend of the
        // stored user in one request.
        deleteAlert(context, null, false);
    }

    public void createPriceTrend(Context context, Product product) {
        createAlert(context, product, false, true);
    }

    public void createPriceAlarm(Context context, Product product, boolean displayToast) {
        createAlert(context, product, displayToast, false);
    }

    /**
     * Both public create methods use this; isTrend picks "trend" or "alert". The registration
     * flags are set and the product is cached before any connectivity check, so local state shows
     * the new registration even when the request is only queued.
     */
    private void createAlert(final Context context, final Product product, final boolean displayToast, final boolean isTrend) {
        if (!DeviceIdentity.getInstance().isEnabled(context)) {
            return;
        }
        if (product == null) {
            return;
        }

        // The two registration flags are set opposite to each other here: registering an alarm
        // clears the trend flag, and the other way round.
        product.isRegisteredForPriceAlarm = !isTrend;
        product.isRegisteredForPriceTrend = isTrend;

        final String registrationId = DeviceIdentity.getDeviceId(context);

        final CacheManager cacheManager = CacheManager.getInstance(context);
        cacheManager.saveProduct(product);

        if (ConnectivityUtils.isOnline(context) && !registrationId.equals("")) {
            Callback<PriceAlertTrendResult> callback = new Callback<PriceAlertTrendResult>() {
                @Override
                public void onResponse(Call<PriceAlertTrendResult> call, Response<PriceAlertTrendResult> response) {
                    // A non-2xx answer is wrapped in HttpException and routed into onFailure, so
                    // HTTP errors and transport errors are both recorded and queued in the same
                    // way.
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<PriceAlertTrendResult> call, Throwable t) {
                    FirebaseCrashlytics.getInstance().recordException(t);

                    // Only a product found in the temporary map gets marked pending; see
                    // addAlertActionToPendingQueue.
                    addAlertActionToPendingQueue(product, !isTrend);
                }
            };
            CreatePriceAlertTrendArgs args;
            String userId = AppUtils.getPreferences(context).getString(PREF_MAPI_USER_ID, null);
            final String appVersion = AppUtils.getAppVersion(context);
            // The alarm threshold is cast to int, which drops the fraction: a threshold of 99.99
            // is sent as 99.
            if (!isTrend) {
                // pricealarm: always include threshold
                args = new CreatePriceAlertTrendArgs(userId, product.product_id, (int) product.priceThreshold, "alert", product.isPriceAlarmWithShipping, appVersion);
            } else {
                // pricetrend: never include threshold
                args = new CreatePriceAlertTrendArgs(userId, product.product_id, null, "trend", product.isPriceAlarmWithShipping, appVersion);
            }
            MobileApiRetrofitAdapter.getInstance(context.getApplicationContext()).getMobileApi().createPriceAlertTrend(args).enqueue(callback);
            // This entry is what the failure callback finds when it marks the product pending.
            temporaryProductsHashMap.put("" + product.product_id, product);
            // no Toast for pricetrends:
            if (!isTrend && displayToast) {
                Toast.makeText(context, context.getString(R.string.pricealarm_set_toast, product.getFullName()), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when offline or when there is no device id. Without a device id, alarms get
            // an error toast, and the code then still falls through to the pending marking below.
            if (registrationId.equals("")) {
                if (!isTrend && displayToast) {
                    Toast.makeText(context, context.getString(R.string.priceAlarmError, product.getFullName()), Toast.LENGTH_LONG).show();
                }
            }
            // Exactly one pending flag is set, matching the registration flag, which tells
            // handlePendingRequests whether to replay an alarm or a trend.
            product.pendingPriceAlarmAction = !isTrend;
            product.pendingPriceTrendAction = isTrend;
            product.save();
            // no Toast for pricetrends:
            if (!isTrend && displayToast) {
                Toast.makeText(context, context.getString(R.string.pricealarm_set_offline_toast, product.getFullName()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Marks the stored copy in the map, not the argument. For example, a failed alarm for product
     * 42 sets pendingPriceAlarmAction true and pendingPriceTrendAction false on entry "42" and
     * saves it. A product without an entry is left unchanged.
     */
    private void addAlertActionToPendingQueue(final Product product, boolean isPriceAlarm) {
        if (product == null) {
            return;
        }
        if (temporaryProductsHashMap.keySet().contains(String.valueOf(product.product_id))) {
            Product productFromTemporaryList = temporaryProductsHashMap.get(String.valueOf(product.product_id));
            productFromTemporaryList.pendingPriceAlarmAction = isPriceAlarm;
            productFromTemporaryList.pendingPriceTrendAction = !isPriceAlarm;
            productFromTemporaryList.save();
        }
    }

    /**
     * Replays queued actions only when the device identity is enabled and the device is online.
     * For each product with a pending alarm, its registration flag decides between re-creating the
     * alarm and deleting it; trends are handled the same way. Each pending flag is cleared in
     * memory after its request is sent, and all products of one kind are saved in a single
     * transaction.
     */
    public void handlePendingRequests(Context context) {
        if (context == null) {
            return;
        }
        if (!DeviceIdentity.getInstance().isEnabled(context)) {
            return;
        }
        if (ConnectivityUtils.isOnline(context)) {
            // Compares the boolean column against "1" to select products whose flag is set.
            List<Product> pendingPriceAlarmActionProducts = SugarRecord.find(Product.class, "pending_price_alarm_action = ?", "1");
            for (Product product : pendingPriceAlarmActionProducts) {
                if (product.isRegisteredForPriceAlarm) {
                    createPriceAlarm(context, product, false);
                } else {
                    deleteAlert(context, product, true);
                }
                product.pendingPriceAlarmAction = false;
            }
            SugarRecord.saveInTx(pendingPriceAlarmActionProducts);

            List<Product> pendingPriceTrendActionProducts = SugarRecord.find(Product.class, "pending_price_trend_action = ?", "1");
            for (Product product : pendingPriceTrendActionProducts) {
                if (product.isRegisteredForPriceTrend) {
                    createPriceTrend(context, product);
                } else {
                    deleteAlert(context, product, false);
                }
                product.pendingPriceTrendAction = false;
            }
            SugarRecord.saveInTx(pendingPriceTrendActionProducts);
        }
    }

    /**
     * A null product deletes every alert of one kind for the stored user; a non-null product
     * deletes that product's entry. isPriceAlarm picks the kind, whether toasts appear, and which
     * pending flag is set when the request fails or cannot be sent.
     */
    public void deleteAlert(final Context context, final Product product, final boolean isPriceAlarm) {
        String registrationId = DeviceIdentity.getDeviceId(context);
        if (ConnectivityUtils.isOnline(context) && !registrationId.equals("")) {
            if (product == null) {
                // If deleting everything fails, every cached product is marked pending for that
                // kind. Because the registration flags are cleared below, handlePendingRequests
                // later replays these as deletes.
                Callback<ManyPriceAlertsTrendsResult> callback = new Callback<ManyPriceAlertsTrendsResult>() {
                    @Override
                    public void onResponse(Call<ManyPriceAlertsTrendsResult> call, Response<ManyPriceAlertsTrendsResult> response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ManyPriceAlertsTrendsResult> call, Throwable t) {
                        String.format("failed to delete all %s!", isPriceAlarm ? "pricealarms" : "pricetrends");
                        // mark all cached products for a pending delete
                        final CacheManager cacheManager = CacheManager.getInstance(context);
                        List<Product> products = cacheManager.getAllProducts();
                        for (Product product2 : products) {
                            product2.pendingPriceAlarmAction = isPriceAlarm;
                            product2.pendingPriceTrendAction = !isPriceAlarm;
                        }
                        SugarRecord.updateInTx(products);
                    }
                };
                // Without a stored user id the method returns before the request is sent and
                // before any local flags change.
                String userId = AppUtils.getPreferences(context).getString(PREF_MAPI_USER_ID, null);
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                DeleteAllArgs args = new DeleteAllArgs(userId, isPriceAlarm ? "alert" : "trend");
                MobileApiRetrofitAdapter.getInstance(context.getApplicationContext()).getMobileApi().deleteAllPriceAlertsTrends(args).enqueue(callback);

                // clear the registration flags of all cached products
                final CacheManager cacheManager = CacheManager.getInstance(context);
                List<Product> products = cacheManager.getAllProducts();
                for (Product product2 : products) {
                    product2.isRegisteredForPriceAlarm = false;
                    product2.isRegisteredForPriceTrend = false;
                }
                SugarRecord.updateInTx(products);
            } else {
                product.isRegisteredForPriceAlarm = false;
                product.isRegisteredForPriceTrend = false;
                // The callback is raw because the result body is never read.
                Callback callback = new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, null);
                            return;
                        }
                        // On success the map entry is removed. Its pending flags are cleared and
                        // saved only if the cache still holds the product, and the alarm toast
                        // shows only when an entry was found.
                        String productId = String.valueOf(product.product_id);
                        if (temporaryProductsHashMap.keySet().contains(productId)) {
                            Product storedProduct = temporaryProductsHashMap.remove(productId);
                            final CacheManager cacheManager = CacheManager.getInstance(context);
                            boolean isSaved = cacheManager.containsProduct(productId);
                            if (isSaved) {
                                storedProduct.pendingPriceAlarmAction = false;
                                storedProduct.pendingPriceTrendAction = false;
                                storedProduct.save();
                            }
                            // no Toast for pricetrends:
                            if (isPriceAlarm) {
                                Toast.makeText(context, context.getString(R.string.pricealarm_unset_toast, product.getFullName()), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // On failure the map entry is marked pending for the deleted kind, so
                        // handlePendingRequests retries the delete.
                        String productId = String.valueOf(product.product_id);
                        if (temporaryProductsHashMap.keySet().contains(productId)) {
                            Product storedProduct = temporaryProductsHashMap.get(productId);
                            storedProduct.pendingPriceAlarmAction = isPriceAlarm;
                            storedProduct.pendingPriceTrendAction = !isPriceAlarm;
                            storedProduct.save();
                        }
                    }
                };
                // Returns before the request when no user id is stored; the registration flags are
                // then cleared in memory only, without being saved.
                String userId = AppUtils.getPreferences(context).getString(PREF_MAPI_USER_ID, null);
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                DeleteArgs args = new DeleteArgs(userId, String.valueOf(product.product_id));
                MobileApiRetrofitAdapter.getInstance(context.getApplicationContext()).getMobileApi().deletePriceAlertTrend(args).enqueue(callback);
                temporaryProductsHashMap.put("" + product.product_id, product);
            }
        } else {
            // Reached when offline or when there is no device id. Without a device id nothing is
            // queued; only an error toast for alarms is shown.
            if (TextUtils.isEmpty(registrationId)) {
                // no Toast for pricetrends:
                if (isPriceAlarm) {
                    Toast.makeText(context, context.getString(R.string.priceAlarmDeleteError), Toast.LENGTH_LONG).show();
                }
                return;
            } else {
                // Offline with a device id: registrations are cleared and the pending flag for the
                // kind is set, so handlePendingRequests deletes them once the device is online
                // again.
                if (product == null) {
                    // mark all cached products for a pending delete
                    final CacheManager cacheManager = CacheManager.getInstance(context);
                    List<Product> products = cacheManager.getAllProducts();
                    for (Product product2 : products) {
                        product2.isRegisteredForPriceAlarm = false;
                        product2.isRegisteredForPriceTrend = false;
                        product2.pendingPriceAlarmAction = isPriceAlarm;
                        product2.pendingPriceTrendAction = !isPriceAlarm;
                    }
                    SugarRecord.updateInTx(products);
                } else {
                    product.isRegisteredForPriceAlarm = false;
                    product.isRegisteredForPriceTrend = false;
                    product.pendingPriceAlarmAction = isPriceAlarm;
                    product.pendingPriceTrendAction = !isPriceAlarm;
                    product.save();
                    // no Toast for pricetrends:
                    if (isPriceAlarm) {
                        Toast.makeText(context, context.getString(R.string.pricealarm_unset_offline_toast, product.getFullName()), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Builds the batch for alarms that include shipping, sending each threshold reduced by the
     * shipping cost. A product is skipped when it has no offers or its first offer has empty
     * shipping_costs; unparseable costs count as 0.
     */
    private void createManyPriceAlertsTrendsWithShippingWorkaround(Context context, String userId, ArrayList<Product> products, Callback<ManyPriceAlertsTrendsResult> callback) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (products == null || products.size() == 0) {
            return;
        }
        final String appVersion = AppUtils.getAppVersion(context);

        ArrayList<CreatePriceAlertTrendArgs.CreateParams> params = new ArrayList<CreatePriceAlertTrendArgs.CreateParams>();
        for (Product product : products) {
            // Uses the first offer; handleAlertsWithShippingCosts requests offers sorted by price.
            if (!product.hasOffers() || TextUtils.isEmpty(product.offers.get(0).shipping_costs)) {
                continue;
            }
            String type = product.isRegisteredForPriceAlarm ? "alert" : "trend";
            float shipping_costs = 0;
            try {
                shipping_costs = Float.parseFloat(product.offers.get(0).shipping_costs);
            } catch (NumberFormatException ignored) {
            }

            // Example: priceThreshold 149.90 becomes 149, and shipping "4.95" parses to 4.95, is
            // cast to 4, and leaves 145. Trends keep a null threshold, so nothing is subtracted.
            Integer threshold = product.isRegisteredForPriceAlarm ? (int) product.priceThreshold : null;
            if (shipping_costs > 0 && threshold != null) {
                threshold -= (int) shipping_costs;
            }
            CreatePriceAlertTrendArgs.CreateParams param = new CreatePriceAlertTrendArgs.CreateParams(userId, product.product_id, threshold, type, product.isPriceAlarmWithShipping, appVersion);
            params.add(param);
        }
        ManyPriceAlertsTrendsArgs args = new ManyPriceAlertsTrendsArgs(userId, params);

        MobileApiRetrofitAdapter.getInstance(context.getApplicationContext()).getMobileApi().createManyPriceAlertsTrends(args).enqueue(callback);
    }

    /**
     * The migration step. With no registered products, the callback gets an empty success
     * directly, which takes its default single batch to zero and sets the flag without any
     * request.
     */
    private void createManyPriceAlertsTrends(Context context, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        List<Product> products = CacheManager.getInstance(context).getRegisteredProducts();
        if (products == null || products.size() == 0) {
            new ManyPriceAlertsTrendsResultCallback(context).onResponse(null, Response.success(new ManyPriceAlertsTrendsResult()));
            return;
        }

        ArrayList<CreatePriceAlertTrendArgs.CreateParams> params = new ArrayList<>();
        ArrayList<Product> alertsWithShippingCosts = new ArrayList<>();

        final String appVersion = AppUtils.getAppVersion(context);

        for (Product product : products) {
            // Alarms with shipping go to a separate batch sent only after fresh offers are
            // fetched.
            if (product.isPriceAlarmWithShipping) {
                // alerts with shipping costs are created with threshold - shipping cost
                alertsWithShippingCosts.add(product);
                continue;
            }
            String type = product.isRegisteredForPriceAlarm ? "alert" : "trend";
            Integer threshold = product.isRegisteredForPriceAlarm ? (int) product.priceThreshold : null;
            CreatePriceAlertTrendArgs.CreateParams param = new CreatePriceAlertTrendArgs.CreateParams(userId, product.product_id, threshold, type, product.isPriceAlarmWithShipping, appVersion);
            params.add(param);
        }
        // Both batches report to one callback, so the migration flag is set once each batch sent
        // here has succeeded.
        final ManyPriceAlertsTrendsResultCallback callback = new ManyPriceAlertsTrendsResultCallback(context);
        // Counts the batches that will report. For example, 3 plain products and 2 with shipping
        // give 2, so the first success leaves 1 and the second sets the flag. Every product falls
        // into one of the two lists, so the count is at least 1.
        callback.batches = (params.size() > 0 ? 1 : 0) + (alertsWithShippingCosts.size() > 0 ? 1 : 0);
        if (params.size() > 0) {
            ManyPriceAlertsTrendsArgs args = new ManyPriceAlertsTrendsArgs(userId, params);

            MobileApiRetrofitAdapter.getInstance(context.getApplicationContext()).getMobileApi().createManyPriceAlertsTrends(args).enqueue(callback);
        }
        // Also called with an empty list, in which case it returns at once.
        handleAlertsWithShippingCosts(context, userId, alertsWithShippingCosts, callback);
    }

    /**
     * Fetches current offers for all given products in one search by their joined ids, saves them
     * to the cache, then sends the shipping batch to the migration callback. If the fetch fails or
     * returns nothing, that batch is never sent, the callback's count never reaches zero, and the
     * migration flag stays unset.
     */
    private void handleAlertsWithShippingCosts(final Context context, final String userId, ArrayList<Product> products, final Callback<ManyPriceAlertsTrendsResult> migrationCallback) {
        if (products == null || products.size() == 0) {
            return;
        }
        final String list_of_ids = AppUtils.joinProductIds(products);

        // fetch shipping costs via api call
        SearchQuery query = new SearchQuery();
        query.params.put("id", list_of_ids);
        query.name = list_of_ids;
        query.params.put("product_offers", "1");
        query.params.put("product_offers_sorting", "price");
        query.params.put("product_properties", "0");

        Callback<ArrayList<Product>> callback = new Callback<ArrayList<Product>>() {
            @Override
            public void onResponse(Call<ArrayList<Product>> call, Response<ArrayList<Product>> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                final ArrayList<Product> products = response.body();
                if (products == null || products.size() == 0) {
                    return;
                }
                // store the fetched products with their offers
                final CacheManager cacheManager = CacheManager.getInstance(context);
                cacheManager.saveProducts(products);
                createManyPriceAlertsTrendsWithShippingWorkaround(context, userId, products, migrationCallback);
            }

            @Override
            public void onFailure(Call<ArrayList<Product>> call, Throwable t) {
            }
        };
        SyndicationRestAdapter.getSyndicationApi(context).getProduct(query.params).enqueue(callback);
    }

    public void onPushTokenRegistrationCompleted(Context context) {
        migratePriceAlarmsTrends(context);
    }

    public void migratePriceAlarmsTrends(final Context context) {
        // The flag is set only by ManyPriceAlertsTrendsResultCallback, once every batch has
        // succeeded.
        if (AppUtils.getPreferences(context).getBoolean(PREF_MAPI_ALERT_MIGRATION_COMPLETE, false)) {
            // nothing to do here, migration already happened
            return;
        }
        registerUserAndDevice(context, new UserResultCallback(context) {
            @Override
            public void onResponse(Call<UserResult> call, Response<UserResult> response) {
                // The parent stores userId in its field and in preferences, and
                // createManyPriceAlertsTrends reads that field, so super must run first. A null
                // body leaves userId null, and the migration then returns at once.
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    createManyPriceAlertsTrends(context, userId);
                }
            }

            @Override
            public void onFailure(Call<UserResult> call, Throwable t) {
            }
        });
    }

    /**
     * Copies the ids from a successful answer into fields that subclasses read, and saves both ids
     * in preferences.
     */
    private static class UserResultCallback implements Callback<UserResult> {
        private Context context;
        protected String userId;
        protected String deviceId;

        private UserResultCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onResponse(Call<UserResult> call, Response<UserResult> response) {
            if (!response.isSuccessful()) {
                return;
            }
            UserResult body = response.body();
            if (body == null) {
                return;
            }
            userId = body.userId;
            deviceId = body.deviceId;

            AppUtils.getPreferences(context).edit().putString(PREF_MAPI_USER_ID, userId).apply();
            AppUtils.getPreferences(context).edit().putString(PREF_MAPI_DEVICE_ID, deviceId).apply();
        }

        @Override
        public void onFailure(Call<UserResult> call, Throwable t) {

        }
    }

    /**
     * With a stored user id, it builds a successful Response itself and passes it to the callback
     * with a null Call, making no network request, so callbacks must accept a null call. Without a
     * device id it returns without calling the callback at all, so migration only proceeds on a
     * later call, such as from onPushTokenRegistrationCompleted.
     */
    public void registerUserAndDevice(final Context context, UserResultCallback userResultCallback) {
        final UserResultCallback callback = userResultCallback != null ? userResultCallback : new UserResultCallback(context);

        final String savedUserId = AppUtils.getPreferences(context).getString(PREF_MAPI_USER_ID, null);
        final String savedDeviceId = AppUtils.getPreferences(context).getString(PREF_MAPI_DEVICE_ID, null);
        if (!TextUtils.isEmpty(savedUserId)) {
            // user already exists, do not call user api
            UserResult result = new UserResult();
            result.userId = savedUserId;
            result.deviceId = savedDeviceId;
            callback.onResponse(null, Response.success(result));
            return;
        }
        // The device name joins manufacturer, model and OS release, for example
        // MANUFACTURER_MODEL_Android13.
        String deviceName = String.format("%s_%s_Android%s", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
        final String devId = DeviceIdentity.getDeviceId(context);
        if (TextUtils.isEmpty(devId)) {
            // we do not know our deviceId yet
            return;
        }
        UserArgs args = new UserArgs(deviceName, devId);
        MobileApiRetrofitAdapter.getInstance(context.getApplicationContext()).getMobileApi().createUserWithDevice(args).enqueue(callback);
    }

}

/*
 * Turns incoming push messages into system notifications. onMessageReceived reads the payload's
 * string fields, checks the user's notification preferences for info, product and offer messages,
 * and passes the message to one show method per message type. The offer, product and price paths
 * first load the referenced item synchronously through the syndication API. When loading fails
 * they show a plain text notification; otherwise they show an image notification with an extra
 * button, built by createClickoutAction, that opens the shop link. Except for "msg", the item id
 * is also passed as the notification id.
 */
package de.mellatec.android;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import de.mellatec.android.analytics.AnalyticsTracker;
import de.mellatec.android.analytics.ClickoutSourceTrackerActivity;
import de.mellatec.android.categories.CategoriesActivity;
import de.mellatec.android.offers.OfferDetailsActivity;
import de.mellatec.android.products.ProductActivity;
import de.mellatec.android.syndication.SyndicationRestAdapter;
import de.mellatec.android.syndication.offer.model.Offer;
import de.mellatec.android.syndication.product.model.Product;
import de.mellatec.android.util.NotificationHelper;
import de.mellatec.android.util.PreferencesHelper;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

public class MellatecGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A null bundle is ignored and no notification is shown.
        if (null != data) {
            Log.i("BiGcmLiSe", "Received message");
            Log.d("BiGcmLiSe", "" + data);

            String productId = data.getString("productid");
            String message = data.getString("message");
            String title = data.getString("title");
            String type = data.getString("type");
            String id = data.getString("id");

            // A missing or non-numeric productid leaves pid at 0 (parseInt throws
            // NumberFormatException for null as well), and the price and alert branches below
            // treat 0 as "no product" and skip the message.
            int pid = 0;
            try {
                pid = Integer.parseInt(productId);
            } catch (NumberFormatException ignore) {
                // assume pid = 0;
            }

            SharedPreferences preferences = PreferencesHelper.getPreferences(this);
            // Each preference defaults to true, so a user who never changed the settings receives
            // info, product and offer messages.
            boolean pref_infoNotifications = preferences
                    .getBoolean("pref_infoNotifications", true);
            boolean pref_productNotifications = preferences
                    .getBoolean("pref_productNotifications", true);
            boolean pref_offerNotifications = preferences
                    .getBoolean("pref_offerNotifications", true);

            // A missing or empty type shows nothing, and a type matching none of the branches
            // below also falls through without a notification.
            boolean shouldNotify = !TextUtils.isEmpty(type);

            if (shouldNotify) {
                if ("msg".equals(type)) {
                    if (pref_infoNotifications) {
                        showMessageNotification(title, message);
                    }
                } else {
                    if ("product".equals(type)) {
                        if (pref_productNotifications) {
                            // Product and offer messages take their id from the "id" field, while
                            // price and alert messages use "productid".
                            showProductNotification(title, message, Integer.parseInt(id));
                        }
                    } else {
                        if ("offer".equals(type)) {
                            if (pref_offerNotifications) {
                                showOfferNotification(title, message, Integer.parseInt(id));
                            }
                        } else {

                            // Price and alert messages are not tied to any preference; they need a
                            // nonzero pid and a non-empty message, which becomes the notification
                            // text.
                            if ("price".equals(type) && pid != 0 && !TextUtils.isEmpty(message)){
                                showPriceAlarmNotification(title, message, pid);

                            }

                            // "alert" is shown the same way as "price"
                            if ("alert".equals(type) && pid != 0 && !TextUtils.isEmpty(message)) {
                                showPriceAlarmNotification(title, message, pid);
                            }

                        }

                    }

                }

            }

        }

    }

    /**
     * Tapping opens the offer details in both branches; with the offer loaded, its shop name and
     * image URL are added to the notification.
     */
    private void showOfferNotification (String title, String message, int offerId){
        Offer offer = fetchOffer(offerId);

        Intent intent = OfferDetailsActivity.createIntent(this, offerId);
        if (offer == null) {
            NotificationHelper.showNotification(this, title, message, null, R.drawable.ic_notif_logo, intent,
                                    "offer", offerId, null);
        } else {
            Uri offerIconUrl = Uri.parse(offer.image_url);
            NotificationCompat.Action action = createClickoutAction(title, "offer", message, null, offer, offerId);
            NotificationHelper.showImageNotification(this, title, message, offer.shop, null,
                    offerIconUrl.toString(), intent, "offer", offerId, null, action);
        }

    }

    private void showProductNotification (String title, String message, int productId){
        Intent intent = ProductActivity.createIntent(this, productId, "notif_open_product");
        Product product = fetchProduct(productId);
        if (product == null) {
            NotificationHelper.showNotification(this, title, message, null,
                    R.drawable.ic_notif_logo, intent, "product", productId, null);
        } else {
            // When the product loads but has no offers, neither branch shows anything, so no
            // notification appears for that message.
            Uri offerIconUrl = Uri.parse(product.image_url_small);
        if (product.offers != null && product.offers.size() != 0) {

        // The shop button links to the first offer in the product's list.
        NotificationCompat.Action action = createClickoutAction(title, "product", message, product, product.offers.get(0), productId);
         NotificationHelper.showImageNotification(this, title, message, null,
                    null, offerIconUrl.toString(), intent, "product", productId, null, action);
            }

        }
    }

    /**
     * Info messages have no item id, so one is taken from the clock: masking with 0xFFFFFFF keeps
     * the lowest 28 bits, giving a non-negative value below 268435456 that usually differs between
     * messages.
     */
    private void showMessageNotification(String title, String message){
        NotificationHelper.showNotification(this, title, message,
                null,
                R.drawable.ic_notif_logo,
                CategoriesActivity.createIntent(this),
                "msg",
                (int)(System.currentTimeMillis() & 0xFFFFFFF),
                null);
    }

    /**
     * The first string is used as the title and the second as the body text.
     */
    private void showPriceAlarmNotification(String price1, String price2, int pid){
        Intent intent = ProductActivity.createIntent(this, pid, "notif_open_pricealarmtrend");
        Product product = fetchProduct(pid);
        if (product == null || product.offers == null || product.offers.size() == 0) {
            NotificationHelper.showNotification(this, price1, price2, null,
                    R.drawable.ic_notif_logo, intent,"price", pid,null);
        } else {

            Uri offerIconUrl = Uri.parse(product.image_url_small);
            // An empty title is replaced by the localized price-alarm text for display, while the
            // clickout action still receives the original title.
            String title = TextUtils.isEmpty(price1) ? getString(R.string.priceAlarmReached) : price1;
            NotificationCompat.Action action = createClickoutAction(price1, "price", price2, product, product.offers.get(0), pid);
            NotificationHelper.showImageNotification(this, title, price2, null,
                    R.drawable.ic_notif_price, offerIconUrl.toString(), intent, "price", pid, null, action);
            // The analytics event is sent only when the product and an offer could be loaded.
            AnalyticsTracker.getInstance().trackEvent(this, "Preisalarm", "Empfangen",
                    String.format("%s: %s %s", pid, price1, price2), null);
        }
    }

    /**
     * The offer must be non-null because its fields are read unconditionally; a null product only
     * omits the productname extra.
     */
    private NotificationCompat.Action createClickoutAction(String title, String type, String message, Product product, Offer offer, int pid) {
        Intent shopIntent = new Intent(this, ClickoutSourceTrackerActivity.class);
        shopIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shopIntent.setData(Uri.parse(offer.clickout_link));
        shopIntent.putExtra("notificationId", pid);
        shopIntent.putExtra("type", type);
        shopIntent.putExtra("title", title);
        shopIntent.putExtra("message", message);
        shopIntent.putExtra("offer_id", offer.offer_id);
        if (null != product) {
            shopIntent.putExtra("productname",
                    product.getFullName());
        }
        shopIntent.putExtra("offername", offer.getFullName());
        shopIntent.putExtra("offerprice", offer.price);
        shopIntent.putExtra("offershop", offer.shop);
        shopIntent.putExtra("category_id", offer.category_id);
        shopIntent.putExtra("product_id", offer.product_id);
        shopIntent.putExtra("brand_id", offer.brand_id);
        shopIntent.putExtra("shop_id", offer.shop_id);
        shopIntent.putExtra("shop_name", offer.shop);
        shopIntent.putExtra("cpc", offer.cpc);


        // pid serves as the request code. If a PendingIntent with the same code and an equal
        // intent (same target class and clickout URI) already exists, FLAG_UPDATE_CURRENT replaces
        // its extras with these, so the button carries the newest message's data.
        PendingIntent clickoutPendingIntent = PendingIntent.getActivity(this, pid, shopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Action(R.drawable.ic_notif_action_shop,
                getString(R.string.notif_action_toshop), clickoutPendingIntent);
    }

       /**
        * Blocks the calling thread until the request finishes. An IOException, a null body (as
        * Retrofit returns for unsuccessful responses) or an empty list all give null, and the
        * callers then show the plain notification.
        */
       private Product fetchProduct(int productId) {
        Call<ArrayList<Product>> de = SyndicationRestAdapter.getSyndicationApi(this)
                .getProduct(String.valueOf(productId), 1, null, null, null);
        ArrayList<Product> products = null;
        try {
            products = de.execute().body();
        } catch (IOException e) {
            // ignore
        }

        return (null != products && products.size() > 0) ? products.get(0) : null;
    }

    /**
     * Same pattern as fetchProduct, for a single offer id.
     */
    private Offer fetchOffer(int oid) {
        Call<ArrayList<Offer>> ofo = SyndicationRestAdapter.getSyndicationApi(this).getOffer(String.valueOf(oid));
        ArrayList<Offer> offer = null;
        try {
            offer = ofo.execute().body();
        } catch (IOException e) {
            // ignore
        }

        return (null != offer && offer.size() > 0) ? offer.get(0) : null;
    }

}

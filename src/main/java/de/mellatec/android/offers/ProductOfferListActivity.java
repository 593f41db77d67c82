package de.mellatec.android.offers;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;
import de.mellatec.android.syndication.product.model.Product;

/**
 * Activity that displays a list of product offers.
 */
public class ProductOfferListActivity extends BaseActivity {

    private ProductOffersFragment productOffersFragment;

    /**
     * Handles incoming intents to this activity.
     * 
     * @param intent The intent to handle.
     * @return Whether the intent was handled by the method.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }

        this.getClass().getSimpleName();
        String.format("handleIntent(%s)", intent.toString());

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Only ACTION_VIEW with an ARG_PRODUCT extra is handled. If that extra has another
            // type, getLong yields 0.
            if (!intent.getExtras().containsKey("ARG_PRODUCT")) {
                return false;
            }

            long productId = intent.getExtras().getLong("ARG_PRODUCT");

            // The fragment receives a Product that has only its id set.
            Product product = new Product();
            product.product_id = productId;
            productOffersFragment.setProduct(product);
            return true;
        }

        return false;
    }

    @Override
    protected boolean handleBackPressed() {
        // Does not consume back, so the default back handling closes the screen.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds false while the base onCreate runs.
        allowProviderInitialization = false;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_offer_list);
        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            c0(toolbar);
        }

        if (V() != null) {
            V().n(true);
        }

        // Looked up before handleIntent, which writes to this fragment.
        productOffersFragment = (ProductOffersFragment) M().i0(R.id.fragment_offerlist);
        handleIntent(getIntent());
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because onCreate sets the content view itself.
        return 0;
    }
}

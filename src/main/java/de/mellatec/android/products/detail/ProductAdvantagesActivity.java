/*
 * Shows the pros and cons of one product in a screen that hosts a ProductAdvantagesFragment
 * declared in its layout. start() builds an ACTION_VIEW intent that carries the product under
 * "ARG_PRODUCT". onCreate sets up the toolbar with an up button, looks up the fragment, and then
 * lets handleIntent5 pass the product to it, which starts loading the product's reviews.
 */
package de.mellatec.android.products.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;
import de.mellatec.android.syndication.product.model.Product;

public class ProductAdvantagesActivity extends BaseActivity {

	private ProductAdvantagesFragment advantagesFragment;

	public static void start(Context context, Product product) {
		if (context == null) return;
		Intent intent = new Intent(context, ProductAdvantagesActivity.class);
		intent.setAction(Intent.ACTION_VIEW);
		intent.putExtra("ARG_PRODUCT", product);

		context.startActivity(intent);
	}

	@Override
	public boolean handleIntent5(Intent intent) {
		if (intent == null) return false;
		getClass().getSimpleName();
		String.format("handleIntent(%s)", intent.toString());

		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Product product;

			// Only ACTION_VIEW intents that carry the product extra are handled; for any other
			// intent the method returns false and leaves the fragment untouched.
			if (!intent.getExtras().containsKey("ARG_PRODUCT")) {
				return false;
			}

			product = intent.getParcelableExtra("ARG_PRODUCT");
			advantagesFragment.setProduct(product);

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
		return R.layout.activity_procon;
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

		// The fragment is looked up, not created, so it must come from the layout; handleIntent5
		// on the next line calls setProduct on this field.
		advantagesFragment = (ProductAdvantagesFragment)getSupportFragmentManager().findFragmentById(R.id.productAdvantagesFragment);

		handleIntent5(getIntent());
	}
}

/*
 * Shows one product named by the launch intent's VIEW URI, with a floating actions menu holding
 * memo and price-alarm buttons plus a share action. onCreate wires views and listeners, then
 * handleIntent parses the product id and asks ProductFragment to load it. The fragment reports
 * back through onProductLoaded, which caches the product and refreshes the title, share intent and
 * buttons. The product field is shared by every listener and stays null until loaded, so each
 * handler returns early without it. The share provider only exists after onCreateOptionsMenu, so
 * whichever of menu creation and product loading comes last installs the share intent.
 */
package de.mellatec.android.products;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.SupportFloatingActionsMenu;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.g;
import androidx.core.app.n_2;
import androidx.fragment.app.Fragment;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;
import de.mellatec.android.analytics.Analytics;
import de.mellatec.android.cache.CacheManager;
import de.mellatec.android.categories.CategoryProductOfferActivity;
import de.mellatec.android.feedback.Feedback;
import de.mellatec.android.mobileapi.MobileApiRequestManager;
import de.mellatec.android.pricealarm.PriceAlarmDialog;
import de.mellatec.android.pricealarm.PriceAlarmListener;
import de.mellatec.android.syndication.product.model.Product;
import de.mellatec.android.util.AppUtils;

import h.g.m.i_2;
import h.g.m.u;
import h.g.m.y;
import h.g.m.z;

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton;
import net.i2p.android.ext.floatingactionbutton.FloatingActionsMenu;

import xyz.sahildave.widget.SearchViewLayout;

public class ProductActivity extends BaseActivity implements ProductDetailListener, PriceAlarmListener {

	/**
	 * Null until loaded by the fragment or found in the cache; click and share handlers do nothing
	 * while it is null.
	 */
	private Product product;
	/**
	 * Assigned only in onCreateOptionsMenu; updateShareIntent silently skips while it is still
	 * null.
	 */
	private ShareActionProvider shareActionProvider;
    private ProductFragment productFragment;
    FloatingActionButton memoButton;
    private FloatingActionButton priceAlarmButton;

 	/**
 	 * Visibility is set before animating so the fade is seen. Below API 14 the alpha_in animation
 	 * resource runs with a 200 ms duration.
 	 */
 	private void fadeIn(View view) {
// support lib with compat stuff
    	view.setVisibility(View.VISIBLE);
    	if (Build.VERSION.SDK_INT >= 14) {
    	    y viewPropertyAnimatorCompat = u.d(view);
    	    viewPropertyAnimatorCompat.a(1.0f);
    	    viewPropertyAnimatorCompat.l();
    	    viewPropertyAnimatorCompat.f(null);
    	    viewPropertyAnimatorCompat.j();
    	} else {
    	    final Animation animration = AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_in);
    	    animration.setDuration(200);
    	    view.startAnimation(animration);
    	}
	}

	/**
	 * In both branches the view becomes GONE only once the animation ends, so it stays on screen
	 * during the fade. Below API 14 the alpha_out resource runs for 200 ms.
	 */
	private void fadeOut(final View target) {
// support lib with compat stuff
    	if (Build.VERSION.SDK_INT >= 14) {
    	    y viewPropertyAnimatorCompat = u.d(target);
            viewPropertyAnimatorCompat.a(0.0f);
            viewPropertyAnimatorCompat.l();
    	   viewPropertyAnimatorCompat.f(new z() {

    			@Override
    			public void onAnimationCancel(final View view) {
    			}

    			@Override
    			public void onAnimationEnd(final View view) {
    				target.setVisibility(View.GONE);
    			}

    			@Override
    			public void onAnimationStart(final View view) {
    			}

    		});
    	   viewPropertyAnimatorCompat.j();
    	} else {
    		final Animation animation = AnimationUtils.loadAnimation(target.getContext(), R.anim.alpha_out);
    		animation.setDuration(200);
    		animation.setAnimationListener(new Animation.AnimationListener() {

    			@Override
    			public void onAnimationStart(Animation animation) {
    			}

    			@Override
    			public void onAnimationRepeat(Animation animation) {
    			}

    			@Override
    			public void onAnimationEnd(Animation animation) {
    				target.setVisibility(View.GONE);
    			}
    		});
    		target.startAnimation(animation);
    	}
	}

	/**
	 * For productId 42 this yields the app's products URI with last segment "42", which
	 * parseProductId accepts and reads back as 42.
	 */
	public static Uri buildProductUri(final long productId) {
		Uri.Builder builder = Uri.parse("app://de.mellatec.android/products").buildUpon();
		builder.appendPath(String.valueOf(productId));
		return builder.build();
	}
	
	public static Intent createProductIntent(Context context, long productId, final String viewRefName) {
		return createViewIntent(context, buildProductUri(productId), viewRefName);
	}

	public static Intent createViewIntent(Context context, Uri productUri, final String viewRefName) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, productUri, context, ProductActivity.class);
	    intent.putExtra("viewRef", viewRefName);
	    return intent;
	}

	/**
	 * The cached copy is looked up again by id, so null means the product is not in the cache,
	 * whatever the in-memory object holds.
	 */
	private Product reloadProduct(final Product product) {
		if (product == null) return null;
		return loadProductById(product.product_id);
	}

	private Product loadProductById(final Long productId) {
		if (productId == null) return null;
		final Context ctx = getApplicationContext();
		final CacheManager cm = CacheManager.getInstance(ctx);
		return cm.getProduct(productId);
	}

	/**
	 * Returns null for a null intent, a non-VIEW action, missing data, a URI outside the three
	 * accepted prefixes, or a last segment that is empty or not numeric.
	 */
	private Long parseProductId(final Intent intent) {
		if (intent == null) return null;
		
		Long productId = null;
		
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri data = intent.getData();
			if (data == null || TextUtils.isEmpty(data.toString())
					|| !(data.toString().startsWith("app://de.mellatec.android/products")
							|| data.toString().startsWith("http://www.price-compare.example/products")
							|| data.toString().startsWith("https://www.price-compare.example/products"))) {
				return null;
			}
			
			String pid = data.getLastPathSegment();
			
			if (!TextUtils.isEmpty(pid)) {
				
				final int dashIndex = pid.indexOf("-");
				final int htmIndex = pid.indexOf(".htm");
				
				// The dash cut wins over the ".htm" cut: "123-some-name" and "12-x.htm" give "123"
				// and "12", while "456.html" gives "456".
				if (dashIndex > -1) {
					pid = pid.substring(0, dashIndex);
				} else if (htmIndex > -1) {
					pid = pid.substring(0, htmIndex);
				}
				
				// A failed parse leaves productId null, so callers treat the intent as carrying no
				// product.
				try {
					productId = Long.parseLong(pid);
				} catch (NumberFormatException e) {
					// ignore
				}
			}
			
		}
		
		return productId;
	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private Intent createShareIntent(final Product product) {
		Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
		
        if (product == null) return shareIntent;
        
    	String productName = product.getFullName();

        String plainText = getString(R.string.shareProductTemplate, productName, product.product_url);

        String subject = getString(R.string.shareProductSubjectTemplate, productName);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, plainText);

        // The HTML extra is added only on API 16 and above, and only when the formatted template
        // is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { // API 16
	        String htmlBase = getString(R.string.shareProductHtmlTemplate, productName, product.product_url);
	
	        if (!TextUtils.isEmpty(htmlBase)) {
		        shareIntent.putExtra(Intent.EXTRA_HTML_TEXT, Html.fromHtml(htmlBase));
	        }
        }

        return shareIntent;
	}
	
	private boolean isStored(final Product product) {
		return reloadProduct(product) != null;
	}

	private boolean isStoredById(final Long productID) {
		return loadProductById(productID) != null;
	}

	private void updateShareIntent(final Intent shareIntent) {
        if (shareActionProvider != null) {
            shareActionProvider.setShareIntent(shareIntent);
        }
	}
	
	public static void startProductActivity(final Context ctx, final long productId, final String viewRef) {
		Intent intent = ProductActivity.createProductIntent(ctx, productId, viewRef);
		ctx.startActivity(intent);
	}

	/**
	 * Stored state comes from a cache lookup by the current intent's id, not from the field, which
	 * is filled from the cache only when still null. The memo button shows set or unset; the
	 * price-alarm button shows edit only when the product is both stored and registered for a
	 * price alarm.
	 */
	private void updateActionButtons() {
		Long productID = parseProductId(getIntent());
		boolean stored = isStoredById(productID);
		if (product == null) {
			product = loadProductById(productID);
		}
		if (!stored) {
			// OFF
			memoButton.setIcon(R.drawable.ic_action_memo_unset);
			memoButton.setTitle(getString(R.string.notepad_set_actionitem));
			priceAlarmButton.setIcon(R.drawable.ic_action_pricealarm_unset);
			priceAlarmButton.setTitle(getString(R.string.pricealarm_set_actionitem));
		} else {
			// ON
			memoButton.setIcon(R.drawable.ic_action_memo);
			memoButton.setTitle(getString(R.string.notepad_unset_actionitem));
			
			// Reaching this branch means the cache lookup found the product, so the field is
			// non-null here even if it was null before.
			if (product.isRegisteredForPriceAlarm) {
				priceAlarmButton.setIcon(R.drawable.ic_action_pricealarm);
				priceAlarmButton.setTitle(getString(R.string.pricealarm_edit_actionitem));
			} else {
				priceAlarmButton.setIcon(R.drawable.ic_action_pricealarm_unset);
				priceAlarmButton.setTitle(getString(R.string.pricealarm_set_actionitem));
			}
		}
	}

	@Override
	public void onProductLoaded(final Product product) {
		if (product == null) return;
		this.product = product;
		final Context ctx = getApplicationContext();
		final CacheManager cm = CacheManager.getInstance(ctx);
		cm.updateProduct(product);
		setActivityTitle(product.getFullName());
		updateShareIntent(createShareIntent(product));
		updateActionButtons();
	}

	@Override
	protected boolean handleCurrentIntent() {
		handleIntent(getIntent());
		return true;
	}

	@Override
	public boolean handleIntent(final Intent intent) {
		if (intent == null) return false;

		getClass().getSimpleName();
		String.format("handleIntent(%s)", intent.toString());

        final Long productId = parseProductId(intent);
        if (productId != null) {
        	productFragment.loadProduct(productId);
			return true;
        }
        return false;
	}
	
	/**
	 * Without a loaded product, or with category_id 0, the intent starts the category screen with
	 * no extras.
	 */
	public Intent createCategoryOfferIntent() {
		Product product = this.product;
		Intent i = new Intent(this, CategoryProductOfferActivity.class);
		if (product != null) {
			int categoryID = product.category_id;
			if (categoryID != 0) {
				CategoryProductOfferActivity.putExtras(this, i, categoryID, product.category, null, "product-category");
			}
		}
		return i;
	}

	@Override
    public void onBackPressed() {
    	SupportFloatingActionsMenu fab = (SupportFloatingActionsMenu) findViewById(R.id.fab);
    	if (fab != null && fab.u()) {
    		fab.m();
    	} else {
    		super.onBackPressed();
    	}
	}

	@Override
    public void onCreate(final Bundle savedInstanceState) {
		
		NONAVDRAWER = false;
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_product);
		
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            c0(toolbar);
        }

		if (V() != null) {
			V().n(true);
		}
		
		SearchViewLayout searchViewLayout = (SearchViewLayout) findViewById(R.id.search_view);
		if (searchViewLayout != null) {
			setSearchViewLayout(searchViewLayout);
			initSearchView(searchViewLayout);
		}
		
		Intent intent = getIntent();

		// Must be assigned before handleIntent at the end of onCreate, which calls loadProduct on
		// it.
		productFragment = (ProductFragment) M().i0(R.id.fragment_product);
		
		final SupportFloatingActionsMenu menu = (SupportFloatingActionsMenu) findViewById(R.id.fab);
		final View fabDim = findViewById(R.id.fab_dim);
		memoButton = (FloatingActionButton) findViewById(R.id.fab_memo);
		// The labels, taken from each button's tag, are made clickable and later get the same
		// listeners, so tapping a label acts like tapping its button.
		TextView memoLabel = (TextView) memoButton.getTag(R.id.fab_label);
		memoLabel.setClickable(true); //for empty touch on label
		priceAlarmButton = (FloatingActionButton) findViewById(R.id.fab_pricealarm);
		TextView notifyLabel = (TextView) priceAlarmButton.getTag(R.id.fab_label);
		notifyLabel.setClickable(true); //for empty touch on label
		
		//setting a click listener on the invisible background view to hide the fab menu
		fabDim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				menu.m();
			}
		});
		
		//and you can set up callbacks to be informed of whenever the menu is expanded/collapsed
		//style expanded menu item with dim background & fade in animation
		menu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.d() {

			// In this callback the dim view fades out and becomes GONE once the animation ends.
			@Override
			public void a() {
				fadeOut(fabDim);
			}

			@Override
			public void b() {
				// In this callback the dim view is shown and faded in behind the menu.
				fabDim.setVisibility(View.VISIBLE);
				fadeIn(fabDim);
			}
		});

		View.OnClickListener memoListener = new View.OnClickListener() {
			
			@Override
			public void onClick(final View view) {
				// The memo button toggles whether the product is cached. Removing it also deletes
				// a registered price alarm, or else a price trend; the boolean passed to
				// deleteAlert tells the two apart. Adding it creates a price trend only when the
				// app setting allows it.
				if (product == null) return;
				if (isStored(product)) {
					final CacheManager cm = CacheManager.getInstance(getApplicationContext());
					cm.removeProduct(product);
					// delete price alarm if its registered
					if (product.isRegisteredForPriceAlarm) {
						MobileApiRequestManager.getInstance().deleteAlert(ProductActivity.this, product, true);
					} else if (product.isRegisteredForPriceTrend) {
						MobileApiRequestManager.getInstance().deleteAlert(ProductActivity.this, product, false);
					}
					Analytics.getInstance().trackMemo(getApplicationContext(), product, false);
				} else {
					Feedback.getInstance().registerEvent(ProductActivity.this, 4);
					final CacheManager cm = CacheManager.getInstance(getApplicationContext());
					cm.addProduct(product);
					if (AppUtils.isPriceTrendEnabled(ProductActivity.this)) {
						MobileApiRequestManager.getInstance().createPriceTrend(ProductActivity.this, product);
					}
					Analytics.getInstance().trackMemo(getApplicationContext(), product, true);
				}
				// Runs after either branch so icons and titles match the new cache state.
				updateActionButtons();
			}
	
		};
		memoButton.setOnClickListener(memoListener);
		memoLabel.setOnClickListener(memoListener);
		
		View.OnClickListener priceAlarmListener = new View.OnClickListener() {
			
			@Override
			public void onClick(final View view) {
				// The dialog reports changes back through onProductUpdated, which refreshes the
				// buttons.
				if (product == null) return;
				//show dialog
				PriceAlarmDialog dialog = PriceAlarmDialog.newInstance(product);
				dialog.i2(M(), "priceAlarmDialog");
			}
		};
		priceAlarmButton.setOnClickListener(priceAlarmListener);
		notifyLabel.setOnClickListener(priceAlarmListener);

		// Runs last so the fragment, buttons and listeners are all in place before the load
		// starts.
		handleIntent(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.actionbar_productactivity, menu);
		
		MenuItem shareItem = menu.findItem(R.id.menu_share_product);
		if (shareItem != null) {
			// If the product is already loaded when the menu is built, the share intent is
			// installed here; otherwise onProductLoaded installs it later.
			shareActionProvider = (ShareActionProvider) i_2.b(shareItem);
			shareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {

				@Override
				public boolean onShareTargetSelected(final ShareActionProvider source, final Intent intent) {
					if (product == null) return false;
					// "N/A" is recorded when the chosen share target has no component.
					String targetName = "N/A";
					if (intent != null && intent.getComponent() != null) {
						targetName = intent.getComponent().toShortString();
					}
					Analytics.getInstance().trackShare(ProductActivity.this, product, targetName);
					return false;
				}
			});
			if (product != null) {
				updateShareIntent(createShareIntent(product));
			}
		}
		return true;
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		// setIntent is required because updateActionButtons reads getIntent; without it, onResume
		// would refresh the buttons for the previous product id.
		setIntent(intent);
		handleIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case R.id.menu_open_category:
			startActivity(createCategoryOfferIntent());
			return true;
		case android.R.id.home:
			Intent upIntent = getUpIntent();
			// With no up intent, home is handled by the superclass.
			if (upIntent == null) {
				return super.onOptionsItemSelected(item);
			}

			if (g.f(this, upIntent)) {
				// This activity is NOT part of this app's task, so create a new task
				// when navigating up, with a synthesized back stack.

				n_2 builder = n_2.p(this);
				builder.j(upIntent);
				builder.q();
			} else {
				// This activity is part of this app's task, so simply go back,
				// restoring state and history
				onBackPressed();
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The cache may have changed while another screen was in front, so the button state is
		// read again.
		updateActionButtons();
	}

	@Override
	public void onProductUpdated(final Product prod) {
		if (prod != null) {
			product = prod;
			updateActionButtons();
			updateShareIntent(createShareIntent(prod));
			
			if (productFragment != null && productFragment.g0()) {
				productFragment.refreshPriceChart(-1);
			}
		}
	}

	@Override
	protected int getDefaultMenuId() {
		return 0;
	}

}

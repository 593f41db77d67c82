/*
 * Shows a product's images and videos as swipeable pages with a strip of thumbnail tabs. The
 * Product extra from the intent fills items with all images first, then all videos. That same list
 * object goes to GalleryPagerAdapter, which builds one ProductGalleryFragment per entry and starts
 * a thumbnail download whenever a tab icon is asked for. Each download runs through a
 * ThumbnailTarget, which applies the bitmap to the matching tab once it arrives and lays a play
 * icon over it for non-image entries.
 */
package de.mellatec.android.products.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.viewpagerindicator.ImageTabPageIndicator;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;
import de.mellatec.android.util.AppUtils;
import de.mellatec.android.syndication.product.model.Product;
import de.mellatec.android.syndication.product.model.ProductImageInfo;
import de.mellatec.android.syndication.product.model.ProductVideoInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductGalleryViewPagerActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, PhotoViewTapListener
{
	private ViewPager pager;
	private ImageTabPageIndicator indicator;
	private GalleryPagerAdapter adapter;

	/**
	 * Mixes ProductImageInfo and ProductVideoInfo entries; with 3 images and 2 videos, positions 0
	 * to 2 are images and 3 to 4 are videos. The adapter holds this same list, so clearing or
	 * filling it here changes what the adapter sees.
	 */
	private ArrayList items = new ArrayList();
	// Map to hold references to targets until they are processed, and might be
	// garbage collected
	private HashMap<Integer, ThumbnailTarget> targets = new HashMap<Integer, ThumbnailTarget>();

	/**
	 * Stacks the play icon, centred when it is a BitmapDrawable, over the thumbnail so that video
	 * tabs can be told apart from image tabs.
	 */
	private LayerDrawable withVideoOverlay(Drawable drawable)
	{
		Drawable play = getResources().getDrawable(R.drawable.icon_video_thumbnail);
		if (play instanceof BitmapDrawable)
		{
			((BitmapDrawable) play).setGravity(Gravity.CENTER);
		}

		return new LayerDrawable(new Drawable[] { drawable, play });
	}

	private class ThumbnailTarget implements Target
	{
		/**
		 * Tab position this target loads for. The constructor registers the target under it in
		 * targets, so a second load for the same position replaces the earlier entry.
		 */
		private int index = -1;

		public ThumbnailTarget(int index)
		{
			this.index = index;
			targets.put(index, this);
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
		{
			// Skips all work once the activity is gone or when no bitmap arrived.
			if (AppUtils.isActivityGone(ProductGalleryViewPagerActivity.this))
			{
				return;
			}

			if (bitmap == null)
			{
				return;
			}

			BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);

			if (index != -1)
			{
				// Only ProductImageInfo entries keep the plain bitmap; any other entry gets the
				// play-icon overlay from withVideoOverlay.
				if (items.get(index) instanceof ProductImageInfo)
				{
					ImageView view = adapter.getImageView(index);
					// getImageView returns null when the tab row has no child at this index, and
					// then nothing is applied.
					if (view == null)
					{
						return;
					}
					view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					indicator.j(drawable, index);
				}
				else
				{
					LayerDrawable layerDrawable = withVideoOverlay(drawable);
					ImageView view = adapter.getImageView(index);
					if (view == null)
					{
						return;
					}
					view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					indicator.j(layerDrawable, index);
				}
			}

			// clean up
			targets.remove(index);
		}

		@Override
		public void onBitmapFailed(Exception e, Drawable errorDrawable)
		{
			// clean up
			targets.remove(index);
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable)
		{
		}
	}

	public class GalleryPagerAdapter extends s implements
	com.viewpagerindicator.a
	{
		private Context context;
		private ArrayList items;

		/**
		 * Constructor of <code>GalleryPagerAdapter</code>.
		 * 
		 * @param fm
		 */
		public GalleryPagerAdapter(Context context, FragmentManager fm, ArrayList items)
		{
			super(fm);
			this.context = context;
			this.items = items;
		}

		@Override
		public Fragment p(int position)
		{
			Object item = items.get(position);
			if (item instanceof ProductImageInfo)
			{
				return ProductGalleryFragment
						.newImageInstance((ProductImageInfo) item);
			}
			else if (item instanceof ProductVideoInfo)
			{
				return ProductGalleryFragment
						.newVideoInstance(context, (ProductVideoInfo) item);
			}
			else
			{
				throw new IllegalStateException("Invalid gallery-data!");
			}
		}

		@Override
		public int getCount()
		{
			return items != null ? items.size() : 0;
		}

		@Override
		public Drawable a(int position)
		{
			Object item = items.get(position);

			if (item instanceof ProductImageInfo)
			{
				ProductImageInfo imageInfo = (ProductImageInfo) item;
				loadImageThumbnail(imageInfo.image_url, position);
			}
			else if (item instanceof ProductVideoInfo)
			{
				ProductVideoInfo videoInfo = (ProductVideoInfo) item;
				String url = null;
				if (!TextUtils.isEmpty(videoInfo.video_thumbnail_small))
				{
					url = videoInfo.video_thumbnail_small;
				}
				else if (!TextUtils.isEmpty(videoInfo.video_thumbnail_big))
				{
					url = videoInfo.video_thumbnail_big;
				}
				loadVideoThumbnail(url, position);
			}

			return null;
		}

		/**
		 * Reads the indicator's first child as the tab row and takes its child at index as that
		 * tab's ImageView.
		 */
		ImageView getImageView(int index)
		{
			return (ImageView) ((ViewGroup) indicator.getChildAt(0)).getChildAt(index);
		}
	};

	@Override
	protected boolean setupGallery()
	{
		// Rebuilds the item list from the intent the same way onCreate does, then gives the pager
		// a new adapter over it.
		items.clear();
		Bundle args = getIntent().getExtras();
		if ((args != null) && args.containsKey("ProductGalleryViewPagerActivity.Product"))
		{
			Product product = (Product) args.getParcelable("ProductGalleryViewPagerActivity.Product");
			if ((product != null) && (product.images != null)
					&& (product.images.size() > 0))
			{
				items.addAll(product.images);
			}
			if ((product != null) && (product.videos != null)
					&& (product.videos.size() > 0))
			{
				items.addAll(product.videos);
			}
		}
		adapter = new GalleryPagerAdapter(this, getSupportFragmentManager(), items);
		pager.setAdapter(adapter);
		indicator.i();
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so the value is already in place while the base class runs its
		// own onCreate.
		isFullscreen = false;

		super.onCreate(savedInstanceState);

		setContentView(R.layout.product_gallery_activity);

		pager = (ViewPager) findViewById(R.id.galleryPager);
		pager.setOnPageChangeListener(this);

		indicator = (ImageTabPageIndicator) findViewById(R.id.galleryIndicator);

		Bundle args = getIntent().getExtras();
		if ((args != null) && args.containsKey("ProductGalleryViewPagerActivity.Product"))
		{
			Product product = (Product) args.getParcelable("ProductGalleryViewPagerActivity.Product");
			if ((product != null) && (product.images != null)
					&& (product.images.size() > 0))
			{
				items.addAll(product.images);
			}
			if ((product != null) && (product.videos != null)
					&& (product.videos.size() > 0))
			{
				items.addAll(product.videos);
			}
		}

		adapter = new GalleryPagerAdapter(this, getSupportFragmentManager(), items);

		// The pager gets its adapter before it is handed to the indicator, so the indicator can
		// read the pages from it.
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);

		if ((args != null) && args.containsKey("ProductGalleryViewPagerActivity.SelectedImage"))
		{
			// Capped at the last index; for example, 7 with 3 items becomes 2.
			int index = Math.min(args.getInt("ProductGalleryViewPagerActivity.SelectedImage"), Math.max(0, items.size() - 1));
			indicator.setCurrentItem(index);
		}
	}

	@Override
	protected int getLayoutId()
	{
		return 0;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void g(int value)
	{
	}

	@Override
	public void l(int value)
	{
	}

	@Override
	public void onPhotoViewTapped(View view)
	{
	}

	void loadImageThumbnail(String url, int index)
	{
		if (TextUtils.isEmpty(url))
		{
			return;
		}

		// Request edge in pixels, also sent as the w and h query parameters; for a url with no
		// query, img.jpg becomes img.jpg?w=80&h=80.
		int size = 80;

		Uri uri = Uri.parse(url).buildUpon()
				.appendQueryParameter("w", size + "")
				.appendQueryParameter("h", size + "")
				.build();

		ThumbnailTarget target = new ThumbnailTarget(index);
		// Drops any cached copy of this uri first, so image thumbnails are fetched again; the
		// video loader does not do this.
		Picasso.get()
				.invalidate(uri);
		RequestCreator t = Picasso.get()
				.load(uri);
		t.j(size, size);
		t.a();
		t.into(target);
	}

	private void loadVideoThumbnail(String url, int index)
	{
		if (TextUtils.isEmpty(url))
		{
			return;
		}

		// Video thumbnails ask for 160 by 160, twice the 80 used for images.
		int size = 160;

		Uri uri = Uri.parse(url).buildUpon()
				.appendQueryParameter("w", size + "")
				.appendQueryParameter("h", size + "")
				.build();

		ThumbnailTarget target = new ThumbnailTarget(index);
		RequestCreator t = Picasso.get()
				.load(uri);
		t.j(size, size);
		t.a();
		t.into(target);
	}
}

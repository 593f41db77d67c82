/*
 * Horizontal strip of image tabs that mirrors a ViewPager's pages and selection. setViewPager
 * registers the strip as the pager's page change listener and builds one tab per adapter item.
 * Page selections and tab clicks both go through setCurrentItem, which marks the matching tab
 * selected and posts a scroll that centers it. Other page change events are forwarded to an
 * optional outside listener, and measurement caps each tab's width by the tab count. setViewPager
 * must run before setCurrentItem or updateTabs, since both need the bound pager.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Horizontally scrolling row of image tabs bound to a ViewPager.
 */
public class ImageTabPageIndicator extends HorizontalScrollView implements ViewPager.j_2 {

    /**
     * Interface for a callback when the selected tab has been reselected.
     */
    public interface OnTabReselectedListener {
        /**
         * Callback when the selected tab has been reselected.
         *
         * @param position Position of the current center item.
         */
        void onTabReselected(int position);
    }
    
    private class TabView extends ImageView {
    	/**
    	 * Adapter position of this tab, used by click handling and updateTabIcon to map a view
    	 * back to a page.
    	 */
    	private int index;

    	public TabView(Context context) {
    		super(context);
    		setScaleType(ImageView.ScaleType.CENTER);
    		setBackgroundResource(com.viewpagerindicator.b.a);
    		
    		// Padding is 12 dp vertical and 22 dp horizontal, converted to pixels for the display
    		// density; the cast drops fractions.
    		int vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
    		int horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
    		setPadding(horizontal, vertical, horizontal, vertical);
    	}

    	public int getIndex() {
    		return index;
    	}

    	@Override
    	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    		// Re-measure if we went beyond our maximum size.
    		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    		// The second pass at exactly maxTabWidth runs only when the cap is positive and the
    		// first pass exceeded it; -1 turns the cap off.
    		if (maxTabWidth > 0 && getMeasuredWidth() > maxTabWidth) {
    			super.onMeasure(MeasureSpec.makeMeasureSpec(maxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    		}
    	}
    }
    
	/**
	 * Moves the pager to the clicked tab. The reselect callback fires only when that tab was
	 * already the pager's current item.
	 */
	private final View.OnClickListener tabClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			TabView tabView = (TabView) view;
			int oldSelected = viewPager.getCurrentItem();
			int newSelected = tabView.getIndex();
			
			viewPager.setCurrentItem(newSelected);
			if (oldSelected == newSelected && reselectListener != null) {
				reselectListener.onTabReselected(newSelected);
			}
		}
	};

	private final LinearLayout tabContainer;
	private ViewPager viewPager;
	private ViewPager.j_2 pageChangeListener;

	private int maxTabWidth;
	private int currentTab;
	/**
	 * Latest posted centering scroll; it is set to null once it has run.
	 */
	private Runnable pendingScroll;

	private OnTabReselectedListener reselectListener;

	public ImageTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		setHorizontalScrollBarEnabled(false);

		tabContainer = new LinearLayout(getContext());
		addView(tabContainer,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void addTab(Drawable tab, int index) {
		TabView tabView = new TabView(getContext());
		tabView.index = index;
		tabView.setFocusable(true);
		tabView.setOnClickListener(tabClickListener);
		
		tabView.setImageDrawable(tab);
		// A width of 0 with weight 1 makes tabs share any extra width equally when the container
		// is stretched to the viewport.
		tabContainer.addView(tabView,
				new LinearLayout.LayoutParams(0,
						ViewGroup.LayoutParams.MATCH_PARENT,
						1.0F));
	}

	private void scrollToTab(final int index) {
		final View tabView = tabContainer.getChildAt(index);
		// A previously posted scroll is removed, so only the newest selection scrolls.
		if (pendingScroll != null) {
			removeCallbacks(pendingScroll);
		}

		pendingScroll = new Runnable() {
			public void run() {
				// Runs after posting so tab positions come from a finished layout. It centers the
				// tab: with left 600, viewport 400 and tab 100 px, scrollX = 600 - 150 = 450.
				int scrollX = tabView.getLeft()
						- (getWidth() - tabView.getWidth()) / 2;
				smoothScrollTo(scrollX, 0);
				pendingScroll = null;
			}
		};

		post(pendingScroll);
	}

	public void e(int position, float offset, int offsetPixels) {
		// Forwarded unchanged, and only when an outside listener is set.
		if (this.pageChangeListener != null)
			this.pageChangeListener.e(position, offset, offsetPixels);
	}

	public void g(int state) {
		if (this.pageChangeListener != null)
			this.pageChangeListener.g(state);
	}

	public void updateTabs() {
		tabContainer.removeAllViews();
		a adapter = (a) viewPager.getAdapter();
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			Drawable tabDrawable = adapter.a(i);
			// Fall back to a transparent image when the adapter has none
			if(tabDrawable == null) {
				tabDrawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
			}
			addTab(tabDrawable, i);
		}

		// The selection is clamped to the new count: 5 with 3 items becomes 2, and with no items
		// it becomes 0, so no tab is selected and no scroll is posted.
		if (currentTab >= count) {
			currentTab = Math.max(0, count - 1);
		}

		setCurrentItem(currentTab);
		requestLayout();
	}
	
	public void updateTabIcon(Drawable drawable, int index) {
		TabView tab = (TabView) tabContainer.getChildAt(index);
		// An out-of-range index gives null from getChildAt and is ignored.
		if(tab!=null && tab.index == index) {
			tab.setImageDrawable(drawable);
		}
	}

	public void l(int position) {
		// A page selection from the pager updates the tabs before the outside listener is told.
		setCurrentItem(position);
		if (this.pageChangeListener != null)
			this.pageChangeListener.l(position);
	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A scroll still pending is posted again after attachment, and detachment removes it.
		if (this.pendingScroll != null)
			post(this.pendingScroll);
	}

	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.pendingScroll != null)
			removeCallbacks(this.pendingScroll);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightMode = View.MeasureSpec.getMode(widthMeasureSpec);
		boolean fill;
		if (heightMode == MeasureSpec.EXACTLY) {
			fill = true;
		} else {
			fill = false;
		}
		setFillViewport(fill);
		int tabNumber = tabContainer.getChildCount();
		// With more than one tab and a bounded mode, each tab is capped at 40% of the width for
		// three or more tabs (1000 px gives 400) and at half for two (500). Otherwise the cap is
		// off.
		if ((tabNumber > 1)
				&& ((heightMode == MeasureSpec.EXACTLY) || (heightMode == MeasureSpec.AT_MOST))) {
			if (tabNumber > 2){
				maxTabWidth = (int) (0.4F * View.MeasureSpec.getSize(widthMeasureSpec));
			}else {
				maxTabWidth = (View.MeasureSpec.getSize(widthMeasureSpec) / 2);
			}
		} else {
			maxTabWidth = -1;
		}

		int oldWidth = getMeasuredWidth();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int newWidth = getMeasuredWidth();

		// Only a strip that fills the viewport and whose width changed re-selects the current tab,
		// which re-centers it for the new width.
		if ((!fill) || (oldWidth == newWidth))
			return;

		setCurrentItem(currentTab);
	}

	public void setCurrentItem(int item) {
		// Throws before any state changes when no pager is bound. It also sets the pager's item,
		// so tab clicks and page events meet here.
		if (this.viewPager == null)
			throw new IllegalStateException("ViewPager has not been bound.");
		currentTab = item;
		viewPager.setCurrentItem(item);

		int tabCount = tabContainer.getChildCount();

		for (int i = 0; i < tabCount; i++) {
			View child = tabContainer.getChildAt(i);
			boolean isSelected = (i == item);
			child.setSelected(isSelected);
			if (isSelected)
				scrollToTab(item);
		}
	}

	public void setOnPageChangeListener(ViewPager.j_2 listener) {
		this.pageChangeListener = listener;
	}
    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        reselectListener = listener;
    }

	public void setViewPager(ViewPager view) {
		// Rebinding the same pager does nothing, and an old pager loses this listener first. The
		// adapter check throws before the new pager is stored.
		if (this.viewPager == view)
			return;

		if (this.viewPager != null)
			this.viewPager.setOnPageChangeListener(null);

		if (view.getAdapter() == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}
		this.viewPager = view;
		this.viewPager.setOnPageChangeListener(this);
		updateTabs();
	}
}

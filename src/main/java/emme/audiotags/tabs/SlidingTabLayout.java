/*
 * setViewPager adds one TextView per adapter page to the inner TabStrip and installs PageListener
 * on the pager. PageListener writes selectedPosition and selectionOffset, which
 * TabStrip.dispatchDraw reads to place the indicator, blending toward the next tab while a page
 * slides. Tab clicks go back to the pager through TabClickListener, so the pager stays the one
 * source of the selection.
 */
package emme.audiotags.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * shows its page; an indicator under the selected tab follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip strip;
    private ViewPager viewPager;
    private TabColorSource colorSource;
    private int selectedPosition;
    private float selectionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs are narrower, so their weight of 1
        // spreads them evenly.
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets where the indicator takes its colour from. */
    public void setCustomTabColorizer(TabColorSource source) {
        colorSource = source;
        strip.invalidate();
    }

    /** Builds one tab per page of the pager's adapter and follows the pager's page changes. */
    public void setViewPager(ViewPager pager) {
        // Clears tabs from any earlier pager, so calling this again rebuilds the strip.
        strip.removeAllViews();
        viewPager = pager;
        // Replaces any page change listener already set on the pager.
        pager.setOnPageChangeListener(new PageListener());
        // The pager needs its adapter before this call, since the count and titles come from it.
        FragmentPagerAdapter adapter = pager.getAdapter();
        // 16 dp in pixels: at density 2.0 this is 32 px on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setAllCaps(true);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
            tab.setTextColor(Color.WHITE);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new TabClickListener(i));
            strip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // The indicator starts under the pager's current page, not the first tab.
        selectedPosition = pager.getCurrentItem();
        selectionOffset = 0f;
    }

    private class TabClickListener implements OnClickListener {
        private final int index;

        TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left of the slide and positionOffset the fraction toward
            // the next one.
            selectedPosition = position;
            selectionOffset = positionOffset;
            View tab = strip.getChildAt(position);
            if (tab != null) {
                // Scrolls by the same fraction of the tab's width: a tab at left 200 with width
                // 120 and offset 0.5 scrolls to 260.
                scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
            }
            strip.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Clears the offset so the indicator sits fully under the selected tab.
            selectedPosition = position;
            selectionOffset = 0f;
            strip.invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** The row of tabs; draws the indicator under the selected tab. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int indicatorHeight;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            // 3 dp in pixels, the indicator's thickness at the strip's bottom.
            indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View tab = getChildAt(selectedPosition);
            // No indicator while the strip has no tab at the selected position, e.g. before
            // setViewPager.
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(selectedPosition + 1);
            if (selectionOffset > 0f && next != null) {
                // Moves each edge by the offset toward the next tab's edge: current 0 to 100, next
                // 100 to 250, offset 0.4 gives 40 to 160.
                left += selectionOffset * (next.getLeft() - left);
                right += selectionOffset * (next.getRight() - right);
            }
            // White when no colour source is set.
            paint.setColor(colorSource != null ? colorSource.getTabColor(selectedPosition) : Color.WHITE);
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}

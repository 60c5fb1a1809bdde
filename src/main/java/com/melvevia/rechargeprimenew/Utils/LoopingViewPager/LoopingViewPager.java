/*
 * One page listener, added in the constructor, forwards scroll progress when the indicator is
 * smart and reports each selection as a list position. When scrolling settles, it also moves
 * silently from a copy page to the real page with the same content. currentPosition links the
 * selection step to the idle step. Each step first checks that the adapter is a
 * LoopingPagerAdapter, so with any other adapter the pager reports nothing and does not jump.
 */
package com.melvevia.rechargeprimenew.Utils.LoopingViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager for a LoopingPagerAdapter: it jumps from the copies at either end to the real pages
 * and reports pages to an indicator by their list position.
 */
public class LoopingViewPager extends ViewPager {

    /**
     * Both callbacks receive list indexes already mapped by getListPosition, so a copy page
     * reports the same index as the real page it mirrors.
     */
    public interface IndicatorPageChangeListener {
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }

    private IndicatorPageChangeListener indicatorPageChangeListener;
    /**
     * False by default; then only page changes are forwarded, not scroll progress.
     */
    private boolean isIndicatorSmart;
    /**
     * The last selected pager position, which may be a copy page; the idle check reads it.
     */
    private int currentPosition;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorPageChangeListener != null && isIndicatorSmart && getLoopingAdapter() != null) {
                    indicatorPageChangeListener.onIndicatorProgress(
                            getLoopingAdapter().getListPosition(position), positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (indicatorPageChangeListener != null && getLoopingAdapter() != null) {
                    indicatorPageChangeListener.onIndicatorPageChange(getLoopingAdapter().getListPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LoopingPagerAdapter adapter = getLoopingAdapter();
                // Jumping only when idle avoids cutting into a swipe or settle animation. With
                // three items the count is 5: landing on 0 (a copy of item 2) jumps to 3, and
                // landing on 4 (a copy of item 0) jumps to 1.
                if (state == SCROLL_STATE_IDLE && adapter != null && adapter.isLooping()) {
                    if (currentPosition == 0) {
                        // Passing false turns off the animation, so the move is not seen, because
                        // both pages show the same item. The jump selects a new page, which
                        // updates currentPosition and reports the same list index again.
                        setCurrentItem(adapter.getCount() - 2, false);
                    } else if (currentPosition == adapter.getCount() - 1) {
                        setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * Null when no adapter is set or the adapter is of another type; every caller checks for this
     * first.
     */
    private LoopingPagerAdapter getLoopingAdapter() {
        return getAdapter() instanceof LoopingPagerAdapter ? (LoopingPagerAdapter) getAdapter() : null;
    }

    public void setIndicatorSmart(boolean isIndicatorSmart) {
        this.isIndicatorSmart = isIndicatorSmart;
    }

    public int getIndicatorCount() {
        // Counts real items only, without the two copies: 3 for a looping adapter that has 5
        // pages.
        return getLoopingAdapter() == null ? 0 : getLoopingAdapter().getListCount();
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        this.indicatorPageChangeListener = listener;
    }
}

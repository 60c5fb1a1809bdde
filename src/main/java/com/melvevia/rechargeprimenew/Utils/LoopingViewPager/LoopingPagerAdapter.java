package com.melvevia.rechargeprimenew.Utils.LoopingViewPager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter that can loop. When infinite and holding more than one item, it adds a copy of
 * the last item before the first and of the first after the last; LoopingViewPager jumps from
 * those copies to the real pages, so swiping never ends.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected List<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract int getItemViewType(int listPosition);

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    boolean isLooping() {
        return isInfinite && getListCount() > 1;
    }

    /** The list position shown at a pager position. */
    int getListPosition(int position) {
        if (!isLooping()) {
            return position;
        }
        if (position == 0) {
            return getListCount() - 1;
        }
        if (position == getListCount() + 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public int getCount() {
        return isLooping() ? getListCount() + 2 : getListCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        int viewType = getItemViewType(listPosition);
        View view = inflateView(viewType, container, listPosition);
        bindView(view, listPosition, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

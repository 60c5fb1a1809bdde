/*
 * Supplies pages for a looping image slider. Each page shows a slide heading and an image loaded
 * with Glide from the base URL. The click handling is left to subclasses: one listener, shared by
 * every page, reads the slide link stored in the tapped image's tag and passes it to onImageClick.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.LoopingViewPager.LoopingPagerAdapter;
import com.melvevia.rechargeprimenew.Utils.MyApplication;
import com.melvevia.rechargeprimenew.entity.ApplicationConstant;
import com.melvevia.rechargeprimenew.entityResponse.SliderObject;

import java.util.ArrayList;
import java.util.List;

public abstract class OfferSliderImageAdapter extends LoopingPagerAdapter<SliderObject> {
    private List<SliderObject> sliderList = new ArrayList<>();
    Context mContext;
    public View.OnClickListener clickListener;

    public OfferSliderImageAdapter(Context context, List<SliderObject> items, boolean isInfinite) {
        super(context, items, isInfinite);
        this.mContext = context;
        this.sliderList = items;
        // The link is read from the tag when the tap happens, so a reused page view reports the
        // link of the slide it currently shows.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.valueOf turns a null tag into the text "null" rather than throwing.
                final String url = String.valueOf(view.getTag());
                onImageClick(view, url);
            }
        };
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        // Inflation uses the context field inherited from LoopingPagerAdapter, not mContext.
        return LayoutInflater.from(context).inflate(R.layout.adapter_mobile_offer_pager_item, container, false);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        // listPosition indexes the same list that was handed to the superclass.
        final SliderObject slide = sliderList.get(listPosition);
        ImageView imageView = convertView.findViewById(R.id.imageView);
        TextView tv_heading = convertView.findViewById(R.id.tv_heading);
        tv_heading.setText("" + slide.getHeading());

        //get full image url
        String url = ApplicationConstant.INSTANCE.baseUrl + slide.getImages();

        //load the image into the view
        Glide.with(mContext)
                .load(url)
                .apply(MyApplication.optionsRectangleImage)
                .into(imageView);

        // The tag is the only place the link is kept for clickListener to read.
        imageView.setTag(slide.getLink());
        imageView.setOnClickListener(clickListener);
    }

    @Override
    protected int getItemViewType(int position) {
        // There is only one view type, so every page is inflated from the same layout.
        return 0;
    }

    // Called with the clicked view and the link stored in its tag
    protected abstract void onImageClick(View view, String url);
}

/*
 * Supplies offer slides to a LoopingPagerAdapter, each showing a heading and an image loaded from
 * the API base URL plus the offer's image path. Subclasses decide what a tap does by implementing
 * onImageClick, which receives the tapped offer's link read back from the image view's tag.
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
import com.melvevia.rechargeprimenew.entityResponse.Offer;

import java.util.List;

public abstract class SliderImageAdapter extends LoopingPagerAdapter<Offer> {

    Context mContext;
    public View.OnClickListener clickListener;
    private List<Offer> offerList;

    public SliderImageAdapter(Context context, List<Offer> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        this.mContext = context;
        this.offerList = itemList;
        // One listener is shared by every slide; it reads the link from the tapped view's tag, so
        // a null link arrives as the text "null".
        clickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                onImageClick(v, String.valueOf(v.getTag()));
            }
        };
    }

    @Override
    protected int getItemViewType(int listPosition) {
        // All slides use one layout, so the view type is always 0.
        return 0;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_offer_list_item, container, false);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        // offerList is the same list that was handed to the base class constructor.
        Offer offer = offerList.get(listPosition);
        ImageView imageView = convertView.findViewById(R.id.offerImage);
        TextView headingTv = convertView.findViewById(R.id.tv_heading);

        headingTv.setText("" + offer.getHeading());

           Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl+offer.getImages()).apply(MyApplication.optionsRectangleImage).into(imageView);

        // The link is stored on the view so the shared listener can tell slides apart without
        // holding a position.
        imageView.setTag(offer.getLink());
        imageView.setOnClickListener(clickListener);
    }

    protected abstract void onImageClick(View v, String url);
}

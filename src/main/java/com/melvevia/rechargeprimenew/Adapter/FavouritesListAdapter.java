/*
 * Shows saved favourite recharges as a scrolling list and opens the matching recharge screen when
 * an item's recharge button is tapped. The adapter holds the caller's list and binds each row from
 * it by position: number, operator name and an icon fetched with Glide from the server's base URL.
 * Each bind attaches a click handler that picks the mobile or DTH recharge activity from the
 * item's operator type. The whole item is passed along as an intent extra.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvevia.rechargeprimenew.Activity.DthRechargeActivity;
import com.melvevia.rechargeprimenew.Activity.MobileRechargeActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.MyApplication;
import com.melvevia.rechargeprimenew.entity.ApplicationConstant;
import com.melvevia.rechargeprimenew.entityResponse.FavouritRechargeObject;

import java.util.List;

public class FavouritesListAdapter extends RecyclerView.Adapter<FavouritesListAdapter.MyViewHolder> {

    private Activity mContext;
    int resourceId = 0;
    RecyclerView visibleRecyclerView;
    ImageView arrowImage;
    /**
     * The caller's list is kept as given, not copied, so getItemCount and binding always read its
     * current contents.
     */
    private List<FavouritRechargeObject> favRecharge;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        AppCompatTextView number, operator, type, rechargeBtn;
        AppCompatImageView offerImage, icon;

        public MyViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            itemView = itemLayoutView;

            offerImage = itemLayoutView.findViewById(R.id.offerImage);
            icon = itemLayoutView.findViewById(R.id.icon);
            number = itemLayoutView.findViewById(R.id.number);
            type = itemLayoutView.findViewById(R.id.type);
            operator = itemLayoutView.findViewById(R.id.operator);
            rechargeBtn = itemLayoutView.findViewById(R.id.rechargeBtn);
        }
    }

    public FavouritesListAdapter(Activity mainActivity, List<FavouritRechargeObject> favRecharge) {
        this.favRecharge = favRecharge;
        this.mContext = mainActivity;
    }

    @Override
    public FavouritesListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View ItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_favourits_list_item, parent, false);
        return new FavouritesListAdapter.MyViewHolder(ItemLayoutView);
    }

    @Override
    public void onBindViewHolder(FavouritesListAdapter.MyViewHolder holder, final int position) {

        final FavouritRechargeObject item = favRecharge.get(position);

        // Concatenating with "" means a null number or operator name is shown as the text "null"
        // instead of throwing.
        holder.number.setText("" + item.getRechargeNo());
        holder.operator.setText("" + item.getOpratorName());

        // The icon URL is the base URL followed by the item's icon path. Glide ties the request to
        // the activity's lifecycle.
        Glide.with(mContext)
                .load(ApplicationConstant.INSTANCE.baseUrl + item.getIcon())
                .apply(MyApplication.optionSimpleImage)
                .into(holder.icon);

        holder.rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Operator type "1" opens mobile recharge, "2" opens DTH recharge, and any other
                // value, including null, makes the tap do nothing. The null check comes first so
                // equals is never called on null.
                if (item.getOpType() != null && item.getOpType().equals("1")) {
                    // The receiving activity reads the item back under the key "favRechargeob".
                    // SINGLE_TOP reuses that activity if it is already on top instead of stacking
                    // a second copy.
                    mContext.startActivity(new Intent(mContext, MobileRechargeActivity.class).putExtra("favRechargeob", item).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

                } else if (item.getOpType() != null && item.getOpType().equals("2")) {
                    mContext.startActivity(new Intent(mContext, DthRechargeActivity.class).putExtra("favRechargeob", item).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return favRecharge.size();
    }

}

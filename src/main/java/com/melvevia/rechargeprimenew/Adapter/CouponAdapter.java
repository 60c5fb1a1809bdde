/*
 * Shows each Coupon as a row with its short description and a button labelled with its code.
 * Pressing the button hands that code to ShowCouponActivity.ItemClick, so the Context given at
 * construction must be that activity. The offer_adapter layout is reused, so it must contain
 * tv_description and bt_amount.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.ShowCouponActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.Coupon;

import java.util.List;

/**
 * Lists coupons in the R offer row layout: the description, and the code on the button that
 * applies it.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyViewHolder> {

    private List<Coupon> couponList;
    private Context mContext;

    public CouponAdapter(List<Coupon> couponList, Context mContext) {
        this.couponList = couponList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Coupon coupon = couponList.get(position);
        // String concatenation adds the leading space and turns a null description into the text "
        // null".
        holder.description.setText(" " + coupon.getShortDescription());
        holder.code.setText(coupon.getCouponCode());
        // Each bind replaces the button's listener, so a recycled row always reports the code of
        // the coupon it now shows.
        holder.code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ShowCouponActivity) mContext).ItemClick(coupon.getCouponCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so callers must pass an empty list rather than null.
        return couponList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        Button code;

        public MyViewHolder(View view) {
            super(view);
            description = view.findViewById(R.id.tv_description);
            // The bt_amount button carries the coupon code here, not an amount.
            code = view.findViewById(R.id.bt_amount);
        }
    }
}

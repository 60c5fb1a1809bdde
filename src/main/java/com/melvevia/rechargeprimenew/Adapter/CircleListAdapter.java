/*
 * Lists circles for the circle picker. Each row shows the circle code and reports a tap back to
 * the hosting activity.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.MobileRechargeActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.CircleObject;

import java.util.List;

/**
 * Lists circles for the circle picker. Tapping one hands it to the mobile recharge screen.
 */
public class CircleListAdapter extends RecyclerView.Adapter<CircleListAdapter.MyViewHolder> {

    private List<CircleObject> circleList;
    private Context mContext;

    public CircleListAdapter(List<CircleObject> circleList, Context mContext) {
        this.circleList = circleList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click listener below can capture this row's circle.
        final CircleObject circle = circleList.get(position);
        holder.name.setText(circle.getCircleCode());
        // The context must be a MobileRechargeActivity. With any other context the cast throws
        // ClassCastException on the first tap.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MobileRechargeActivity) mContext).CircleClick(circle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return circleList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            // The row layout's root view is itself the TextView, so no child lookup is needed.
            name = (TextView) view;
        }
    }
}

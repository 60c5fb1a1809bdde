/*
 * Shows FAQ entries as question rows that expand to reveal their answer. At most one row is
 * expanded: clickPosition holds its index and each bind compares against it, so tapping a row
 * expands it and collapses the previously opened one after the full refresh.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.SupportFAQObject;

import java.util.ArrayList;

public class SupportFaqListAdapter extends RecyclerView.Adapter<SupportFaqListAdapter.MyViewHolder> {
    /**
     * -1 means no row is expanded, which is the state until the first tap.
     */
    int clickPosition = -1;
    int resourceId = 0;
    RecyclerView visibleRecyclerView;
    ImageView arrowImage;
    private ArrayList<SupportFAQObject> mList;

    private Activity mContext;

    public SupportFaqListAdapter(Activity mContext, ArrayList<SupportFAQObject> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_support_faq_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final SupportFAQObject faq = mList.get(position);
        holder.headingTv.setText(faq.getFaqQuestion());
        holder.describeTv.setText(faq.getFaqAnswer());

        // Both branches set visibility and the arrow explicitly, because reused rows would
        // otherwise keep another question's expanded state.
        if (clickPosition != -1 && clickPosition == position) {
            holder.describeTv.setVisibility(View.VISIBLE);
            holder.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_up);
        } else {
            holder.describeTv.setVisibility(View.GONE);
            holder.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_down);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already expanded keeps it expanded, because the same
                // index is stored again. notifyDataSetChanged then rebinds every row, collapsing
                // the old one and expanding the new one.
                clickPosition = position;
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView arrowIcon;
        TextView describeTv, headingTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            arrowIcon = itemView.findViewById(R.id.arrowIcon);
            describeTv = itemView.findViewById(R.id.describeTv);
            headingTv = itemView.findViewById(R.id.headingTv);

        }
    }
}

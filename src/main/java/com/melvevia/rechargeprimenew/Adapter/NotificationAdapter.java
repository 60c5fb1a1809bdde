/*
 * Binds notification items into cards showing the cleaned-up message text and a reformatted entry
 * time, with unseen items given a highlight colour. A tap on an unseen card hands its position to
 * the hosting NotificationListActivity through setReadNotification. The seen flag on each item
 * decides both the card colour and whether a tap does anything.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.NotificationListActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.FavRecharge;
import com.melvevia.rechargeprimenew.sharedpreference.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private Context mContext;
    private List<FavRecharge> notificationList;
    int resourceId = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Title, Date, Description;
        ImageView ivRight;
        Preferences pref = new Preferences(mContext);
        CardView cvNotification;

        public MyViewHolder(View view) {
            super(view);
            Title = view.findViewById(R.id.tv_title);
            Date = view.findViewById(R.id.tv_date);
            cvNotification = view.findViewById(R.id.cv_notification);

        }
    }


    public NotificationAdapter(List<FavRecharge> statusList, Context mContext) {
        this.notificationList = statusList;
        this.mContext = mContext;
    }

    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View ItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_detail_adapter, parent, false);
        return new NotificationAdapter.MyViewHolder(ItemLayoutView);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.MyViewHolder holder, final int position) {
        final FavRecharge notification = notificationList.get(position);
        // The replacements run in order. First "\n\n\n" is removed outright, then double newlines
        // and double CRLFs collapse to one newline. So "a\n\n\nb" becomes "ab" while "a\n\nb"
        // becomes "a\nb".
        holder.Title.setText("" + notification.getNotification().replace("\n\n\n", "").replaceAll("\n\n", "\n").replaceAll("\r\n\r\n", "\n"));


        // Both branches set a colour, so a recycled card never keeps the previous item's
        // highlight.
        if (!notification.getSeen()) {
            holder.cvNotification.setBackgroundColor(mContext.getResources().getColor(R.color.aboutpagecolour));
        } else {
            holder.cvNotification.setBackgroundColor(Color.WHITE);
        }

        // The entry date is expected as a date part and a time part split at "T". The date is
        // shown as dd-MMM-yyyy and the time as a 12-hour hh:mm:ss with an AM/PM marker.
        if (notification.getEntryDate() != null && notification.getEntryDate().contains("T")) {
            // Only the first two parts of the split are used. For example, a time part "14:05:30"
            // is shown as "02:05:30 PM", with month names and the AM/PM marker taken from the
            // device's default locale.
            String[] caldate = notification.getEntryDate().split("T");
            String datePart = caldate[0];
            String timePart = caldate[1];
            SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat toDate = new SimpleDateFormat("dd-MMM-yyyy");
            SimpleDateFormat fromTime = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat toTime = new SimpleDateFormat("hh:mm:ss aa");

            Date entryDate = null;
            Date entryTime = null;
            try {
                entryDate = dFormat.parse(datePart);
                entryTime = fromTime.parse(timePart);

                Log.e("===============", "======currentData======" + toDate.format(entryDate) + "====" + toTime.format(entryTime));
                holder.Date.setText(toDate.format(entryDate) + " , " + toTime.format(entryTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Without a "T", the value is shown as it arrives. A null entry date shows as "null".
            holder.Date.setText("" + notification.getEntryDate());
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unseen items react to a tap. The cast requires the adapter's context to be
                // a NotificationListActivity, or it throws ClassCastException.
                if (!notification.getSeen()) {
                    ((NotificationListActivity) mContext).setReadNotification(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }
}

/*
 * Binds each CountryObject to a single TextView row that serves as both label and tap target. A
 * tap casts the stored Context to EditProfileActivity and calls one of three handlers, chosen by
 * the type string given to the constructor. The list is kept by reference, so changes to it show
 * only after the adapter is notified.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.EditProfileActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.CountryObject;

import java.util.List;

/**
 * Lists countries, states or districts for the profile pickers. The type ("country", "state" or
 * "district") chooses which pick the profile screen receives.
 */
public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.MyViewHolder> {

    /**
     * Rows in display order; getItemCount reads its size, so it must not be null.
     */
    private List<CountryObject> countryList;
    /**
     * Must be an EditProfileActivity, because a tap casts it and any other Context throws
     * ClassCastException.
     */
    private Context mContext;
    /**
     * Compared case-sensitively with "country", "state" and "district". Any other value, such as
     * "State", makes taps do nothing, and null throws on the first tap.
     */
    private String type;

    public CountryListAdapter(List<CountryObject> countryList, Context mContext, String type) {
        this.countryList = countryList;
        this.mContext = mContext;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of spinner_item must itself be a TextView, since the holder casts the whole row
        // view.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // item is final so the listener made for this row captures the entry bound now. A recycled
        // holder gets a fresh listener on its next bind.
        final CountryObject item = countryList.get(position);
        holder.name.setText(item.getName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditProfileActivity activity = (EditProfileActivity) mContext;
                if (type.equals("country")) {
                    activity.countryOnClick(item);
                } else if (type.equals("state")) {
                    activity.stateOnClick(item);
                } else if (type.equals("district")) {
                    activity.districtOnClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            // Casting the root directly ties this holder to a layout whose top-level view is the
            // TextView.
            name = (TextView) view;
        }
    }
}

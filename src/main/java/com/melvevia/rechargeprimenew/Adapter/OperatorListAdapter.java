/*
 * Lists operators as name-and-logo rows, and a tap on a row opens the DTH recharge screen for that
 * operator. Each bind reads the operator at its position from the caller's list, loads the logo
 * with Glide from the base URL plus the operator's icon path, and attaches a click handler. The
 * handler passes the operator object to the activity as an intent extra.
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
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.MyApplication;
import com.melvevia.rechargeprimenew.entity.ApplicationConstant;
import com.melvevia.rechargeprimenew.entityResponse.OperatorObject;

import java.util.List;

public class OperatorListAdapter extends RecyclerView.Adapter<OperatorListAdapter.MyViewHolder> {

    private Activity mContext;
    int resourceId = 0;
    RecyclerView visibleRecyclerView;
    ImageView arrowImage;
    /**
     * The list is held by reference, so its size and contents are read at bind time.
     */
    private List<OperatorObject> operatorList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        AppCompatTextView tv_opName;
        AppCompatImageView offerImage;

        public MyViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            itemView = itemLayoutView;

            offerImage = itemLayoutView.findViewById(R.id.offerImage);
            tv_opName = itemLayoutView.findViewById(R.id.tv_opName);

        }
    }

    public OperatorListAdapter(Activity mainActivity, List<OperatorObject> operatorList) {
        this.operatorList = operatorList;
        this.mContext = mainActivity;
    }

    @Override
    public OperatorListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View ItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_poerator_list_item, parent, false);
        return new OperatorListAdapter.MyViewHolder(ItemLayoutView);
    }

    @Override
    public void onBindViewHolder(OperatorListAdapter.MyViewHolder holder, final int position) {

        final OperatorObject operator = operatorList.get(position);

        // A null operator name is shown as the text "null".
        holder.tv_opName.setText("" + operator.getOPNAME());

        // The logo URL is the base URL followed by the operator's icon path, loaded with the
        // rectangular image options.
        Glide.with(mContext)
                .load(ApplicationConstant.INSTANCE.baseUrl + operator.getIcon())
                .apply(MyApplication.optionsRectangleImage)
                .into(holder.offerImage);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens DthRechargeActivity, whatever the operator, and the activity
                // reads the operator under "dthOpObject". putExtra with an object needs
                // OperatorObject to be Serializable or Parcelable. SINGLE_TOP reuses the activity
                // if it is already on top.
                mContext.startActivity(new Intent(mContext, DthRechargeActivity.class).putExtra("dthOpObject", operator).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

            }
        });


    }

    @Override
    public int getItemCount() {
        return operatorList.size();
    }

}

/*
 * Shows recharge plans as rows of talktime, validity, description and an amount button. Tapping
 * the amount posts an ActivityActivityMessage tagged "planSelectedAmount" with that amount on
 * GlobalBus, then finishes the hosting BrowsePlanScreen, so the chosen plan reaches whichever
 * screen listens on the bus.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.BrowsePlanScreen;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entityResponse.ResponseObject;

import java.util.ArrayList;

public class RechargeTypeAdapter extends RecyclerView.Adapter<RechargeTypeAdapter.MyViewHolder> {

  private Context mContext;
  /**
   * The initial empty list is replaced by the constructor's list; the adapter keeps that same
   * reference, so changes the caller makes to the list show after a notify.
   */
  ArrayList<ResponseObject> viewPlanResponseList = new ArrayList<>();


  /**
   * mContext must be a BrowsePlanScreen, because amount clicks cast it to that type in order to
   * finish the activity.
   */
  public RechargeTypeAdapter(ArrayList<ResponseObject> viewPlanResponseList, Context mContext) {
    this.viewPlanResponseList = viewPlanResponseList;
    this.mContext = mContext;
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_plan_adapter, parent, false);
    return new MyViewHolder(itemView);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    final ResponseObject responseObject = viewPlanResponseList.get(position);

    // Talktime shows with a rupee prefix when present, and null or empty text shows "N/A".
    // Validity and description below use the same fallback without the prefix.
    if (responseObject.getRechargeTalktime() != null && !responseObject.getRechargeTalktime().equals("")) {
      holder.talktime.setText(mContext.getResources().getString(R.string.rupiya) + " " + responseObject.getRechargeTalktime());
    } else {
      holder.talktime.setText("N/A");
    }


    if (responseObject.getRechargeValidity() != null && responseObject.getRechargeValidity().length() > 0) {
      holder.validity.setText("" + responseObject.getRechargeValidity());
    } else {
      holder.validity.setText("N/A");
    }

    // The amount has no fallback; a null amount shows as the rupee sign followed by "null".
    holder.amount.setText(mContext.getResources().getString(R.string.rupiya) + " " + responseObject.getRechargeAmount());


    holder.amount.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The amount is turned into text for the message, and the message is posted before
        // finish() closes the plan screen.
        ActivityActivityMessage objChange = new ActivityActivityMessage("" + responseObject.getRechargeAmount(), "planSelectedAmount");
        GlobalBus.getBus().post(objChange);
        ((BrowsePlanScreen) mContext).finish();
      }
    });

    if (responseObject.getDetails() != null && responseObject.getDetails().length() > 0) {
      holder.description.setText("" + responseObject.getDetails());
    } else {
      holder.description.setText("N/A");
    }


  }

  @Override
  public int getItemCount() {
    return viewPlanResponseList.size();
  }


  public class MyViewHolder extends RecyclerView.ViewHolder {

    public TextView talktime, validity, description;
    public AppCompatButton amount;


    public MyViewHolder(View view) {
      super(view);

      talktime = view.findViewById(R.id.talktime);
      validity = view.findViewById(R.id.validity);
      amount = view.findViewById(R.id.amount);
      description = view.findViewById(R.id.description);

    }
  }

}

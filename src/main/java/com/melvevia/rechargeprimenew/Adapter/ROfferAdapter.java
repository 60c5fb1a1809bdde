/*
 * Lists plan offers as a description and a rupee amount button; tapping the amount passes that
 * offer's amount to the hosting ROfferActivity through ItemClick.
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

import com.melvevia.rechargeprimenew.Activity.ROfferActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.Record;

import java.util.List;

public class ROfferAdapter extends RecyclerView.Adapter<ROfferAdapter.MyViewHolder> {

  private List<Record> rOfferList;
  private Context mContext;

  /**
   * mContext must be the ROfferActivity showing this list, because amount clicks cast it to that
   * type and would throw ClassCastException otherwise.
   */
  public ROfferAdapter(List<Record> rOfferList, Context mContext) {
    this.rOfferList = rOfferList;
    this.mContext = mContext;
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_adapter, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
    final Record record = rOfferList.get(position);

    // The description is shown with one leading space, and a null one shows as " null".
    holder.Description.setText(" " + record.getDesc());


    holder.Amount.setText(mContext.getResources().getString(R.string.rupiya) + " " + record.getRs());
    // The listener captures this row's record, so a reused row sends the amount of the offer it
    // currently shows.
    holder.Amount.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((ROfferActivity) mContext).ItemClick(record.getRs());
      }
    });


  }

  @Override
  public int getItemCount() {
    return rOfferList.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {

    public TextView Description;
    public Button Amount;


    public MyViewHolder(View view) {
      super(view);

      Description = view.findViewById(R.id.tv_description);
      Amount = view.findViewById(R.id.bt_amount);

    }
  }
}

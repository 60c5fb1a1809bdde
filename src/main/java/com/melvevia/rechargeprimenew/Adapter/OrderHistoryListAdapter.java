/*
 * Binds each past recharge to a list row showing amount, live and transaction IDs, date,
 * description, operator icon, status icon and favourite star, and wires three row actions. The
 * refund row shows only when the adapter was built with refund status "1" and the recharge was
 * paid by "PaymentGateway" with a gateway amount above zero. Tapping it opens a bank-details
 * dialog whose views and amount sit in adapter fields, so they belong to the latest dialog opened.
 * The refund, star and print actions each check the network first and then pass the recharge's
 * transaction ID or ID to CallByAPI, or else show a network error.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.MyApplication;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.entity.ApplicationConstant;
import com.melvevia.rechargeprimenew.entity.Globle;
import com.melvevia.rechargeprimenew.entityResponse.RechargeDetailsObject;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import java.util.List;

public class OrderHistoryListAdapter extends RecyclerView.Adapter<OrderHistoryListAdapter.MyViewHolder> implements Globle {
    /**
     * Refund dialog views, reassigned each time a refund icon is tapped; the dialog's listeners
     * read them through these fields, so only the latest dialog's views are reachable.
     */
    public EditText et_name, et_bankName, et_acct, et_ifsc;
    public Dialog dialog;
    public AppCompatButton btn_refund;
    public ImageView iv_cancle;
    public TextInputLayout nameLayout, bankLayout, bankAcctLayout, IfscLayout;
    private List<RechargeDetailsObject> rechargeDetails;
    private Context mContext;
    /**
     * Gateway amount of the recharge whose refund dialog was opened last; it is set on tap and
     * sent with the refund request.
     */
    private double refundableMoney;
    /**
     * Only "1" (in any case) enables the refund row; null or any other value hides it for every
     * row.
     */
    private String refundStatus = "";
    boolean flag = false;

    public OrderHistoryListAdapter(Context mContext, List<RechargeDetailsObject> rechargeDetails, String refundStatus) {
        this.rechargeDetails = rechargeDetails;
        this.mContext = mContext;
        this.refundStatus = refundStatus;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_history_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        RechargeDetailsObject recharge = rechargeDetails.get(position);

        String date = recharge.getEntryDate();
        // Expects entryDate to contain a space: the text before the first space becomes the first
        // line of tv_date, and the next space-separated part becomes the second. A null date
        // throws here, and a date without a space throws ArrayIndexOutOfBoundsException at
        // spilteDate[1].
        String[] spilteDate = date.split(" ");

        holder.tv_amount.setText(mContext.getResources().getString(R.string.rupiya) + recharge.getAmount());
        holder.tv_liveId.setText(recharge.getLiveID() != null && recharge.getLiveID().length() > 0 ? recharge.getLiveID() : "NA");
        // Concatenating with "" hands setText a CharSequence, so a numeric ID is shown as text
        // rather than being taken as a string resource ID.
        holder.tv_txID.setText("" + recharge.getTransactionID());

        holder.tv_date.setText(mContext.getResources().getString(R.string.recharge_date) + "- " + spilteDate[0] + "\n" + spilteDate[1]);
        holder.tv_recharge_desc.setText("Recharge of \n" + recharge.getOpratorName() + " " + recharge.getOpType() + " " + recharge.getRechargeNo());

        // The icon URL is the API base URL followed by the recharge's relative icon path, loaded
        // with the shared simple-image options.
        Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl + recharge.getIcon()).apply(MyApplication.optionSimpleImage).into(holder.iv_icon);


        // Type codes "0" to "3" map to the failed, pending, success and refund icons. A null or
        // unknown type leaves the status icon unchanged. The print button is hidden first, since
        // rows are reused, and shown only for success ("2").
        holder.print.setVisibility(View.GONE);
        if (recharge.getType() != null) {
            if (recharge.getType().equalsIgnoreCase("0")) {
                holder.iv_status.setBackgroundResource(R.drawable.ic_status_failed);
            } else if (recharge.getType().equalsIgnoreCase("1")) {
                holder.iv_status.setBackgroundResource(R.drawable.ic_status_pending);
            } else if (recharge.getType().equalsIgnoreCase("2")) {
                holder.iv_status.setBackgroundResource(R.drawable.ic_status_success);
                holder.print.setVisibility(View.VISIBLE);
            } else if (recharge.getType().equalsIgnoreCase("3")) {
                holder.iv_status.setBackgroundResource(R.drawable.ic_status_refund);
            }
        }

        // Every branch sets ll_refund explicitly, so a reused row never keeps a refund button from
        // an earlier recharge.
        if (refundStatus != null && refundStatus.equalsIgnoreCase("1")) {
            // Once refund status and payment mode match, the gateway amount must parse as a
            // number; a null or non-numeric value throws here. Example: with "PaymentGateway", an
            // amount of "0.00" hides the row and "50" shows it.
            if (recharge.getPaymentMode()!=null && recharge.getPaymentMode() .equalsIgnoreCase("PaymentGateway") && Double.parseDouble(recharge.getPayGatewayAmount()) > 0) {
                holder.ll_refund.setVisibility(View.VISIBLE);
            } else {
                holder.ll_refund.setVisibility(View.GONE);
            }
        } else {
            holder.ll_refund.setVisibility(View.GONE);
        }


        // Favourite 1 shows a full star and 0 an outlined one; null or any other value leaves the
        // star as it was.
        if (recharge.getFavourite() != null && recharge.getFavourite() == 1) {
            holder.iv_fav.setBackgroundResource(R.drawable.ic_star_full_24dp);
        } else if (recharge.getFavourite() != null && recharge.getFavourite() == 0) {
            holder.iv_fav.setBackgroundResource(R.drawable.ic_star_border_black_24dp);
        }

        // The listener captures this row's recharge, so the dialog refunds the recharge that was
        // bound when the listener was set.
        holder.iv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is parsed again on tap, and this value is what the refund request
                // sends.
                refundableMoney = Double.parseDouble(recharge.getPayGatewayAmount());
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent because the layout becomes the dialog's content view.
                View layout = inflater.inflate(R.layout.refund_popup, null);
                nameLayout = layout.findViewById(R.id.nameLayout);
                bankLayout = layout.findViewById(R.id.bankLayout);
                bankAcctLayout = layout.findViewById(R.id.bankAcctLayout);
                IfscLayout = layout.findViewById(R.id.IfscLayout);
                et_name = layout.findViewById(R.id.et_name);
                et_bankName = layout.findViewById(R.id.et_bankName);
                et_acct = layout.findViewById(R.id.et_acct);
                et_ifsc = layout.findViewById(R.id.et_ifsc);
                iv_cancle = layout.findViewById(R.id.iv_cancle);
                btn_refund = layout.findViewById(R.id.btn_refund);

                dialog = new Dialog(mContext);

                // Back presses and outside taps can't dismiss the dialog; it closes through
                // iv_cancle or through whatever refundMoney does with the dialog passed to it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(layout);

                // make dialog's background transparent
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                iv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                btn_refund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields are checked in the order name, bank name, account, IFSC. The
                        // first one that is empty after trimming gets an error and focus, and no
                        // request is sent until all four have text.
                        if (et_name.getText().toString().trim().isEmpty()) {
                            nameLayout.setError("Enter name");
                            et_name.requestFocus();
                        } else if (et_bankName.getText().toString().trim().isEmpty()) {
                            bankLayout.setError("Enter bank name..");
                            et_bankName.requestFocus();
                        } else if (et_acct.getText().toString().trim().isEmpty()) {
                            bankAcctLayout.setError("Enter account number..");
                            et_acct.requestFocus();
                        } else if (et_ifsc.getText().toString().trim().isEmpty()) {
                            IfscLayout.setError("Enter IFSC Code..");
                            et_ifsc.requestFocus();
                        } else {

                            // The network is checked only after validation, so an offline user
                            // first completes the form and then sees the network error.
                            if (NetworkStatus.INSTANCE.isNetworkAvailable(mContext)) {
                                // Sends the trimmed values and passes the dialog along to the API
                                // call; when offline, the dialog stays open.
                                CallByAPI.INSTANCE.refundMoney(mContext, recharge.getTransactionID(), refundableMoney, et_name.getText().toString().trim(), et_bankName.getText().toString().trim(), et_acct.getText().toString().trim(), et_ifsc.getText().toString().trim(), dialog);
                            } else {
                                AlertDialog.INSTANCE.NetworkError(mContext);
                            }
                        }
                    }
                });
                dialog.show();
            }
        });

        // The star view itself is passed to selectFavouriteRecharge, and the recharge's ID is sent
        // rather than its transaction ID.
        holder.iv_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkStatus.INSTANCE.isNetworkAvailable(mContext)) {
                    CallByAPI.INSTANCE.selectFavouriteRecharge(mContext, recharge.getId(), holder.iv_fav);
                } else {
                    AlertDialog.INSTANCE.NetworkError(mContext);
                }
            }
        });

        holder.print.setOnClickListener(new View.OnClickListener() {
            // Marks onClick as needing API 19 (KitKat) or later for the slip call.
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View view) {
                if (NetworkStatus.INSTANCE.isNetworkAvailable(mContext)) {
                    // Print is visible only on success rows, so a slip is requested only for
                    // recharges of type "2".
                    CallByAPI.INSTANCE.transactionSlip(mContext, recharge.getId());
                } else {
                    AlertDialog.INSTANCE.NetworkError(mContext);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return rechargeDetails.size();
    }

    public void filter(String charText) {
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once when the row is created so that binding doesn't search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        AppCompatTextView tv_txID, tv_liveId, tv_recharge_desc, tv_date, tv_amount;
        AppCompatImageView iv_icon, iv_fav, iv_refund, iv_status, print;
        LinearLayout ll_refund;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_fav = itemView.findViewById(R.id.iv_fav);
            iv_refund = itemView.findViewById(R.id.iv_refund);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_txID = itemView.findViewById(R.id.tv_txID);
            tv_liveId = itemView.findViewById(R.id.tv_liveId);
            tv_recharge_desc = itemView.findViewById(R.id.tv_recharge_desc);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            ll_refund = itemView.findViewById(R.id.ll_refund);
            print = itemView.findViewById(R.id.print);
        }
    }
}

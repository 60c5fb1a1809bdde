/*
 * Lists ledger entries with amounts, balance, date, name and mobile number, and supports a text
 * filter over the entry remarks. filter rebuilds the shown list from a snapshot taken in the
 * constructor and stores the lowercased query. onBindViewHolder reads that stored query again and
 * colours the first match in each remark blue and italic. Binding and filtering share the charText
 * field, so a filter call must come before the refresh that shows its highlights.
 */
package com.melvevia.rechargeprimenew.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.LedgerObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LedgerReportAdapter extends RecyclerView.Adapter<LedgerReportAdapter.MyViewHolder> {

    /**
     * This is the caller's own list. filter clears and refills it, so the caller sees the filtered
     * contents too.
     */
    private List<LedgerObject> transactionsList;
    /**
     * This snapshot of every entry is the source filter draws from, so clearing the shown list
     * loses no rows.
     */
    private List<LedgerObject> allTransactions;
    int resourceId = 0;
    private Context mContext;
    /**
     * The current filter text, already lowercased. It starts empty, which matches every remark.
     */
    String charText = "";

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txn, old, debit, txnLabel, balance, statusLabel, status, remark;
        public AppCompatTextView date, mobNo, tid, debitAmt, creditAmt, Name;

        public MyViewHolder(View view) {
            super(view);

            txnLabel = view.findViewById(R.id.txnLabel);
            balance = view.findViewById(R.id.balance);
            date = view.findViewById(R.id.date);
            statusLabel = view.findViewById(R.id.statusLabel);
            status = view.findViewById(R.id.status);
            tid = view.findViewById(R.id.tid);
            debitAmt = view.findViewById(R.id.debitAmt);
            creditAmt = view.findViewById(R.id.creditAmt);
            Name = view.findViewById(R.id.Name);
            mobNo = view.findViewById(R.id.mobNo);
            remark = view.findViewById(R.id.remark);


        }

    }

    public LedgerReportAdapter(List<LedgerObject> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;

        // The copy is taken once. Entries added to the caller's list later are missing from the
        // snapshot and disappear after the next filter call.
        this.allTransactions = new ArrayList<LedgerObject>();
        this.allTransactions.addAll(transactionsList);
    }

    @Override
    public LedgerReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View ItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_report_adapter, parent, false);
        return new LedgerReportAdapter.MyViewHolder(ItemLayoutView);
    }

    @Override
    public void onBindViewHolder(LedgerReportAdapter.MyViewHolder holder, final int position) {

        LedgerObject resultData = transactionsList.get(position);

        holder.tid.setText("" + resultData.getTransactionId());

        holder.debitAmt.setText(mContext.getResources().getString(R.string.rupiya) + " " + resultData.getDebitAmount());
        holder.creditAmt.setText(mContext.getResources().getString(R.string.rupiya) + " " + resultData.getCreditAmount());
        holder.balance.setText(mContext.getResources().getString(R.string.rupiya) + " " + resultData.getCurrentAmount());
        holder.date.setText("Date : " + resultData.getEntryDate());
        holder.Name.setText("" + resultData.getName());
        holder.mobNo.setText("" + resultData.getMobileNo());
        holder.statusLabel.setText("Description : ");
        holder.status.setText("" + resultData.getRemark());

        // Matching runs on a lowercased copy so it ignores case. A null remark would throw here.
        String item = transactionsList.get(position).getRemark().toLowerCase(Locale.getDefault());
        if (item.contains(charText)) {
            // The offsets found in the lowercased text are applied to the original remark. For
            // example, remark "Recharge Success" with filter "succ" gives startPos 9 and endPos
            // 13, so "Succ" is styled. With an empty filter the span is 0 to 0 and nothing visible
            // changes.
            int startPos = item.indexOf(charText);
            int endPos = startPos + charText.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(transactionsList.get(position).getRemark());
            spanText.setSpan(new ForegroundColorSpan(Color.BLUE), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.status.setText(spanText, TextView.BufferType.SPANNABLE);

        } else {
            holder.status.setText(transactionsList.get(position).getRemark());
        }


    }

    @Override
    public int getItemCount() {
        return transactionsList.size();
    }


    /**
     * Clears the shown list and refills it with entries whose remark contains the lowercased text,
     * or with every entry when the text is empty. A null argument throws. The emptiness test uses
     * the raw length, so a single space still filters on spaces.
     */
    public void filter(String charText1) {
        charText = charText1.toLowerCase(Locale.getDefault());
        transactionsList.clear();
        if (charText1.length() == 0) {
            transactionsList.addAll(allTransactions);
        } else {
            for (LedgerObject resultsData : allTransactions) {
                if (resultsData.getRemark().toLowerCase(Locale.getDefault()).contains(charText)) {
                    transactionsList.add(resultsData);
                }
            }
        }
        // The whole list can change size and order, so a full refresh is issued.
        notifyDataSetChanged();
    }
}

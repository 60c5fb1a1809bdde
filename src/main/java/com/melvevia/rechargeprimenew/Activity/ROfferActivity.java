/*
 * Shows the recharge offers held in gl_records, inherited through Globle, as a vertical
 * RecyclerView list, or shows the noData view when that list is null or empty. onCreate inflates
 * the layout and hides the search bar. It then runs initToolBar before choosing a branch, because
 * initToolBar is what binds noData. ItemClick sends the chosen amount back over GlobalBus, tagged
 * "rOffer_Amount", and closes the screen.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Adapter.ROfferAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entity.Globle;

public class ROfferActivity extends AppCompatActivity implements View.OnClickListener, Globle {


    TextView tvHeader,noData;
    RelativeLayout rlCancel;
    RecyclerView rv_ROffer;
    RelativeLayout searchLayout;




    ROfferAdapter mAdapter;
    LinearLayoutManager mLayoutManager;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_roffer);
        rv_ROffer = findViewById(R.id.recycler_view);
        searchLayout = findViewById(R.id.searchLayout);
        searchLayout.setVisibility(View.GONE);
        initToolBar();
        // Only a non-null list with at least one entry gets an adapter. With zero entries the
        // RecyclerView is left with no adapter or layout manager, and only the noData view is made
        // visible.
        if(gl_records!=null && gl_records.size()>0) {
            mAdapter = new ROfferAdapter(gl_records, ROfferActivity.this);
            mLayoutManager = new LinearLayoutManager(ROfferActivity.this);
            rv_ROffer.setLayoutManager(mLayoutManager);
            rv_ROffer.setItemAnimator(new DefaultItemAnimator());
            rv_ROffer.setAdapter(mAdapter);
        }else {
            noData.setVisibility(View.VISIBLE);
        }

    }

    private void initToolBar() {
        tvHeader = findViewById(R.id._name);
        noData= findViewById(R.id.noData);
        tvHeader.setText("R Offers");
        rlCancel = findViewById(R.id.rl_close);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The amount goes out unparsed, tagged "rOffer_Amount". finish() follows the post at once, so
     * a single pick ends the offer list.
     */
    public void ItemClick(String amount) {

        Log.e("rOffer_Amount",amount);
        ActivityActivityMessage message = new ActivityActivityMessage(amount, "rOffer_Amount");
        GlobalBus.getBus().post(message);
        finish();

    }


    @Override
    public void onClick(View v) {

    }
}

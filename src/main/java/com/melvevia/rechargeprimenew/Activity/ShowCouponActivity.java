/*
 * Lists coupons in the shared activity_roffer layout under the title "Available Coupon", using
 * CouponAdapter over gl_coupon from Globle. onCreate hides the search bar, then calls initToolBar.
 * That call must come first because it binds noData, which is shown when gl_coupon is null or has
 * no entries. The close button in the toolbar only finishes the activity and posts nothing.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Adapter.CouponAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entity.Globle;

/**
 * Same screen as ROfferActivity, but filled from the shared gl_coupon list. Picking a coupon posts
 * its code on GlobalBus and closes the screen.
 */
public class ShowCouponActivity extends AppCompatActivity implements View.OnClickListener,Globle{

    TextView tvHeader,noData;
    RelativeLayout rlCancel;
    private Toolbar toolbar;
    RecyclerView rv_coupon;
    RelativeLayout searchLayout;

    CouponAdapter mAdapter;
    LinearLayoutManager mLayoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_roffer);
        rv_coupon = findViewById(R.id.recycler_view);
        searchLayout = findViewById(R.id.searchLayout);
        searchLayout.setVisibility(View.GONE);
        initToolBar();
        // Null and empty are treated alike. Both leave the RecyclerView without an adapter or
        // layout manager and show noData instead of the list.
        if(gl_coupon!=null && gl_coupon.size()>0) {
            mAdapter = new CouponAdapter(gl_coupon, ShowCouponActivity.this);
            mLayoutManager = new LinearLayoutManager(ShowCouponActivity.this);
            rv_coupon.setLayoutManager(mLayoutManager);
            rv_coupon.setItemAnimator(new DefaultItemAnimator());
            rv_coupon.setAdapter(mAdapter);
        }else {
            noData.setVisibility(View.VISIBLE);
        }

    }

    private void initToolBar() {
        tvHeader = findViewById(R.id._name);
        noData= findViewById(R.id.noData);
        tvHeader.setText("Available Coupon");
        rlCancel = findViewById(R.id.rl_close);
        // Closing here sends no message on GlobalBus, unlike ItemClick, so leaving this way picks
        // no coupon.
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each pick builds a fresh ActivityActivityMessage carrying the code unchanged. finish()
     * follows the post, so one visit to this screen yields at most one coupon.
     */
    public void ItemClick(String couponCode) {

        Log.e("rOffer_Amount",couponCode);
        // Posted under "coupon", where the recharge screens keep it as the coupon code they send.
        ActivityActivityMessage message = new ActivityActivityMessage(couponCode, "coupon");
        GlobalBus.getBus().post(message);
        finish();

    }


    @Override
    public void onClick(View v) {

    }
}

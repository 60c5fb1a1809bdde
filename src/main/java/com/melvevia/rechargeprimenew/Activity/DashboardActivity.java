/*
 * Builds the home screen. onCreate wires the buttons, fills the DTH row from the stored operator
 * JSON, subscribes to the bus and asks for offers. onResume shows the stored balance, asks for a
 * fresh balance and refreshes the notification count. A "balanceUpdate" bus message redraws the
 * balance from storage. setOfferList and onAppUpdateRequired are public, so code outside this
 * class can hand in offers or ask for the update dialog.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvevia.rechargeprimenew.Adapter.OperatorListAdapter;
import com.melvevia.rechargeprimenew.Adapter.SliderImageAdapter;
import com.melvevia.rechargeprimenew.AlertActivity.FundAddedActivity;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.LoopingViewPager.LoopingViewPager;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entityResponse.GetOperatorResponse;
import com.melvevia.rechargeprimenew.entityResponse.Offer;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;
import com.rd.PageIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Home screen: wallet balance, offers, the DTH operators and the way to every other screen.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Views looked up once in onCreate and reused by the callbacks and the bus handler.
     */
    TextView tv_balance, tv_notificationCount;
    ImageView iv_refresh;
    LoopingViewPager viewpager;
    PageIndicatorView pagerIndicator;
    RecyclerView rv_dth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tv_balance = findViewById(R.id.tv_balance);
        tv_notificationCount = findViewById(R.id.tv_notificationCount);
        iv_refresh = findViewById(R.id.iv_refresh);
        viewpager = findViewById(R.id.viewpager);
        pagerIndicator = findViewById(R.id.indicator);
        rv_dth = findViewById(R.id.rv_dth);
        // All ten buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        for (int id : new int[]{R.id.iv_refresh, R.id.btn_mobileRecharge, R.id.btn_addMoney, R.id.btn_orders,
                R.id.btn_ledger, R.id.btn_favourites, R.id.btn_notifications, R.id.btn_account,
                R.id.btn_policies, R.id.btn_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        // Uses the operator list stored earlier. The DTH row is set up only when that list parses
        // and holds DTH operators. Otherwise rv_dth has no adapter and shows nothing.
        GetOperatorResponse operators = GetOperatorResponse.convertingJsonToObject(UtilMethods.INSTANCE.getOperatorList(this));
        if (operators != null && operators.getDTHOperator() != null) {
            rv_dth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_dth.setAdapter(new OperatorListAdapter(this, operators.getDTHOperator()));
        }
        // Registers before any request starts, so a balance message posted during this screen's
        // life reaches onActivityActivityMessage.
        GlobalBus.getBus().register(this);
        CallByAPI.INSTANCE.getGetOffer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the stored value at once. balanceCheck then refreshes it, and a bus message
        // redraws it.
        showBalance();
        CallByAPI.INSTANCE.balanceCheck(this, iv_refresh);
        // The two calls are chained. The count from notificationCount is shown first, then
        // replaced by the value GetNotifications returns, so the second value is what stays on
        // screen.
        CallByAPI.INSTANCE.notificationCount(this, new CallByAPI.ApiCallBack() {
            @Override
            public void onSucess(Object count) {
                tv_notificationCount.setText(String.valueOf(count));
                CallByAPI.INSTANCE.GetNotifications(DashboardActivity.this, new CallByAPI.ApiCallBack() {
                    @Override
                    public void onSucess(Object unread) {
                        tv_notificationCount.setText(String.valueOf(unread));
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The text is the rupee symbol string followed by the stored balance string, for example "₹" +
     * "250.00".
     */
    private void showBalance() {
        tv_balance.setText(getString(R.string.rupiya) + UtilMethods.INSTANCE.getUserBalance(this));
    }

    // Ordered after the posting call returns, since balanceCheck stores the balance after posting.
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        // Any other message on the bus is ignored here.
        if ("balanceUpdate".equalsIgnoreCase(message.getMessage())) {
            showBalance();
        }
    }

    public void onAppUpdateRequired() {
        UtilMethods.INSTANCE.UpdateDialog(this);
    }

    public void setOfferList(List<Offer> offers) {
        // Each offer's click opens its URL in whatever app handles ACTION_VIEW. If no app can, a
        // toast appears instead of a crash.
        SliderImageAdapter adapter = new SliderImageAdapter(this, offers, true) {
            @Override
            protected void onImageClick(View v, String url) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(DashboardActivity.this, "No app found to open the link", Toast.LENGTH_SHORT).show();
                }
            }
        };
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(1);
        viewpager.setIndicatorSmart(true);
        // The dot count comes from the pager's own indicator count and not from offers.size().
        pagerIndicator.setCount(viewpager.getIndicatorCount());
        viewpager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int selectingPosition, float progress) {
            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
                // Keeps the dots in step with the looping pager's logical position.
                pagerIndicator.setSelection(newIndicatorPosition);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_refresh) {
            // The refresh icon asks for the balance again without leaving the screen.
            CallByAPI.INSTANCE.balanceCheck(this, iv_refresh);
        } else if (id == R.id.btn_logout) {
            UtilMethods.INSTANCE.logout(this);
        } else {
            // Any id not matched above falls through to PrivacyPolicy, and btn_policies reaches it
            // that way. For example, btn_ledger takes the fifth branch and opens LedgerReport.
            Class<?> screen = id == R.id.btn_mobileRecharge ? MobileRechargeActivity.class
                    : id == R.id.btn_addMoney ? FundAddedActivity.class
                    : id == R.id.btn_orders ? OrderListActivity.class
                    : id == R.id.btn_ledger ? LedgerReport.class
                    : id == R.id.btn_favourites ? FavouritesListActivity.class
                    : id == R.id.btn_notifications ? NotificationListActivity.class
                    : id == R.id.btn_account ? AccountActivity.class
                    : PrivacyPolicy.class;
            startActivity(new Intent(this, screen));
        }
    }
}

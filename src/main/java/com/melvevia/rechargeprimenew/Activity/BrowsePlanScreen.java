/*
 * Reads a plan set from a JSON extra and shows its two lists, one above the other, with the same
 * adapter class. Choosing an amount is handled inside the adapter, not here.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;
import com.melvevia.rechargeprimenew.Adapter.RechargeTypeAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.ViewPlanResponse;

/**
 * The plans of the "viewPlanResponse" extra: the response and billing lists. Picking an amount
 * posts it and closes this screen (RechargeTypeAdapter).
 */
public class BrowsePlanScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Browse Plans");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The "viewPlanResponse" extra must be present. Gson returns null for a null string, and
        // plans is then dereferenced on the next lines with no check.
        ViewPlanResponse plans = new Gson().fromJson(getIntent().getStringExtra("viewPlanResponse"), ViewPlanResponse.class);
        RecyclerView rv_plans = findViewById(R.id.rv_plans);
        rv_plans.setLayoutManager(new LinearLayoutManager(this));
        // Each list gets its own adapter instance over its own list. Both are given this activity
        // so that a pick can close it.
        rv_plans.setAdapter(new RechargeTypeAdapter(plans.getResponse(), this));
        RecyclerView rv_billing = findViewById(R.id.rv_billing);
        rv_billing.setLayoutManager(new LinearLayoutManager(this));
        // The billing entries share the same row handling as the plans.
        rv_billing.setAdapter(new RechargeTypeAdapter(plans.getBilling(), this));
    }
}

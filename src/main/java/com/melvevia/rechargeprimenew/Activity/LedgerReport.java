/*
 * Shows the wallet ledger with a text search and a filter dialog. onCreate registers on the bus
 * and requests with the default filter. Each reply arrives as a bus message and replaces the
 * adapter. The filter dialog stores the chosen values in the fields and requests again with them,
 * so the next dialog opens prefilled. The search box filters only the current adapter's rows and
 * sends no request.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melvevia.rechargeprimenew.Adapter.LedgerReportAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.CustomFilterDialogUtils.CustomFilterDialog;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entityResponse.LedgerReportResponse;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The wallet ledger. CallByAPI.LedgerReport posts the reply as "ledger_respo", with the key in
 * message and the JSON in from; flag is 1 once a filter was applied.
 */
public class LedgerReport extends AppCompatActivity {

    /**
     * Public and starts at 0. The filter callback sets it to 1, and nothing here resets it.
     */
    public int flag = 0;
    RecyclerView recyclerView;
    EditText et_search;
    LedgerReportAdapter mAdapter;
    CustomFilterDialog mCustomFilterDialog;
    /**
     * Defaults for the first request: service "0", empty dates and criteria, and top 100 rows.
     * They also prefill the filter dialog.
     */
    String fromDate = "", toDate = "", serviceId = "0", serviceName = "", criteria = "", criteriaValue = "";
    int top = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Ledger");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Before the first reply mAdapter is null, so typing does nothing until records
            // arrive.
            @Override
            public void afterTextChanged(Editable s) {
                if (mAdapter != null) {
                    mAdapter.filter(s.toString());
                }
            }
        });
        mCustomFilterDialog = new CustomFilterDialog(this);
        // Registers before the request, so the reply's bus message cannot be posted before this
        // screen listens.
        GlobalBus.getBus().register(this);
        CallByAPI.INSTANCE.LedgerReport(this, top, serviceId, criteriaValue, fromDate, toDate, criteria);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        if ("ledger_respo".equalsIgnoreCase(message.getMessage())) {
            // The event carries the key in message and the reply JSON in from.
            LedgerReportResponse response = new Gson().fromJson(message.getFrom(), LedgerReportResponse.class);
            // A reply without records keeps the current adapter and search text.
            if (response.getRecords() != null) {
                // Clears the search while the old adapter is still attached, which resets that
                // adapter's filter. The new adapter then starts with every record shown.
                et_search.setText("");
                mAdapter = new LedgerReportAdapter(response.getRecords(), this);
                recyclerView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // The mobile-number argument is always empty here. The other values are the filter in
            // force, so the dialog reopens as the user left it.
            mCustomFilterDialog.openReportFilter("LedgerReport", fromDate, toDate, "", top, serviceId, serviceName,
                    criteria, criteriaValue, new CustomFilterDialog.LedgerFilterCallBack() {
                        @Override
                        public void onSubmitClick(String from, String to, String mobileNo, int topValue, String service,
                                                  String name, String chooseCriteria, String enterCriteria) {
                            // Stores every value before the request, so the request and later
                            // openings of the dialog use the same filter.
                            fromDate = from;
                            toDate = to;
                            top = topValue;
                            serviceId = service;
                            serviceName = name;
                            criteria = chooseCriteria;
                            criteriaValue = enterCriteria;
                            flag = 1;
                            CallByAPI.INSTANCE.LedgerReport(LedgerReport.this, top, serviceId, criteriaValue, fromDate, toDate, criteria);
                        }
                    });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

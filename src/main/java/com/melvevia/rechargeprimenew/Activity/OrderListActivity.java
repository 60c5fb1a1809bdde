/*
 * Lists the user's recharge orders, fetched through CallByAPI.rechargeDetail and rendered by
 * setOrderList. The request is built only from the filter fields: onCreate sends one with no date
 * range, and the filter dialog from the options menu stores new values, sets flag to 1 and sends
 * again. flag also chooses the wording of the empty-result alert. The inline search panel, with
 * its date pickers, spinners and number box, is hidden at start; its inputs fill the fromDateVar,
 * toDateVar, mobileNoVar and selected fields.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Adapter.OrderHistoryListAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.CustomFilterDialogUtils.CustomFilterDialog;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.entity.CustomLoader;
import com.melvevia.rechargeprimenew.entity.Globle;
import com.melvevia.rechargeprimenew.entityResponse.LoginData;
import com.melvevia.rechargeprimenew.entityResponse.RechargeDetailsObject;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderListActivity extends AppCompatActivity implements View.OnClickListener, Globle {
    SimpleDateFormat sdfToday, dateFormatter;
    public RecyclerView rv_recharge_history;
    TextView noData, fromDate, toDate;
    EditText numberSearch;
    LinearLayoutManager mLayoutManager;
    OrderHistoryListAdapter mOrderHistoryListAdapter;
    RelativeLayout searchLayout;
    Spinner spin_top, spin_status, spin_criteria;
    LinearLayout searchContainer;
    String[] arrayTop, arraystatus, arrayCriteria;
    ArrayAdapter<String> adapter;
    Calendar newCalendar;
    DatePickerDialog fromDatePickerDialog;
    DatePickerDialog toDatePickerDialog;
    String response = "";
    private String fromDateVar = "";
    private String toDateVar = "";
    private String mobileNoVar = "";
    private String selectedTop = "";
    private String selectedStatus = "";
    private String selectedCriteria = "";
    /**
     * Refund setting passed to each list adapter. It defaults to "0" and is replaced in onCreate
     * by the login data's value when that value is non-empty.
     */
    private String refundStatus = "0";
    CustomLoader loader;
    private CustomFilterDialog mCustomFilterDialog;
    private String filterFromDate = "", filterToDate = "", filterMobileNo = "", filterStatus = "";
    /**
     * Number of records asked for in each request; a filter submission may replace it.
     */
    private int filterTopValue = 100;
    private String filterStatusId = "", filterChooseCriteria = "", filterEnterCriteria = "";

    private String filterWalletType = "";
    private int filterWalletTypeId = 1;
    private int filterChooseCriteriaId;
    private int filteDateTypeId;
    /**
     * Status sent with the request. It starts empty and only changes when filterStatusId is
     * non-empty, so otherwise it keeps its last value.
     */
    String statusId = "";
    /**
     * Stays 0 until the filter dialog is submitted, then stays 1 for the rest of the activity's
     * life. While it is 0, hitRecentRecharge blanks the dates.
     */
    public int flag = 0;
    List<RechargeDetailsObject> finalrecordsList = new ArrayList<>();
    long from_mill, to_Mill;
    public String today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        findViewByIds();
        mCustomFilterDialog = new CustomFilterDialog(this);
        mLayoutManager = new LinearLayoutManager(this);
        sdfToday = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // These start as today's date but are cleared by hitRecentRecharge while flag is 0. The
        // filter dialog therefore opens with empty dates until a filter has been submitted.
        filterFromDate = sdfToday.format(new Date());
        filterToDate = filterFromDate;
        searchLayout.setOnClickListener(this);
        fromDate.setOnClickListener(this);
        toDate.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        // today only appears in the empty-result message for a request made without a filter.
        today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
        flag = 0;

        hitRecentRecharge();

        LoginData loginData = UtilMethods.INSTANCE.getLoginPrefObject(OrderListActivity.this);
        if (loginData != null && loginData.getRefundmoneyStatus() != null && loginData.getRefundmoneyStatus().length() > 0) {
            refundStatus = loginData.getRefundmoneyStatus();
        }

        // Uses the same yyyy-MM-dd pattern as sdfToday, so the visible date fields and the filter
        // dates share one form.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("eng"));
        newCalendar = Calendar.getInstance();
        fromDate.setText(dateFormatter.format(new Date()));
        toDate.setText(dateFormatter.format(newCalendar.getTime()));

        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, as Calendar expects, so it goes to set unchanged; the
                // formatter then writes the month one-based, so 0 shows as 01.
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        // Neither picker allows a date after the current moment, and both open on today.
        fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);

                toDate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        arrayTop = getResources().getStringArray(R.array.top);
        arraystatus = getResources().getStringArray(R.array.status);
        arrayCriteria = getResources().getStringArray(R.array.criteria);
        // One adapter field is reused for all three spinners; each spinner keeps the adapter it
        // was given.
        adapter = new ArrayAdapter<String>(OrderListActivity.this, R.layout.spinner_item, arrayTop);
        spin_top.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(OrderListActivity.this, R.layout.spinner_item, arraystatus);
        spin_status.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(OrderListActivity.this, R.layout.spinner_item, arrayCriteria);
        spin_criteria.setAdapter(adapter);


        spin_top.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTop = spin_top.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        spin_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Turns the spinner label into a status code: Failed gives "0", Pending "1",
                // Success "2", Refund "3". The placeholder gives an empty string, and any other
                // label is kept as its own text.
                selectedStatus = spin_status.getSelectedItem().toString().trim();
                if (!selectedStatus.equalsIgnoreCase("Select Status")) {
                    if (selectedStatus.equalsIgnoreCase("Failed")) {
                        selectedStatus = "0";
                    } else if (selectedStatus.equalsIgnoreCase("Pending")) {
                        selectedStatus = "1";
                    } else if (selectedStatus.equalsIgnoreCase("Success")) {
                        selectedStatus = "2";
                    } else if (selectedStatus.equalsIgnoreCase("Refund")) {
                        selectedStatus = "3";
                    }
                } else {
                    selectedStatus = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spin_criteria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Same kind of mapping for criteria: Transaction ID gives "2" and Recharge No.
                // gives "3". The placeholder gives empty, and other labels stay as text.
                selectedCriteria = spin_criteria.getSelectedItem().toString().trim();
                if (!selectedCriteria.equalsIgnoreCase("Select Criteria")) {
                    if (selectedCriteria.equalsIgnoreCase("Transaction ID")) {
                        selectedCriteria = "2";
                    } else if (selectedCriteria.equalsIgnoreCase("Recharge No.")) {
                        selectedCriteria = "3";
                    }
                } else {
                    selectedCriteria = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }


    /**
     * Must run after setContentView, since every lookup here and in initToolBar reads the inflated
     * layout. It also builds the loader and hides the search panel.
     */
    private void findViewByIds() {
        initToolBar();
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        rv_recharge_history = findViewById(R.id.recyclerView);
        noData = findViewById(R.id.noData);
        fromDate = findViewById(R.id.fromDate);
        toDate = findViewById(R.id.toDate);
        numberSearch = findViewById(R.id.numberSearch);
        searchLayout = findViewById(R.id.searchLayout);
        searchContainer = findViewById(R.id.searchContainer);
        spin_top = findViewById(R.id.spin_top);
        spin_status = findViewById(R.id.spin_status);
        spin_criteria = findViewById(R.id.spin_criteria);
        searchContainer.setVisibility(View.GONE);

    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Order History");
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran two lines
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == fromDate) {
            // show() does not wait for a choice, so fromDateVar gets the text shown before this
            // pick. The search button reads both date fields again.
            fromDatePickerDialog.show();
            fromDateVar = fromDate.getText().toString().trim();

        } else if (v == toDate) {
            toDatePickerDialog.show();
            toDateVar = toDate.getText().toString().trim();

        } else if (v == searchLayout) {
            // Each input is copied trimmed, or as an empty string when its field is empty.
            if (!fromDate.getText().toString().isEmpty()) {
                fromDateVar = fromDate.getText().toString().trim();
            } else {
                fromDateVar = "";
            }
            if (!toDate.getText().toString().isEmpty()) {
                toDateVar = toDate.getText().toString().trim();
            } else {
                toDateVar = "";
            }
            if (!numberSearch.getText().toString().isEmpty()) {
                mobileNoVar = numberSearch.getText().toString().trim();
            } else {
                mobileNoVar = "";
            }
            hitRecentRecharge();
        }
    }

    /**
     * Sends the current filter fields to the server. When the device is offline it shows a network
     * error dialog and sends nothing.
     */
    private void hitRecentRecharge() {

        if (NetworkStatus.INSTANCE.isNetworkAvailable(this)) {

            // statusId changes for any non-empty id; "4" ("Select Status") asks for every status.
            if (filterStatusId != null && filterStatusId.length() > 0) {
                statusId = filterStatusId;
            }

            // Without an applied filter the date range is left empty
            if (flag == 0) {
                filterFromDate = "";
                filterToDate = "";
            }
            // Arguments in order: record count, status, criteria type, from date, to date,
            // criteria text.
            CallByAPI.INSTANCE.rechargeDetail(OrderListActivity.this, filterTopValue, statusId, filterChooseCriteria, filterFromDate, filterToDate, filterEnterCriteria);
        } else {
            AlertDialog.INSTANCE.NetworkError(OrderListActivity.this);
        }
    }


    /**
     * Renders one batch of records, replacing any previous adapter and layout manager. A null or
     * empty list instead hides the list and raises a failure dialog.
     */
    public void setOrderList(List<RechargeDetailsObject> recordsList) {
        if (recordsList != null && recordsList.size() > 0) {
            rv_recharge_history.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(OrderListActivity.this);
            OrderHistoryListAdapter historyAdapter = new OrderHistoryListAdapter(OrderListActivity.this, recordsList, refundStatus);
            rv_recharge_history.setLayoutManager(mLayoutManager);
            // Tells the RecyclerView that item changes do not alter its own size, so it can skip
            // re-measuring itself.
            rv_recharge_history.setHasFixedSize(true);
            rv_recharge_history.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();

        } else {

            // With flag 0 the message names today's date; once a filter has been submitted, it
            // names the submitted from and to dates.
            if (flag == 0) {
                AlertDialog.INSTANCE.Failed(this, "No Record Found ! on\n" + today);
            } else {
                AlertDialog.INSTANCE.Failed(this, "No Record Found ! between\n" + filterFromDate + " to " + filterToDate);
            }

            rv_recharge_history.setVisibility(View.GONE);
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
            // The dialog is filled with the current filter values, so reopening it shows the last
            // submission. The callback overwrites all eight values before the new request.
            mCustomFilterDialog.openReportFilter("RechargeReport",
                    filterFromDate, filterToDate, filterMobileNo, filterTopValue,
                    filterStatusId, filterStatus, filterChooseCriteria, filterEnterCriteria,
                    new CustomFilterDialog.LedgerFilterCallBack() {
                        @Override
                        public void onSubmitClick(String fromDate, String toDate,
                                                  String mobileNo, int topValue,
                                                  String statusId, String status,
                                                  String chooseCriteria, String enterCriteria) {
                            filterFromDate = fromDate;
                            filterToDate = toDate;
                            filterMobileNo = mobileNo;
                            filterTopValue = topValue;
                            filterStatusId = statusId;
                            filterStatus = status;
                            filterChooseCriteria = chooseCriteria;
                            filterEnterCriteria = enterCriteria;
                            // Setting flag before the request keeps the chosen dates from being
                            // blanked in hitRecentRecharge.
                            flag = 1;
                            hitRecentRecharge();

                        }

                    });
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}

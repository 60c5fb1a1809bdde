/*
 * Runs a mobile recharge screen. The user enters a 10-digit number, either typed or picked from
 * contacts. A lookup or the dialog fragments fill in the operator and circle, and the amount is
 * typed or comes from a plan or offer. A confirmation dialog then splits the amount between the
 * stored wallet balance and an online payment. Selections live in fields such as opID, cirID,
 * planCod, cirPlanCode and displayValue1-4, which validation and the recharge call read later.
 * Outside results come in through public methods (ItemClick, CircleClick, setOperatorSlider,
 * setCircleList, startpay) and through GlobalBus messages handled in onActivityActivityMessage.
 * For online payment, startpay builds PayUmoney parameters, getHashkey fetches the merchant hash,
 * and the SDK result returns in onActivityResult.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;
import com.rd.PageIndicatorView;
import com.melvevia.rechargeprimenew.Adapter.OfferSliderImageAdapter;
import com.melvevia.rechargeprimenew.Fragment.CircleFragment;
import com.melvevia.rechargeprimenew.Fragment.OperatorFragment;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.LoopingViewPager.LoopingViewPager;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.ApplicationConstant;
import com.melvevia.rechargeprimenew.entity.CustomLoader;
import com.melvevia.rechargeprimenew.entity.FragmentActivityMessage;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entity.Globle;
import com.melvevia.rechargeprimenew.entity.ProgressUtils;
import com.melvevia.rechargeprimenew.entityResponse.CircleObject;
import com.melvevia.rechargeprimenew.entityResponse.FavouritRechargeObject;
import com.melvevia.rechargeprimenew.entityResponse.GetCircleResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetOperatorResponse;
import com.melvevia.rechargeprimenew.entityResponse.OperatorObject;
import com.melvevia.rechargeprimenew.entityResponse.SliderObject;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.ApiClient;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;
import com.melvevia.rechargeprimenew.webAPI.EndPointInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single onClick serves every control on the screen because the activity is its own click
 * listener; the gl_circleList that setCircleList fills is reached through Globle.
 */
public class MobileRechargeActivity extends AppCompatActivity implements View.OnClickListener, Globle {
    private int payableAmount;
    private LoopingViewPager viewpager;
    private OfferSliderImageAdapter mSliderImageAdapter;
    private PageIndicatorView pagerIndicator;
    private TextInputLayout txtLayout_number, txtLayout_amt;
    /**
     * Holds either "prepaid" or "postpaid" and is switched only by the radio buttons; it is handed
     * to OperatorFragment as its fragment tag.
     */
    private String mobileType = "prepaid";
    private RadioButton radio_prepaid, radio_postpaid;
    private EditText et_amount;
    private AppCompatAutoCompleteTextView et_number;
    /**
     * Zero means nothing is selected; validationForm and the offer check refuse to continue while
     * either ID is still 0.
     */
    private int opID = 0, cirID = 0;
    /**
     * planCod comes from the chosen operator and cirPlanCode from the chosen circle; browsing
     * plans needs both to be non-empty.
     */
    private String opName = "", iconUrl = "", planCod = "", rOffer = "";
    private String circleName = "", cirPlanCode = "";
    private RelativeLayout operaterView, circleView;
    public TextView tv_operator, tv_circle, tv_browse_plan, tv_r_offer;
    /**
     * Request code that lets onActivityResult tell a contact pick apart from the PayUmoney payment
     * result.
     */
    static final int PICK_CONTACT = 1;
    /**
     * Copied from the selected operator in ItemClick, reset to "" when the operator lacks them,
     * and passed unchanged into getRecharge.
     */
    Object displayValue1 = "", displayValue2 = "", displayValue3 = "", displayValue4 = "";
    CustomLoader loader;
    private Button bt_recharge;
    private ImageView iv_phone_book;
    private List<SliderObject> prepaidSlider = new ArrayList<>();
    private String Number = "";
    FavouritRechargeObject favouritRechargeOb;

    public TextView mobNo, OpName, cirName, tv_wallet_amt, tv_pay_amt, tv_prepaidWallet, tv_cpn;
    ImageView opImage;
    ImageView iv_cancle;
    /**
     * Filled each time the recharge confirmation dialog opens and whenever its wallet checkbox is
     * toggled; walletAmt plus payableAmt equals rechargeAmount when the wallet is used.
     */
    double userBalance, rechargeAmount, walletAmt, remainingAmt;
    public AppCompatButton amt;
    CheckBox ch_wallet;
    public AppCompatButton btn_Proceed;
    /**
     * 0 when the wallet covers the whole amount and 1 when the full amount goes online; sent to
     * getCoupon so the coupon lookup knows the payment mode.
     */
    int onlinepayment = 0;
    /**
     * Filled by a "coupon" message and cleared when the dialog opens and when the wallet box is
     * checked.
     */
    String appliedCoupon = "";
    double payableAmt;
    /**
     * True whenever some part of the amount must be paid online.
     */
    boolean usingPaymentGatway = false;
    public PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();
    public PayUmoneySdkInitializer.PaymentParam paymentParam = null;
    /**
     * "Y" when the wallet balance is used and "N" when it is not; sent to getRecharge.
     */
    private String runningWalletFlag = "";
    /**
     * The confirmation dialog; onActivityResult dismisses it once the payment SDK reports back.
     */
    public Dialog dialog;
    String txid;
    Context appContext;
    String request;
    String TAG = "MobileRechargeActivity";

    String txnid = "txt12346";
    String amount = "20";
    String phone = "0000000000";
    String prodname = "Demo Course";
    String firstname = "alex";
    String email = "alex@mail.example";
    String merchantId = "YOUR_MERCHANT_ID";
    String merchantkey = "YOUR_MERCHANT_KEY";


    /**
     * findViews must run first because every later step reads the fields it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        findViews();

        try {
            // A favourite recharge passed in the intent pre-fills the number. The text watcher is
            // not attached yet at this point, so the lookup has to be started explicitly here. Any
            // failure is only printed, and the screen still opens empty.
            favouritRechargeOb = (FavouritRechargeObject) getIntent().getSerializableExtra("favRechargeob");
            if (favouritRechargeOb != null) {
                et_number.setText("" + favouritRechargeOb.getRechargeNo());
                getHrLookup(et_number.getText().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Slider and circle data are requested before the listeners are attached, so user input
        // cannot trigger handlers on a half-set screen.
        hitApi();
        onTextChangedListener();
        setListners();
    }

    /**
     * Binds the layout views to fields and creates the loader; appContext is set to this activity
     * for use in the anonymous listeners and the payment code.
     */
    void findViews()  // this method is used for finding the view
    {
        initToolBar();
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        viewpager = findViewById(R.id.viewpager);
        txtLayout_number = findViewById(R.id.txtLayout_number);
        txtLayout_amt = findViewById(R.id.txtLayout_amt);
        pagerIndicator = findViewById(R.id.indicator);
        tv_operator = findViewById(R.id.tv_operator);
        tv_circle = findViewById(R.id.tv_circle);
        tv_browse_plan = findViewById(R.id.tv_browse_plan);
        tv_r_offer = findViewById(R.id.tv_r_offer);
        circleView = findViewById(R.id.circleView);
        operaterView = findViewById(R.id.operaterView);
        radio_prepaid = findViewById(R.id.radio_prepaid);
        radio_postpaid = findViewById(R.id.radio_postpaid);
        et_amount = findViewById(R.id.et_amount);
        et_number = findViewById(R.id.et_number);
        bt_recharge = findViewById(R.id.bt_recharge);
        iv_phone_book = findViewById(R.id.iv_phone_book);
        appContext = this;
    }

    // this method is used to textchange listener to edittext items
    private void onTextChangedListener() {
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each time the text reaches exactly 10 characters an operator and circle lookup
                // starts. Eleven or more characters neither look up nor clear anything.
                if (s.length() == 10) {
                    getHrLookup(et_number.getText().toString().trim());
                } else if (s.length() < 10) {
                    // Below 10 characters only the labels and the amount text are reset; opID,
                    // cirID and the plan codes keep their last values until a new selection
                    // replaces them.
                    tv_operator.setText("Select Operator");
                    tv_circle.setText("Select Circle");
                    et_amount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called only for its side effects: the error text and focus on the number field.
                // The returned boolean is not used.
                if (!validateMobileNew()) {
                }
            }
        });
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable et) {
                // Called for its side effects as well; this is what enables or disables the
                // recharge button as the amount changes.
                if (!validateAmount()) {
                }
            }
        });
    }

    // this method is used for the checking the amount is empty
    private boolean validateAmount() {
        // The recharge button is enabled exactly when the amount field is non-blank after
        // trimming; the content itself is not checked as a number here.
        if (et_amount.getText().toString().trim().isEmpty()) {
            bt_recharge.setEnabled(false);
            txtLayout_amt.setError("Enter Amount");
            requestFocus(et_amount);
            return false;
        } else {
            txtLayout_amt.setErrorEnabled(false);
            bt_recharge.setEnabled(true);
        }
        return true;
    }

    /**
     * An empty number disables the recharge button, but a wrong length only shows an error and
     * leaves the button as it was.
     */
    private boolean validateMobileNew() {
        if (et_number.getText().toString().trim().isEmpty()) {
            txtLayout_number.setError(getString(R.string.err_msg_mobile));
            requestFocus(et_number);
            bt_recharge.setEnabled(false);
            return false;
        } else if (et_number.getText().toString().trim().length() != 10) {
            txtLayout_number.setError(getString(R.string.err_msg_mobile_length));
            requestFocus(et_number);
            return false;
        } else {
            txtLayout_number.setErrorEnabled(false);
        }

        return true;
    }

    private void requestFocus(View view) {
        // The soft keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sets up the toolbar as the action bar; its back arrow closes the activity without any extra
     * clean-up.
     */
    private void initToolBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        setTitle("Prepaid Mobile Recharge");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void setupViewPager() {
        // The adapter subclass turns a tap on an offer image into an ACTION_VIEW intent for its
        // link.
        mSliderImageAdapter = new OfferSliderImageAdapter(this, prepaidSlider, true) {
            @Override
            protected void onImageClick(View v, String url) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // ActivityNotFoundException means no installed app can open the link, so the
                    // user gets a toast; any other failure, such as a bad URL, is only printed.
                    Toast.makeText(MobileRechargeActivity.this, "No app found to open the link", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        viewpager.setAdapter(mSliderImageAdapter);
        // Keeping as many offscreen pages as the adapter has means all slides stay loaded while
        // looping.
        viewpager.setOffscreenPageLimit(mSliderImageAdapter.getCount());
        viewpager.setPageMargin(3);
        viewpager.setCurrentItem(1);

        // A 10-pixel padding with child and padding clipping turned off lets the edges of
        // neighbouring slides show inside the padding.
        int margin = 10;
        viewpager.setPadding(margin, margin, margin, margin);
        viewpager.setClipToPadding(false);
        viewpager.setClipChildren(false);
        viewpager.setIndicatorSmart(true);
        // The indicator takes its dot count from the looping pager's own indicator count rather
        // than from the adapter's count.
        pagerIndicator.setCount(viewpager.getIndicatorCount());


        viewpager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int selectingPosition, float progress) {
            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
                // Keeps the dot indicator in step with the page the looping pager reports.
                pagerIndicator.setSelection(newIndicatorPosition);
            }
        });

    }

    /**
     * Every control is routed to this activity's onClick, which tells them apart by comparing the
     * clicked view with each field.
     */
    private void setListners() {
        // operator listner
        operaterView.setOnClickListener(this);
        //circle listner
        circleView.setOnClickListener(this);
        //for view plan
        tv_browse_plan.setOnClickListener(this);
        //for view recharge offer
        tv_r_offer.setOnClickListener(this);
        // for recharge selection
        radio_postpaid.setOnClickListener(this);
        radio_prepaid.setOnClickListener(this);
        //for recharge
        bt_recharge.setOnClickListener(this);
        //for phone_book
        iv_phone_book.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //set for prepaid recharge
        if (v == radio_prepaid) {
            // Switching to prepaid clears the number and amount. The cleared number then fires the
            // text watcher, which resets the operator and circle labels. The offer and plan links
            // are shown again.
            radio_prepaid.setChecked(true);
            radio_postpaid.setChecked(false);
            mobileType = "prepaid";
            et_number.setText("");
            et_amount.setText("");
            tv_operator.setHint("Select Operator");
            tv_circle.setHint("Select Operator");
            tv_r_offer.setVisibility(View.VISIBLE);
            tv_browse_plan.setVisibility(View.VISIBLE);
        }
        //set for postpaid recharge
        if (v == radio_postpaid) {
            // Postpaid hides the offer link but leaves the browse-plan link as it is.
            radio_prepaid.setChecked(false);
            radio_postpaid.setChecked(true);
            tv_r_offer.setVisibility(View.GONE);
            mobileType = "postpaid";
            et_number.setText("");
            et_amount.setText("");
            tv_operator.setHint("Select Operator");
            tv_circle.setHint("Select Operator");
        }

        if (v == operaterView) // to fetch the operator
        {
            // mobileType travels as the fragment tag, so the operator dialog can tell prepaid from
            // postpaid.
            new OperatorFragment().show(getSupportFragmentManager(), mobileType);

        }

        if (v == circleView) // to fetch the circle
        {
            new CircleFragment().show(getSupportFragmentManager(), "circle");
        }


        if (v == iv_phone_book) // to fetch the contact from the mobile
        {
            // Opens the system contact picker; the chosen contact is handled in onActivityResult
            // under PICK_CONTACT.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        }
        // Offers need a number and an operator; the first missing one gets an error and focus.
        // Only with both present and a network does the request go out.
        if (v == tv_r_offer) {
            if (et_number.getText().toString().trim().isEmpty()) {
                et_number.setError("Mobile No. should not be empty!!");
                et_number.requestFocus();
            } else if (opID == 0) {
                tv_operator.setError("please select the operator!!");
                tv_operator.requestFocus();
            } //service for R Offers checking
            else if (NetworkStatus.INSTANCE.isNetworkAvailable(this)) {
                CallByAPI.INSTANCE.checkROffer(this, et_number.getText().toString().trim(), opID);
            } else {
                AlertDialog.INSTANCE.NetworkError(this);
            }
        }
        // Plan browsing checks, in order, the number, the operator plan code and the circle plan
        // code. The first missing one stops the call with an error or toast.
        if (v == tv_browse_plan) {
            //service for vew plane checking
            if (et_number.getText().toString().trim().isEmpty()) {
                txtLayout_number.setError("Mobile No. should not be empty!!");
                et_number.requestFocus();
            } else if (planCod.length() == 0) {
                Toast.makeText(this, "please select the operator!!", Toast.LENGTH_SHORT).show();
            } else if (cirPlanCode.length() == 0) {
                Toast.makeText(this, "please select the circle!!", Toast.LENGTH_SHORT).show();
            } else if (NetworkStatus.INSTANCE.isNetworkAvailable(this)) {
                CallByAPI.INSTANCE.viewPlan(this, planCod, cirPlanCode);
            } else {
                AlertDialog.INSTANCE.NetworkError(this);
            }
        } // call for recharge
        else if (v== bt_recharge)
        {
            // A recharge is attempted only when a registration key is stored; otherwise the user
            // is asked to try later.
            if(UtilMethods.INSTANCE.getRegKey(this)!=null && UtilMethods.INSTANCE.getRegKey(this).length()>0){
                // The dialog is built only after number, amount, operator and circle all pass
                // validationForm.
                if(validationForm("")){
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.recharge_confirmation, null);
                    mobNo = view.findViewById(R.id.number);
                    OpName = view.findViewById(R.id.opName);
                    cirName = view.findViewById(R.id.cirName);
                    tv_cpn = view.findViewById(R.id.tv_cpn);
                    tv_wallet_amt = view.findViewById(R.id.tv_wallet_amt);
                    tv_pay_amt = view.findViewById(R.id.tv_pay_amt);
                    tv_prepaidWallet = view.findViewById(R.id.tv_prepaidWallet);
                    opImage = view.findViewById(R.id.opImage);
                    iv_cancle = view.findViewById(R.id.iv_cancle);
                    amt = view.findViewById(R.id.amt);
                    btn_Proceed = view.findViewById(R.id.btn_Proceed);
                    ch_wallet = view.findViewById(R.id.ch_wallet);
                    // The dialog cannot be dismissed by back or an outside tap; only iv_cancle or
                    // the payment result in onActivityResult closes it.
                    dialog = new Dialog(this);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mobNo.setText(et_number.getText().toString().trim());
                    OpName.setText(tv_operator.getText().toString().trim());
                    cirName.setText(tv_circle.getText().toString().trim());
                    // A missing or empty stored balance counts as 0.00, which sends the whole
                    // amount online when the wallet box is checked.
                    String balance = UtilMethods.INSTANCE.getUserBalance(this);
                    if (balance!=null && balance.length()>0) {
                        userBalance = Double.parseDouble(balance);
                    }else{
                        userBalance = 0.00;
                    }
                    // The amount field is known to be non-blank here because validationForm
                    // passed.
                    rechargeAmount = Double.parseDouble(et_amount.getText().toString().trim());
                    amt.setText(" " + getResources().getString(R.string.total_amt) + rechargeAmount);
                    tv_prepaidWallet.setText(getResources().getString(R.string.use_wallet_left) + userBalance + getResources().getString(R.string.use_wallet_right));
                    // The initial split follows the checkbox's state when the layout is inflated,
                    // using the same rules as the listener below.
                    if (ch_wallet.isChecked()) {
                        appliedCoupon = "";
                        tv_wallet_amt.setVisibility(View.VISIBLE);
                        tv_pay_amt.setVisibility(View.VISIBLE);
                        tv_cpn.setVisibility(View.GONE);
                        // Wallet covers everything, for example amount 100 with balance 250:
                        // walletAmt 100, payableAmt 0, no gateway.
                        if (rechargeAmount <= userBalance) {
                            usingPaymentGatway = false;
                            onlinepayment = 0;
                            payableAmt = 0;
                            walletAmt = rechargeAmount;
                            runningWalletFlag = "Y";
                            tv_wallet_amt.setText(getResources().getString(R.string.wallet_amt) + ":" + getResources().getString(R.string.rupiya) + walletAmt);
                            tv_pay_amt.setText(getResources().getString(R.string.payable_amt) + ":" + getResources().getString(R.string.rupiya) + payableAmt);
                        } else if (rechargeAmount > userBalance) {
                            runningWalletFlag = "Y";
                            usingPaymentGatway = true;
                            remainingAmt = rechargeAmount - userBalance;
                            // The difference is rounded to two decimals through text. Locale.US
                            // keeps the decimal point a dot, so parseDouble can read the string
                            // back in any device locale.
                            remainingAmt = Double.parseDouble(String.format(Locale.US, "%.2f", remainingAmt));
                            payableAmt = remainingAmt;
                            walletAmt = userBalance;
                            tv_wallet_amt.setText(getResources().getString(R.string.wallet_amt) + ":" + getResources().getString(R.string.rupiya) + walletAmt);
                            tv_pay_amt.setText(getResources().getString(R.string.payable_amt) + ":" + getResources().getString(R.string.rupiya) + payableAmt);
                        }
                    } else if (!ch_wallet.isChecked()) {
                        appliedCoupon = "";
                        runningWalletFlag = "N";
                        usingPaymentGatway = true;
                        onlinepayment = 1;
                        tv_wallet_amt.setVisibility(View.GONE);
                        tv_pay_amt.setVisibility(View.GONE);
                        tv_cpn.setVisibility(View.VISIBLE);
                        payableAmt = rechargeAmount;

                    }
                    // Toggling the wallet box later recomputes the split with the same rules, so
                    // the fields always match what the dialog shows.
                    ch_wallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                appliedCoupon = "";
                                tv_wallet_amt.setVisibility(View.VISIBLE);
                                tv_pay_amt.setVisibility(View.VISIBLE);
                                tv_cpn.setVisibility(View.GONE);
                                if (rechargeAmount <= userBalance) {
                                    usingPaymentGatway = false;
                                    onlinepayment = 0;
                                    payableAmt = 0;
                                    walletAmt = rechargeAmount;
                                    runningWalletFlag = "Y";
                                    tv_wallet_amt.setText(getResources().getString(R.string.wallet_amt) + ":" + getResources().getString(R.string.rupiya) + walletAmt);
                                    tv_pay_amt.setText(getResources().getString(R.string.payable_amt) + ":" + getResources().getString(R.string.rupiya) + payableAmt);
                                } else if (rechargeAmount > userBalance) {
                                    runningWalletFlag = "Y";
                                    usingPaymentGatway = true;
                                    remainingAmt = rechargeAmount - userBalance;
                                    remainingAmt = Double.parseDouble(String.format(Locale.US, "%.2f", remainingAmt));
                                    payableAmt = remainingAmt;
                                    walletAmt = userBalance;
                                    tv_wallet_amt.setText(getResources().getString(R.string.wallet_amt) + ":" + getResources().getString(R.string.rupiya) + walletAmt);
                                    tv_pay_amt.setText(getResources().getString(R.string.payable_amt) + ":" + getResources().getString(R.string.rupiya) + payableAmt);
                                }
                            } else if (!isChecked) {
                                runningWalletFlag = "N";
                                usingPaymentGatway = true;
                                onlinepayment = 1;
                                tv_wallet_amt.setVisibility(View.GONE);
                                tv_pay_amt.setVisibility(View.GONE);
                                tv_cpn.setVisibility(View.VISIBLE);
                                payableAmt = rechargeAmount;
                            }
                        }
                    });
                    // The operator icon is loaded from the API base URL plus the icon path chosen
                    // in ItemClick, with a placeholder image if loading fails.
                    Glide.with(this)
                            .load(ApplicationConstant.INSTANCE.baseUrl + iconUrl)
                            .apply(new RequestOptions().error(R.drawable.no_image_found)).into(opImage);
                    // A fresh transaction id is generated each time the dialog opens; request
                    // records the amount and that id as text.
                    txid = UtilMethods.INSTANCE.gettingTransactionId();
                    request = "TransFrom :NetBanking,amt :" + rechargeAmount + ",txnid :" + txid;
                    // The coupon lookup needs an operator and a network; an applied coupon reaches
                    // appliedCoupon through the "coupon" message in onActivityActivityMessage.
                    tv_cpn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (opID == 0) {
                                Toast.makeText(MobileRechargeActivity.this, "please select the operator!!", Toast.LENGTH_SHORT).show();
                            } else if (NetworkStatus.INSTANCE.isNetworkAvailable(MobileRechargeActivity.this)) {
                                CallByAPI.INSTANCE.getCoupon(MobileRechargeActivity.this, rechargeAmount, opID, onlinepayment);
                            } else {
                                AlertDialog.INSTANCE.NetworkError(MobileRechargeActivity.this);
                            }
                        }
                    });
                    // The only user-driven way to close the otherwise non-cancelable dialog.
                    iv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    btn_Proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both branches send the same getRecharge call, because the wallet
                            // flag and payable amount already encode the payment mode.
                            if (NetworkStatus.INSTANCE.isNetworkAvailable(MobileRechargeActivity.this)) {
                                if (usingPaymentGatway) {
                                    CallByAPI.INSTANCE.getRecharge(appContext, et_number.getText().toString().trim(), opID, rechargeAmount,
                                            runningWalletFlag, payableAmt, appliedCoupon, cirID, displayValue1, displayValue2, displayValue3, displayValue4, "", "");
                                    // Disabling Proceed blocks repeat submits. It is enabled again
                                    // when startpay fails to build, when no hash is obtained, or
                                    // when the payment screen is cancelled.
                                    btn_Proceed.setEnabled(false);
                                } else if (!usingPaymentGatway) {
                                    CallByAPI.INSTANCE.getRecharge(appContext, et_number.getText().toString().trim(), opID, rechargeAmount,
                                            runningWalletFlag, payableAmt, appliedCoupon, cirID, displayValue1, displayValue2, displayValue3, displayValue4, "", "");
                                    btn_Proceed.setEnabled(false);
                                }
                            } else {
                                AlertDialog.INSTANCE.NetworkError(appContext);
                            }
                        }
                    });
                    // The dialog appears only after every listener and value is in place.
                    dialog.show();
                }
            }
            else{
                // Reached when no registration key is stored.
                Toast.makeText(this, "Please try after some time", Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Builds the PayUmoney parameters for the online share only (payableAmt, not the full
     * recharge), using the given transaction id and the stored user name, mobile and mail. The
     * builder field is reused, so each call overwrites the values set by the previous one.
     */
    public void startpay(String txnId) {
        builder.setAmount(String.valueOf(payableAmt))
                .setFirstName(UtilMethods.INSTANCE.getUname(appContext))
                .setTxnId(txnId)
                .setPhone(UtilMethods.INSTANCE.getUMobile(appContext))
                .setProductName("Recharge")
                .setEmail(UtilMethods.INSTANCE.getUMail(appContext))
                .setsUrl("https://recharge-app.example/Home/SuccessResponseHandlingFromApp")//success response Url
                .setfUrl("https://recharge-app.example/Home/FailedResponseHandlingFromApp")//fail response Url
                .setUdf1("")
                .setUdf2("")
                .setUdf3("")
                .setUdf4("")
                .setUdf5("")
                .setUdf6("")
                .setUdf7("")
                .setUdf8("")
                .setUdf9("")
                .setUdf10("")
                .setIsDebug(false)
                .setKey("YOUR_MERCHANT_KEY")
                .setMerchantId("YOUR_MERCHANT_ID");

        // A build failure is logged and re-enables Proceed so the user can retry; on success the
        // flow continues in getHashkey.
        try {
            paymentParam = builder.build();
            getHashkey(paymentParam, txnId);
        } catch (Exception e) {
            Log.e(TAG, " error s " + e.toString());
            btn_Proceed.setEnabled(true);
        }
    }


    /**
     * Asks the server for the merchant hash that PayUmoney needs. The key, transaction id, amount,
     * user details and product name sent here must match the ones set in startpay. Offline, it
     * shows a network error and makes no request.
     */
    private void getHashkey(final PayUmoneySdkInitializer.PaymentParam mPaymentParams, String txnId) {
        Log.e("HashReq", ",txId: " + txnId + ",payableAmt: " + payableAmt + " ,uname :" + UtilMethods.INSTANCE.getUname(appContext) + " Umail " + UtilMethods.INSTANCE.getUMail(appContext) + " ,Umobile: " + UtilMethods.INSTANCE.getUMobile(appContext) + " ,productInfo : Recharge");
        if (NetworkStatus.INSTANCE.isNetworkAvailable(this)) {


            ProgressUtils.showLoadingDialog(MobileRechargeActivity.this);
            Call<Object> call = ApiClient.getClient()
                    .create(EndPointInterface.class).newHashCall("YOUR_MERCHANT_KEY",
                            txnId, String.valueOf(payableAmt),
                            UtilMethods.INSTANCE.getUname(appContext), UtilMethods.INSTANCE.getUMail(appContext),
                            UtilMethods.INSTANCE.getUMobile(appContext), "Recharge");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    String merchantHash = "";
                    Log.e(TAG, "hash res " + response.body());
                    // The loading dialog is closed before the response is checked, so every
                    // outcome below leaves no spinner.
                    ProgressUtils.cancelLoading();
                    if (response.body() != null) {

                        try {
                            // The body is turned back into JSON text. A hash counts only when
                            // RESPONSESTATUS is "1"; a missing key throws JSONException, which is
                            // caught and leaves the hash empty.
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("RESPONSESTATUS") != null && object.getString("RESPONSESTATUS").equalsIgnoreCase("1")) {
                                merchantHash = object.getString("hash");
                                Log.e("merchantHash", merchantHash);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // With no hash, payment cannot start, so Proceed is enabled again and a toast
                    // is shown.
                    if (merchantHash.isEmpty() || merchantHash.equals("")) {
                        btn_Proceed.setEnabled(true);
                        Toast.makeText(MobileRechargeActivity.this,
                                "Could not generate hash", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "hash empty");
                    } else {
                        // Attaches the hash and opens the PayUmoney screen; its result comes back
                        // to onActivityResult under REQUEST_CODE_PAYMENT.
                        mPaymentParams.setMerchantHash(merchantHash);
                        PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams,
                                MobileRechargeActivity.this,
                                R.style.AppTheme_default, false);

                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // On a network failure Proceed is enabled again so the user can retry.
                    Log.e("hash", "hash error " + t.toString());
                    ProgressUtils.cancelLoading();
                    btn_Proceed.setEnabled(true);

                }
            });
        } else {
            AlertDialog.INSTANCE.NetworkError(this);

        }

    }


    private void calculateHashInServer(final PayUmoneySdkInitializer.PaymentParam mPaymentParams) {
        ProgressUtils.showLoadingDialog(MobileRechargeActivity.this);
        String url = "https://hash-service.example/PayUMoneyHash.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                btn_Proceed.setEnabled(true);
                String merchantHash = "";
                try {
                    JSONObject object = new JSONObject(response);
                    merchantHash = object.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ProgressUtils.cancelLoading();
                if (merchantHash.isEmpty() || merchantHash.equals("")) {
                    Toast.makeText(MobileRechargeActivity.this, "Could not generate hash", Toast.LENGTH_SHORT).show();
                } else {
                    mPaymentParams.setMerchantHash(merchantHash);
                    PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams,
                            MobileRechargeActivity.this,
                            R.style.PayUMoney,
                            true);

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                btn_Proceed.setEnabled(true);
                if (error instanceof NoConnectionError) {
                    Toast.makeText(MobileRechargeActivity.this, "Connect to internet", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MobileRechargeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                ProgressUtils.cancelLoading();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return mPaymentParams.getParams();
            }
        };

        Volley.newRequestQueue(this).add(stringRequest);


    }

    // validate the form which is not empty
    private boolean validationForm(String mResult) {
        if (et_number.getText().toString().trim().isEmpty()) {
            txtLayout_number.setError("Mobile No. should not be empty!!");
            et_number.requestFocus();
            return false;
        } else if (et_number.getText().toString().trim().length() != 10) {
            txtLayout_number.setError("Please enter valid number!!");
            et_number.requestFocus();
            return false;
        } else if (et_amount.getText().toString().trim().isEmpty()) {
            txtLayout_amt.setError("Amount should not be empty!!");
            et_amount.requestFocus();
            return false;
        } else if (opID == 0) {
            tv_operator.setError("please select the operator!!");
            tv_operator.requestFocus();
            return false;
        } else if (cirID == 0) {
            tv_circle.setError("please select the valid circle!!");
            tv_circle.requestFocus();
            return false;
        }
        return true;
    }

    // this is operator responce method
    public void ItemClick(OperatorObject res) {
        if (res != null) {
            if (res.getOPNAME() != null) {
                opName = res.getOPNAME();
                tv_operator.setText(opName);
            }
            else
                opName = "";
            if (res.getOPID() != null)
                opID = res.getOPID();
            else
                opID = 0;
            if (res.getIcon() != null)
                iconUrl = res.getIcon();
            else
                iconUrl = "";
            if (res.getPlanCode() != null)
                planCod = res.getPlanCode();
            else
                planCod = "";
            if (res.getRoffer() != null)
                rOffer = res.getRoffer();
            else
                rOffer = "";

            if (res.getDisplayalue1() != null)
                displayValue1 = res.getDisplayalue1();
            else
                displayValue1 = "";
            if (res.getDisplayalue2() != null)
                displayValue2 = res.getDisplayalue2();
            else
                displayValue2 = "";
            if (res.getDisplayalue3() != null)
                displayValue3 = res.getDisplayalue3();
            else
                displayValue3 = "";
            if (res.getDisplayalue4() != null)
                displayValue4 = res.getDisplayalue4();
            else
                displayValue4 = "";

        }
        // A "setValue" message is posted after every operator pick, even for a null operator; this
        // activity's own handler has no branch for "setValue".
        ActivityActivityMessage objMessage = new ActivityActivityMessage("setValue");
        GlobalBus.getBus().post(objMessage);
    }

    // this method fetches the slider and the circle list
    private void hitApi() {
        if (NetworkStatus.INSTANCE.isNetworkAvailable(this)) {
            CallByAPI.INSTANCE.getOperatorSlider(this, "mobileRecharge");
            // The loader is shown and made non-cancelable before getCircle, which receives it.
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            CallByAPI.INSTANCE.getCircle(this, loader, 1);
        }
    }

    // this method is used for the responce method for the slider
    public void setOperatorSlider(List<SliderObject> slideList) {
        if (slideList != null && slideList.size() > 0) {
            // this is for the setting  the viewpager here pass slider arrayList
            this.prepaidSlider = slideList;
            setupViewPager();
        }
    }

    // used for the fetching the list of the circles
    public void setCircleList(List<CircleObject> circleObjects) {
        if (circleObjects != null && circleObjects.size() > 0) {
            gl_circleList.clear();
            for (CircleObject res : circleObjects) {
                gl_circleList.add(res);
            }
        }
    }

    // this is responce  method for the selected circle
    public void CircleClick(CircleObject res) {
        if (res != null) {
            if (res.getCircleCode() != null) {
                circleName = res.getCircleCode();
                tv_circle.setText(circleName);
            } else {
                circleName = "";
                tv_circle.setHint("Select Circle");
            }

            if (res.getId() != null)
                cirID = res.getId();
            else
                cirID = 0;
            if (res.getPlanCode() != null)
                cirPlanCode = res.getPlanCode();
            else
                cirPlanCode = "";

        }
        FragmentActivityMessage objMessage = new FragmentActivityMessage("setCircle");
        GlobalBus.getBus().post(objMessage);
    }

    /**
     * Handles two request codes: a contact pick and the PayUmoney result. Any other code, or a
     * missing intent, is ignored.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == PICK_CONTACT && resultCode == RESULT_OK && data != null) {
            Uri contactData = data.getData();
            Cursor c = getContentResolver().query(contactData, null, null, null, null);
            // Only the first row of the picked contact is read, and the cursor is closed after
            // use.
            if (c.moveToFirst()) {
                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                // HAS_PHONE_NUMBER is "1" when the contact has at least one number; otherwise
                // Number stays "" and the user gets a toast.
                String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                Number = "";
                if (hasNumber.equalsIgnoreCase("1")) {
                    // Looks up the phone rows for that contact id and takes the first number only.
                    Cursor numbers = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    numbers.moveToFirst();
                    Number = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    numbers.close();
                }
                String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                // The display name does not change the outcome; both branches pass the number to
                // SetNumber.
                if (!Number.equals("")) {
                    if (!name.equals("")) {
                        SetNumber(Number);
                    }else {
                        SetNumber(Number);
                    }
                }else {
                    Toast.makeText(this, "Please select a valid number", Toast.LENGTH_SHORT).show();
                }
            }
            c.close();
        } else if (reqCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            Log.e("MobileRechargeActivity",
                    "requestcode " + reqCode + " resultcode " + resultCode);
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");

            // Check which object is non-null
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                // Successful, cancelled and failed payments all run rechargeVerification and close
                // the dialog, so the server decides the final state.
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {

                    //Success Transaction
                    CallByAPI.INSTANCE.rechargeVerification(appContext);
                    dialog.dismiss();

                } else if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.CANCELLED)) {
                    //Cancelled Transaction
                    CallByAPI.INSTANCE.rechargeVerification(appContext);
                    dialog.dismiss();
                } else if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.FAILED)) {
                    //Failure Transaction
                    CallByAPI.INSTANCE.rechargeVerification(appContext);
                    dialog.dismiss();
                }

                Log.e("PayUMoneySDKRes", "tran " + transactionResponse.getPayuResponse() + "---" + transactionResponse.getTransactionDetails());
            } else if (resultModel != null && resultModel.getError() != null) {
                // Shows the error's transaction response when the SDK returns an error model
                // instead of a transaction.
                Toast.makeText(this, "" + resultModel.getError().getTransactionResponse(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Both objects are null", Toast.LENGTH_SHORT).show();
            }

        } else if (reqCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_CANCELED) {
            AlertDialog.INSTANCE.Error(appContext, "Recharge Cancelled");
            btn_Proceed.setEnabled(true);
        }

    }

    // strips prefix and formatting characters from a picked contact number
    private void SetNumber(String Number) {
        String newMobileNo = Number.replace("+91", "").replaceFirst("^00", "").replace("(", "").replace(")", "").replace(" ", "").replace("-", "").replace("_","");
        et_number.setText(newMobileNo);
        // Any non-empty cleaned number starts an operator lookup, even when its length is not 10.
        if (et_number.getText().toString().length() > 0) {
            getHrLookup(et_number.getText().toString().trim());
        }
    }

    /**
     * Registers on GlobalBus each time the activity starts, guarded by the default EventBus's
     * isRegistered check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    /**
     * Unregisters from GlobalBus when the activity is destroyed, matching the registration made in
     * onStart.
     */
    @Override
    public void onDestroy() {
        // unregister the ActivityBus
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Handles messages by their "from" value. Offer and plan picks fill the amount, which runs the
     * amount watcher. "coupon" stores the applied coupon. "HRlookupOprator" carries the lookup
     * result, and other values are ignored.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage objMedssage) {
        if (objMedssage.getFrom() != null && objMedssage.getFrom().equalsIgnoreCase("rOffer_Amount")) {
            et_amount.setText(objMedssage.getMessage());
        } else if (objMedssage.getFrom() != null && objMedssage.getFrom().equalsIgnoreCase("planSelectedAmount")) {
            et_amount.setText(objMedssage.getMessage());
        } else if (objMedssage.getFrom() != null && objMedssage.getFrom().equalsIgnoreCase("coupon")) {
            appliedCoupon = objMedssage.getMessage();
        }else if (objMedssage.getFrom() != null && objMedssage.getFrom().equalsIgnoreCase("HRlookupOprator")) {
            setOpAndCirData(objMedssage.getMessage());
        }

    }

    /**
     * Expects the lookup result as "operator,circle" and needs at least one comma. The first
     * matching operator and the first matching circle are applied through ItemClick and
     * CircleClick, as if the user had picked them.
     */
    private void setOpAndCirData(String result) {
        String[] strArr = result.split(",");
        String operator = strArr[0];
        String circleCode = strArr[1];


        // Searches only the prepaid list of the stored operator JSON and compares names ignoring
        // case; when nothing matches, the selection stays unchanged and no toast is shown.
        GetOperatorResponse res = GetOperatorResponse.convertingJsonToObject(UtilMethods.INSTANCE.getOperatorList(appContext));
        if (res != null) {
            List<OperatorObject> prepaid_operator = res.getPrepaidOperator();
            if (prepaid_operator != null && prepaid_operator.size() > 0) {
                for (OperatorObject operatorObject : prepaid_operator) {
                    if (operatorObject.getOPNAME().toUpperCase().equalsIgnoreCase(operator)) {
                        ItemClick(operatorObject);
                        break;
                    }
                }
            }
        } else {
            Toast.makeText(this, "Select Operator", Toast.LENGTH_SHORT).show();
        }

        // A circle matches when its code contains the looked-up code, so the first partial match
        // in list order wins.
        List<CircleObject> circleList = GetCircleResponse.convertingJsonToList(UtilMethods.INSTANCE.getCircleList(appContext));
        if (circleList != null && circleList.size() > 0) {
            for (CircleObject circleObject : circleList) {
                if (circleObject.getCircleCode().contains(circleCode)) {
                    CircleClick(circleObject);
                    break;
                }
            }

        } else {
            Toast.makeText(MobileRechargeActivity.this, "Select Circle", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the operator and circle lookup for a number when online and shows a network error
     * otherwise; its result comes back as the "HRlookupOprator" message.
     */
    private void getHrLookup(String mob) {
        if (NetworkStatus.INSTANCE.isNetworkAvailable(this)) {
            CallByAPI.INSTANCE.getHRlookupOprator(this, mob);
        } else {
            AlertDialog.INSTANCE.NetworkError(this);
        }
    }
}

/*
 * Lets a user recharge a DTH account. The number and operator are pre-filled from a favourite or
 * operator object passed in the intent, an offer slider is loaded, and the form is validated
 * before a confirmation dialog splits the amount between wallet balance and online payment. The
 * dialog's wallet checkbox listener and its Proceed button share the amount fields
 * (rechargeAmount, userBalance, walletAmt, payableAmt, runningWalletFlag, usingPaymentGatway and
 * appliedCoupon), so onClick must build the dialog before any of those listeners can fire. Network
 * work goes through CallByAPI. The public setOperatorSlider and setDTHInfo methods take slider and
 * customer-info data, a coupon arrives as an event-bus message, and onActivityResult handles the
 * PayUmoney payment result.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;
import com.rd.PageIndicatorView;
import com.melvevia.rechargeprimenew.Adapter.OfferSliderImageAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.LoopingViewPager.LoopingViewPager;
import com.melvevia.rechargeprimenew.Utils.MyApplication;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.ApplicationConstant;
import com.melvevia.rechargeprimenew.entity.CustomLoader;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entity.Globle;
import com.melvevia.rechargeprimenew.entityResponse.DTHOfferResponse;
import com.melvevia.rechargeprimenew.entityResponse.FavouritRechargeObject;
import com.melvevia.rechargeprimenew.entityResponse.OperatorObject;
import com.melvevia.rechargeprimenew.entityResponse.SliderObject;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener so that one onClick serves both the customer-info link and the
 * recharge button, telling them apart by view identity.
 */
public class DthRechargeActivity extends AppCompatActivity implements View.OnClickListener, Globle {

    Button bt_recharge;
    private LoopingViewPager viewpager;
    TextInputLayout txtLayout_number, txtLayout_amt;
    AppCompatTextView tv_dthOpNmae, tv_notice;
    TextView tv_c_info;
    EditText et_amount;
    AppCompatEditText et_number;
    AppCompatImageView opImage;
    Context appContext;
    CustomLoader loader;
    private List<SliderObject> dTHSlider = new ArrayList<>();
    private OfferSliderImageAdapter mSliderImageAdapter;
    private PageIndicatorView pagerIndicator;
    /**
     * A value of 0 means no operator is set. While it stays 0, validationForm rejects the recharge
     * and a coupon tap shows a toast instead of calling the API.
     */
    private int opID = 0;
    private String opName = "";
    private String iconUrl = "";
    private String planCod = "";
    private String rOffer = "";

    /**
     * Operator-specific values sent with every recharge request. They stay empty strings unless an
     * operatorObject is supplied, and they are turned into text with "" + value, so a null getter
     * result is sent as the text "null".
     */
    Object displayValue1 = "";
    Object displayValue2 = "";
    Object displayValue3 = "";
    Object displayValue4 = "";
    /**
     * Amount state of the open confirmation dialog. It is recomputed each time the dialog is built
     * and whenever its wallet checkbox changes, and the Proceed button reads whatever values were
     * written last.
     */
    double remainingAmt,payableAmt,rechargeAmount,userBalance,walletAmt;

    /**
     * Set to "Y" when the wallet checkbox is ticked and "N" when it is not. It is sent to
     * getRecharge as the wallet flag.
     */
    private String runningWalletFlag = "";
    /**
     * Set to 1 when the wallet is unticked and the full amount is paid online, and to 0 when the
     * wallet covers the whole amount. It is passed to getCoupon.
     */
    int onlinepayment=0;
    /**
     * Holds the coupon code from the last "coupon" bus message. It is cleared when the dialog is
     * built and when the wallet box is ticked, so at that point it only holds a coupon received
     * afterwards.
     */
    String appliedCoupon="";
    /**
     * True when part or all of the amount is left for online payment.
     */
    boolean usingPaymentGatway=false;
    FavouritRechargeObject favouritRechargeOb;
    OperatorObject operatorObject;

    public AppCompatButton amt,btn_Proceed;
    CheckBox ch_wallet;
    public TextView mobNo,numberLabel,OpName,cirName,tv_cpn,tv_wallet_amt,tv_pay_amt,tv_prepaidWallet;
    public LinearLayout ll_circle;
    public  Dialog dialog;
    ImageView iv_cancle,opImage2;
    public PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();
    public PayUmoneySdkInitializer.PaymentParam paymentParam = null;
    String TAG = "DthRechargeActivity";
    /**
     * txid is generated fresh for each confirmation dialog, and request records the amount
     * together with that id.
     */
    String txid,request;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The favourite object is read first and the operator object second. When both extras are
        // present, the operator object's name, id and icon replace the favourite's, and the
        // favourite only keeps the recharge number in the field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_recharge);
        findViews();
        // The try covers the casts and Integer.parseInt. A non-numeric operator id throws after
        // the number has already been filled in, which leaves opID at 0 and opName and iconUrl at
        // their empty defaults.
        try {
            favouritRechargeOb= (FavouritRechargeObject) getIntent().getSerializableExtra("favRechargeob");
            operatorObject= (OperatorObject) getIntent().getSerializableExtra("dthOpObject");
            if (favouritRechargeOb!= null ) {
                et_number.setText("" + favouritRechargeOb.getRechargeNo());
                opID= Integer.parseInt(favouritRechargeOb.getOpratorId());
                opName= favouritRechargeOb.getOpratorName();
                iconUrl=favouritRechargeOb.getIcon();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(operatorObject != null){
            opName = operatorObject.getOPNAME();
            opID = operatorObject.getOPID();
            rOffer = operatorObject.getRoffer();
            planCod=operatorObject.getPlanCode();
            iconUrl = operatorObject.getIcon();
            displayValue1=""+operatorObject.getDisplayalue1();
            displayValue2=""+operatorObject.getDisplayalue2();
            displayValue3=""+operatorObject.getDisplayalue3();
            displayValue4=""+operatorObject.getDisplayalue4();
        }
        tv_dthOpNmae.setText("" + opName);
        // The icon URL is baseUrl plus the relative icon path; with neither extra present it is
        // baseUrl alone.
        Glide.with(appContext).load(ApplicationConstant.INSTANCE.baseUrl + iconUrl).apply(MyApplication.optionSimpleImage).into(opImage);
        // The watchers are attached after the number may have been pre-filled, so the pre-fill
        // does not trigger validation or clear the amount.
        onTextChangedListener();
        setListners();
        // The slider is only requested when the network is up; otherwise the pager is left without
        // an adapter.
        hitApi();
    }

    void findViews() {
        // Must run before anything touches the views or appContext, which is why onCreate calls it
        // right after setContentView.
        initToolBar();
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        viewpager = findViewById(R.id.viewpager);
        pagerIndicator = findViewById(R.id.indicator);
        txtLayout_number = findViewById(R.id.txtLayout_number);
        txtLayout_amt = findViewById(R.id.txtLayout_amt);
        tv_dthOpNmae = findViewById(R.id.tv_dthOpNmae);
        tv_notice = findViewById(R.id.tv_notice);
        tv_c_info = findViewById(R.id.tv_c_info);
        et_amount = findViewById(R.id.et_amount);
        et_number = findViewById(R.id.et_number);
        bt_recharge = findViewById(R.id.bt_recharge);
        opImage = findViewById(R.id.opImage);
        // appContext is the activity itself. It is used for the dialogs, toasts, Glide loads and
        // API calls below.
        appContext = this;


    }
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("DTH Recharge");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow simply finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void onTextChangedListener() {

        // Two watchers keep bt_recharge's enabled state in step with the fields: an empty number
        // disables the button and clears the amount, and a non-empty amount enables it. Only the
        // amount watcher ever enables the button, and validationForm checks both fields again on
        // click.
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the number to empty also sets the amount to "". That fires the amount
                // watcher, which disables the button, shows "Enter Amount" and moves focus to the
                // amount field.
                if (s.length() == 0)
                    et_amount.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The return value is ignored; validateMobileNew is called only for its effect on
                // the error text and the button.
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
            public void afterTextChanged(Editable s) {
                if (!validateAmount()) {
                }

            }
        });

    }

    void setupViewPager() {

        // Builds a new adapter over dTHSlider each time it runs, so a later slider list replaces
        // the earlier one.
        mSliderImageAdapter = new OfferSliderImageAdapter(this, dTHSlider, true) {
            @Override
            protected void onImageClick(View view, String url) {

                try {
                    // A slide tap opens its URL with any app that handles ACTION_VIEW. When no
                    // such app exists, a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(appContext, "No app found to open the link", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        viewpager.setAdapter(mSliderImageAdapter);
        // The offscreen limit equals the adapter count, so every slide page stays created while
        // the user scrolls.
        viewpager.setOffscreenPageLimit(mSliderImageAdapter.getCount());
        viewpager.setPageMargin(3);
        viewpager.setCurrentItem(1);
        viewpager.setPadding(10, 10, 10, 10);
        // Padding with clipping turned off lets neighbouring slides show at the edges.
        viewpager.setClipToPadding(false);
        viewpager.setClipChildren(false);
        viewpager.setIndicatorSmart(true);
        // The indicator count comes from the pager's indicator count, and the selection follows
        // onIndicatorPageChange rather than raw page positions.
        pagerIndicator.setCount(viewpager.getIndicatorCount());
        viewpager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int selectingPosition, float progress) {

            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
                pagerIndicator.setSelection(newIndicatorPosition);
            }
        });
    }

    private void hitApi() {
        if (NetworkStatus.INSTANCE.isNetworkAvailable(this)) {
            // "dthRecharge" selects which slider set is requested.
            CallByAPI.INSTANCE.getOperatorSlider(this, "dthRecharge");

        }
    }

    private void setListners() {
        tv_c_info.setOnClickListener(this);
        bt_recharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The customer-info lookup needs a non-empty number, but it does not check the operator;
        // opID is sent as is, including 0.
        if(v == tv_c_info){
            if(et_number.getText().toString().trim().isEmpty()){
                et_number.setError("DTH No. should not be empty!!");
                et_number.requestFocus();
            }else{
                if(NetworkStatus.INSTANCE.isNetworkAvailable(appContext)){
                    CallByAPI.INSTANCE.dthInfo(appContext,et_number.getText().toString().trim(),opID);
                }else {
                    AlertDialog.INSTANCE.NetworkError(appContext);
                }

            }
        }else if(v == bt_recharge){

            // The recharge dialog opens only when a non-empty registration key is stored;
            // otherwise a retry toast is shown.
            if (UtilMethods.INSTANCE.getRegKey(this) != null && UtilMethods.INSTANCE.getRegKey(this).length() > 0) {
                // validationForm returns false without any message when opID is 0, so with no
                // operator set the click has no visible effect.
                if (validationForm()) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    // The confirmation layout is inflated fresh on each click and its views are
                    // stored in fields. The listeners below and onActivityResult therefore always
                    // work on the latest dialog.
                    View view = inflater.inflate(R.layout.recharge_confirmation, null);
                    mobNo = view.findViewById(R.id.number);
                    numberLabel = view.findViewById(R.id.numberLabel);
                    OpName = view.findViewById(R.id.opName);
                    cirName = view.findViewById(R.id.cirName);
                    tv_cpn = view.findViewById(R.id.tv_cpn);
                    tv_wallet_amt = view.findViewById(R.id.tv_wallet_amt);
                    tv_pay_amt = view.findViewById(R.id.tv_pay_amt);
                    tv_prepaidWallet = view.findViewById(R.id.tv_prepaidWallet);
                    opImage2 = view.findViewById(R.id.opImage);
                    iv_cancle = view.findViewById(R.id.iv_cancle);
                    amt = view.findViewById(R.id.amt);
                    btn_Proceed = view.findViewById(R.id.btn_Proceed);
                    ch_wallet = view.findViewById(R.id.ch_wallet);
                    ll_circle=view.findViewById(R.id.ll_circle);
                    ll_circle.setVisibility(View.GONE);
                    numberLabel.setText("DTH No.");


                    dialog = new Dialog(appContext);
                    // Back presses and outside touches cannot dismiss this dialog; it closes only
                    // through iv_cancle or a handled payment result.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new
                            ColorDrawable(android.graphics.Color.TRANSPARENT));
                    mobNo.setText(et_number.getText().toString().trim());
                    OpName.setText("" + opName);
                    // A missing or empty stored balance counts as 0.0, so with the wallet ticked
                    // any positive amount goes entirely to online payment.
                    String tempBalance=UtilMethods.INSTANCE.getUserBalance(this);
                    if(tempBalance != null && tempBalance.length() > 0 ){
                        userBalance =Double.parseDouble(tempBalance);
                    }else {
                        userBalance =0.0;
                    }
                    rechargeAmount =Double.parseDouble(et_amount.getText().toString().trim());

                    //------------------check box work start
                    if(ch_wallet.isChecked()){
                        tv_wallet_amt.setVisibility(View.VISIBLE);
                        tv_pay_amt.setVisibility(View.VISIBLE);
                        tv_cpn.setVisibility(View.GONE);
                        appliedCoupon="";

                        // Example: an amount of 500 with a balance of 320.456 takes the else
                        // branch. The remaining 179.544 is formatted to "179.54", so payableAmt is
                        // 179.54 and walletAmt is 320.456. An amount of 200 with the same balance
                        // is paid wholly from the wallet, with 0 payable online.
                        if(rechargeAmount <= userBalance){
                            usingPaymentGatway=false;
                            onlinepayment=0;
                            payableAmt=0;
                            walletAmt = rechargeAmount;
                            runningWalletFlag="Y";
                        }else if(rechargeAmount > userBalance){
                            runningWalletFlag="Y";
                            usingPaymentGatway=true;
                            remainingAmt = rechargeAmount -userBalance;
                            // Locale.US keeps a dot as the decimal separator so that parseDouble
                            // can read the formatted text back; the round trip rounds the value to
                            // two decimals.
                            remainingAmt = Double.parseDouble(String.format(Locale.US, "%.2f",remainingAmt));
                            payableAmt=remainingAmt;
                            walletAmt = userBalance;

                        }

                    }
                    // When unticked, nothing comes from the wallet, the full amount is payable
                    // online and the coupon button is shown. walletAmt keeps its earlier value,
                    // but its label is hidden.
                    if(!ch_wallet.isChecked()){
                        runningWalletFlag="N";
                        usingPaymentGatway=true;
                        onlinepayment=1;
                        appliedCoupon="";
                        tv_wallet_amt.setVisibility(View.GONE);
                        tv_pay_amt.setVisibility(View.GONE);
                        tv_cpn.setVisibility(View.VISIBLE);
                        payableAmt=rechargeAmount;
                    }

                    // Repeats the split for later taps and refreshes the two amount labels, which
                    // the initial path only sets once further below.
                    ch_wallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if(isChecked){
                                tv_wallet_amt.setVisibility(View.VISIBLE);
                                tv_pay_amt.setVisibility(View.VISIBLE);
                                tv_cpn.setVisibility(View.GONE);
                                appliedCoupon="";
                                if(rechargeAmount <= userBalance){
                                    usingPaymentGatway=false;
                                    onlinepayment=0;
                                    payableAmt=0;
                                    walletAmt = rechargeAmount;
                                    runningWalletFlag="Y";
                                }else if(rechargeAmount > userBalance){
                                    runningWalletFlag="Y";
                                    usingPaymentGatway=true;
                                    remainingAmt = rechargeAmount -userBalance;
                                    remainingAmt = Double.parseDouble(String.format(Locale.US, "%.2f",remainingAmt));
                                    payableAmt=remainingAmt;
                                    walletAmt = userBalance;
                                }
                                tv_wallet_amt.setText(getResources().getString(R.string.wallet_amt)+":"+getResources().getString(R.string.rupiya)+walletAmt);
                                tv_pay_amt.setText(getResources().getString(R.string.payable_amt)+":"+getResources().getString(R.string.rupiya)+payableAmt);
                            }else if(!isChecked){
                                runningWalletFlag="N";
                                usingPaymentGatway=true;
                                onlinepayment=1;
                                tv_wallet_amt.setVisibility(View.GONE);
                                tv_pay_amt.setVisibility(View.GONE);
                                tv_cpn.setVisibility(View.VISIBLE);
                                payableAmt=rechargeAmount;
                            }
                        }
                    });
                    //----------------check box work ended

                    amt.setText(" "+getResources().getString(R.string.total_amt) + rechargeAmount);
                    // The labels join string resources with the raw double text, for example
                    // 500.0, with no currency formatting.
                    tv_prepaidWallet.setText(getResources().getString(R.string.use_wallet_left)+ userBalance+getResources().getString(R.string.use_wallet_right));
                    tv_wallet_amt.setText(getResources().getString(R.string.wallet_amt)+":"+getResources().getString(R.string.rupiya)+walletAmt);
                    tv_pay_amt.setText(getResources().getString(R.string.payable_amt)+":"+getResources().getString(R.string.rupiya)+payableAmt);
                    Glide.with(appContext).load(ApplicationConstant.INSTANCE.baseUrl + iconUrl).apply(new RequestOptions().error(R.drawable.no_image_found)).into(opImage2);
                    txid = UtilMethods.INSTANCE.gettingTransactionId();
                    // For an amount of 500 the request text reads "TransFrom :NetBanking,amt
                    // :500.0,txnid :" followed by the generated id.
                    request = "TransFrom :NetBanking,amt :" + rechargeAmount + ",txnid :" + txid;
                    tv_cpn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The coupon request sends the onlinepayment value of the current
                            // wallet split. A code that later arrives as a "coupon" bus message is
                            // stored by onActivityActivityMessage.
                            if(opID == 0){
                                Toast.makeText(appContext, "please select the operator!!", Toast.LENGTH_SHORT).show();
                            }else{
                                if(NetworkStatus.INSTANCE.isNetworkAvailable(appContext)){
                                    CallByAPI.INSTANCE.getCoupon(appContext,rechargeAmount,opID,onlinepayment);
                                }else {
                                    AlertDialog.INSTANCE.NetworkError(appContext);
                                }

                            }

                        }
                    });
                    iv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    btn_Proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The split chosen above reaches the server through runningWalletFlag
                            // and payableAmt, together with the amount, the coupon and the four
                            // display values.
                            if(NetworkStatus.INSTANCE.isNetworkAvailable(appContext)){
                                if(usingPaymentGatway){
                                    CallByAPI.INSTANCE.getRecharge(appContext,
                                            et_number.getText().toString().trim(),
                                            opID,rechargeAmount,
                                            runningWalletFlag,
                                            payableAmt,
                                            appliedCoupon,
                                            0,
                                            displayValue1, displayValue2,displayValue3,displayValue4,"","");
                                    // The button is disabled after sending so that a second tap
                                    // cannot resend the request. It is re-enabled only when a
                                    // PayUmoney payment comes back cancelled.
                                    btn_Proceed.setEnabled(false);
                                }else if(!usingPaymentGatway){
                                    CallByAPI.INSTANCE.getRecharge(appContext,
                                            et_number.getText().toString().trim(),
                                            opID, rechargeAmount,
                                            runningWalletFlag,
                                            payableAmt,
                                            appliedCoupon,
                                            0, displayValue1,
                                            displayValue2,
                                            displayValue3,
                                            displayValue4,
                                            "", "");
                                    btn_Proceed.setEnabled(false);

                                }

                            }else {
                                // Without a network the button stays enabled, so the user can tap
                                // again once connected.
                                AlertDialog.INSTANCE.NetworkError(appContext);
                            }
                        }
                    });


                    dialog.show();
                }

            }else{
                Toast.makeText(this, "Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Null or empty lists are ignored and any slider already shown is kept. A non-empty list
     * replaces dTHSlider and rebuilds the pager.
     */
    public void setOperatorSlider(List<SliderObject> slideList) {
        if (slideList != null && slideList.size() > 0) {
            dTHSlider = slideList;
            setupViewPager();
        }
    }

    private boolean validateAmount() {

        // Only emptiness is checked, not whether the text is a number or greater than zero.
        if (et_amount.getText().toString().trim().isEmpty()) {
            bt_recharge.setEnabled(false);
            txtLayout_amt.setError("Enter Amount");
            // The error path also forces the keyboard open through requestFocus below.
            requestFocus(et_amount);
            return false;

        } else {
            txtLayout_amt.setErrorEnabled(false);
            bt_recharge.setEnabled(true);

        }
        return true;
    }

    /**
     * Disables the button when the number is empty but never re-enables it; re-enabling only
     * happens through validateAmount.
     */
    private boolean validateMobileNew() {

        if (et_number.getText().toString().trim().isEmpty()) {
            txtLayout_number.setError("Enter Dth No..");
            requestFocus(et_number);
            bt_recharge.setEnabled(false);
            return false;
        } else {
            txtLayout_number.setErrorEnabled(false);
        }
        return true;
    }
    /**
     * Checks the number first and the amount second, stopping at the first empty field so that
     * only one error shows. The final operator check gives no message.
     */
    private boolean validationForm() {
        if (et_number.getText().toString().trim().isEmpty()) {
            txtLayout_number.setError("Dth No. should not be empty!!");
            et_number.requestFocus();
            return false;
        }
        if (et_amount.getText().toString().trim().isEmpty()) {
            txtLayout_amt.setError("Amount should not be empty!!");
            et_amount.requestFocus();
            return false;
        }
        return opID != 0;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually takes focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void setDTHInfo(DTHOfferResponse dthInfo){
        // A null response shows nothing. Otherwise a separate non-cancellable dialog shows the
        // currently typed number and this activity's operator name and icon beside the customer
        // fields from the response.
        if(dthInfo != null){
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dth_ifo_layout, null);
            TextView tv_number, tv_operator, tv_custName, tv_MonthlyRecharge, tv_NextRechargeDate, tv_PlanaName;
            AppCompatButton btn_close;
            ImageView iv_operator;

            tv_number = view.findViewById(R.id.tv_number);
            tv_operator = view.findViewById(R.id.tv_operator);
            tv_custName = view.findViewById(R.id.tv_custName);
            tv_MonthlyRecharge = view.findViewById(R.id.tv_MonthlyRecharge);
            tv_NextRechargeDate = view.findViewById(R.id.tv_NextRechargeDate);
            tv_PlanaName = view.findViewById(R.id.tv_PlanaName);
            btn_close = view.findViewById(R.id.btn_close);
            iv_operator = view.findViewById(R.id.iv_operator);

            final Dialog dialog = new Dialog(appContext);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
            tv_number.setText(et_number.getText().toString().trim());
            tv_operator.setText(""+opName);
            // Concatenating with "" turns a null field into the text "null" instead of throwing.
            tv_custName.setText(""+dthInfo.getCustomrName());
            tv_MonthlyRecharge.setText(""+dthInfo.getMonthlyrecharge());
            tv_NextRechargeDate.setText(""+dthInfo.getNextRechDate());
            tv_PlanaName.setText(""+dthInfo.getPlananame());
            Glide.with(appContext).load(ApplicationConstant.INSTANCE.baseUrl + iconUrl).apply(MyApplication.optionSimpleImage).into(iv_operator);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only PayUmoney payment results are handled. On RESULT_OK with data, each of the
        // successful, cancelled and failed statuses triggers rechargeVerification and closes the
        // confirmation dialog, and any other status is only logged. RESULT_CANCELED shows an error
        // and re-enables Proceed in the dialog that is still open.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode ==  RESULT_OK && data != null) {
            Log.e(TAG, "request code " + requestCode + " resultcode " + resultCode);
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");
            // Check which object is non-null
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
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
                // Response from Payumoney
                String payuResponse = transactionResponse.getPayuResponse();
                // Response from SURl and FURL
                String merchantResponse = transactionResponse.getTransactionDetails();
                Log.e(TAG, "tran " + payuResponse + "---" + merchantResponse);
            } else if (resultModel != null && resultModel.getError() != null) {
                Toast.makeText(DthRechargeActivity.this, "Error check log", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DthRechargeActivity.this, "Both objects are null", Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_CANCELED) {
            AlertDialog.INSTANCE.Error(appContext, "Payment Cancelled");
            btn_Proceed.setEnabled(true);
        }
    }
    @Override
    public void onStart() {

        super.onStart();

        // The guard keeps a return to the activity from registering again. Unregistering happens
        // only in onDestroy, so the subscriber stays registered while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {

            GlobalBus.getBus().register(this);

        }

    }
    @Override

    public void onDestroy() {

        super.onDestroy();

        GlobalBus.getBus().unregister(this);

    }


    //------------------get coupon data
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message){
        // Only messages whose origin matches "coupon", ignoring case, are used. The message text
        // becomes the coupon sent with the next Proceed unless the wallet is ticked first.
        if(message.getFrom() != null && message.getFrom().equalsIgnoreCase("coupon")){

            appliedCoupon=message.getMessage();
        }
    }

}

/*
 * Application subclass that, in onCreate, inflates the recharge confirmation layout once, keeps
 * its views in public static fields, and wraps the layout in a non-cancelable Dialog with a
 * transparent window. setParams later fills those views with the mobile number, operator and
 * circle. It then splits the recharge amount between the wallet balance and the payment gateway,
 * writing the outcome to shared static fields (walletAmt, payableAmt, runningWalletFlag,
 * usingPaymentGatway, onlinepayment) for other code to read. setParams dereferences the static
 * views, so onCreate must have run first.
 */
package com.melvevia.rechargeprimenew.Utils;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.multidex.MultiDex;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;
import com.melvevia.rechargeprimenew.R;

import java.util.Locale;

public class MyApplicationRecharge extends Application {


    /**
     * Mutable shared state that any class can read or overwrite; the strings start empty, not
     * null.
     */
    public static String appliedCoupon = "";
    public static String rOffer = "";
    public static String runningWalletFlag = "";
    public static String iconUrl = "";
    public static String planCod = "";
    public static boolean usingPaymentGatway;
    public static int onlinepayment;

    private static MyApplicationRecharge mInstance;

    public static Context appContext;
    public static String dthmobNo;
    public static String dthAmt;
    public static String opName = "";
    public static TextView cirName;
    public static TextView OpName;
    public static TextView mobNo;
    public static TextView tv_cpn;
    public static TextView tv_wallet_amt;
    public static TextView tv_pay_amt;
    public static TextView tv_prepaidWallet;
    public static ImageView opImage;
    public static ImageView iv_cancle;
    public static CheckBox ch_wallet;
    public static AppCompatButton amt;
    public static AppCompatButton btn_Proceed;
    public static double userBalance, rechargeAmount, payableAmt, remainingAmt, walletAmt;
    public static Dialog dialog;
    public static String TAG = "DthRechargeActivity";

    @Override
    public void onCreate() {
        super.onCreate();
        // Glide keeps its requests under a different tag id than the one MyApplication sets.
        ViewTarget.setTagId(R.id.recharge_tag);
        mInstance = this;


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the views exist only inside the dialog built below.
        View layout = inflater.inflate(R.layout.recharge_confirmation, null);

        mobNo = layout.findViewById(R.id.number);
        OpName = layout.findViewById(R.id.opName);
        cirName = layout.findViewById(R.id.cirName);
        tv_cpn = layout.findViewById(R.id.tv_cpn);
        tv_wallet_amt = layout.findViewById(R.id.tv_wallet_amt);
        tv_pay_amt = layout.findViewById(R.id.tv_pay_amt);
        tv_prepaidWallet = layout.findViewById(R.id.tv_prepaidWallet);
        opImage = layout.findViewById(R.id.opImage);
        iv_cancle = layout.findViewById(R.id.iv_cancle);
        amt = layout.findViewById(R.id.amt);
        btn_Proceed = layout.findViewById(R.id.btn_Proceed);
        ch_wallet = layout.findViewById(R.id.ch_wallet);

        // The dialog is built on the application instance rather than on an Activity, and it is
        // created once and reused for every later setParams call.
        dialog = new Dialog(mInstance);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static synchronized MyApplicationRecharge getInstance() {
        return mInstance;
    }

    /**
     * Stores the values for the dialog and works out the wallet and payable amounts from them.
     */
    public static synchronized void setParams(Context mContext, String mobile, String amount, String op, String cir, String name) {
        // The context is kept in appContext and is used only to look up the user's balance.
        appContext = mContext;
        dthmobNo = mobile;
        dthAmt = amount;

        mobNo.setText(dthmobNo);
        OpName.setText(op);
        cirName.setText(cir);

        // parseDouble throws NumberFormatException if the stored balance or the amount string is
        // not numeric.
        userBalance = Double.parseDouble(UtilMethods.INSTANCE.getUserBalance(appContext));
        rechargeAmount = Double.parseDouble(dthAmt);
        if (ch_wallet.isChecked()) {
            tv_wallet_amt.setVisibility(View.VISIBLE);
            tv_pay_amt.setVisibility(View.VISIBLE);
            tv_cpn.setVisibility(View.GONE);
            // Wallet covers everything, e.g. balance 150 and amount 100 give walletAmt 100,
            // payableAmt 0 and flag "Y".
            if(rechargeAmount <= userBalance) {
                usingPaymentGatway = false;
                onlinepayment = 0;
                payableAmt = 0;
                walletAmt = rechargeAmount;
                runningWalletFlag = "Y";
            }else if(rechargeAmount>userBalance){
                runningWalletFlag = "N";
                usingPaymentGatway = true;
                remainingAmt = rechargeAmount - userBalance;
                // Rounds to two decimals via String.format with Locale.US, so the decimal
                // separator is always '.', which parseDouble can read back whatever the device
                // locale.
                remainingAmt=Double.parseDouble(String.format(Locale.US, "%.2f",remainingAmt));
                payableAmt = remainingAmt;
                walletAmt = userBalance;

            }
        }else if(!ch_wallet.isChecked()){
            runningWalletFlag = "N";
            usingPaymentGatway = true;
            onlinepayment = 1;
            tv_wallet_amt.setVisibility(View.GONE);
            tv_pay_amt.setVisibility(View.GONE);
            tv_cpn.setVisibility(View.VISIBLE);
            payableAmt = rechargeAmount;
        }
    }
}

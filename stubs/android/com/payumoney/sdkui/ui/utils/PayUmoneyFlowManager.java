/*
 * Stand-in for the PayUmoney payment SDK, a payment service that is not rebuilt here. It takes no
 * payment: startPayUMoneyFlow answers unpaid at once, handing the calling activity
 * onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) with a FAILED TransactionResponse whose
 * texts carry the payment's txnid and amount.
 */
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;

import java.lang.reflect.Method;
import java.util.Map;

public class PayUmoneyFlowManager {
    public static int REQUEST_CODE_PAYMENT = 10000;
    public static String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";

    private static TransactionResponse.TransactionStatus status = TransactionResponse.TransactionStatus.FAILED;

    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam paymentParam, Activity activity,
                                          int style, boolean overrideResultScreen) {
        Map<String, String> params = paymentParam.getParams();
        String payuResponse = "{\"txnid\":\"" + params.get("txnid") + "\",\"amount\":\"" + params.get("amount")
                + "\",\"status\":\"" + status.name().toLowerCase() + "\"}";
        String details = "txnid " + params.get("txnid") + ", amount " + params.get("amount") + ": " + status.name();
        Intent data = new Intent().putExtra(INTENT_EXTRA_TRANSACTION_RESPONSE,
                new TransactionResponse(status, payuResponse, details));
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

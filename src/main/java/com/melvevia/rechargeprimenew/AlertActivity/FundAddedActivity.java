/*
 * Takes an amount from a single field. On submit it builds a request string with a fresh
 * transaction id and, when the network is up, passes it to CallByAPI.fundAdded together with the
 * shared builder and paymentParam. From then the submit button stays disabled until
 * onActivityResult sees a result under PayUmoneyFlowManager.REQUEST_CODE_PAYMENT. That method maps
 * the returned TransactionResponse status to a success, cancelled or failed dialog, running
 * balanceCheck after success, and falls back to toasts when no usable response came back. The
 * close icon just finishes the activity.
 */
package com.melvevia.rechargeprimenew.AlertActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

public class FundAddedActivity extends AppCompatActivity {
    TextInputLayout amountLayout;
    EditText et_amt;
    ImageView iv_cancle;
    public AppCompatButton btn_submit;
    double payableAmt;
    /**
     * Both objects are passed to fundAdded on every submit; nothing in this class assigns
     * paymentParam after its null start.
     */
    public PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();
    public PayUmoneySdkInitializer.PaymentParam paymentParam = null;
    Activity appContext;
    /**
     * request and txId are rebuilt on each valid submit, so every tap after a re-enable carries a
     * new transaction id.
     */
    String request;
    String txId;
    String TAG = FundAddedActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_confirmation);
        amountLayout =  findViewById(R.id.amountLayout);
        et_amt =  findViewById(R.id.et_amt);
        iv_cancle =  findViewById(R.id.iv_cancle);
        btn_submit =  findViewById(R.id.btn_submit);
        appContext = this;
        et_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is flagged as soon as it is cleared, and the flag goes once a value
                // is typed.
                if (et_amt.getText().toString().trim().isEmpty()) {
                    amountLayout.setError("Enter Amount..");
                } else {
                    amountLayout.setErrorEnabled(false);
                }

            }
        });
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank amount, including whitespace only, focuses the field and shows the same
                // error as the watcher, and no request is made.
                if (et_amt.getText().toString().trim().isEmpty()) {
                    et_amt.requestFocus();
                    amountLayout.setError("Enter Amount..");
                } else {
                    // The text is trimmed before parsing, so " 250 " becomes 250.0.
                    payableAmt = Double.parseDouble(et_amt.getText().toString().trim());
                    txId = UtilMethods.INSTANCE.gettingTransactionId();
                    // With 250 entered this gives "TransFrom :NetBanking,amt :250.0,txnid :"
                    // followed by the id, because a double is concatenated with its decimal part.
                    request = "TransFrom :NetBanking,amt :"+payableAmt+",txnid :"+txId;
                    if (NetworkStatus.INSTANCE.isNetworkAvailable(appContext)) {

                        CallByAPI.INSTANCE.fundAdded(appContext, request, payableAmt,
                                "", 0,0.0,"",
                                "", 0, builder, paymentParam, txId);
                        // Disabling after dispatch blocks a second submit, with its own
                        // transaction id, while the first is pending; the button comes back only
                        // through onActivityResult.
                        btn_submit.setEnabled(false);

                    } else {
                        AlertDialog.INSTANCE.NetworkError(appContext);
                    }
                }
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Parsing needs RESULT_OK and a non-null Intent, because both extras below are read from
        // data.
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {

            Log.e(TAG, "request code " + requestCode + " resultcode " + resultCode);
            // The button is re-enabled before the status is checked, so every RESULT_OK result
            // with data, the toast fallbacks included, lets the user try again.
            btn_submit.setEnabled(true);
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);

            ResultModel resultModel = data.getParcelableExtra("result");
            // These two strings are only logged; a null response logs them as null instead of
            // failing.
            String merchantResponse = transactionResponse != null ? transactionResponse.getPayuResponse() : null;
            String reason = transactionResponse != null ? transactionResponse.getTransactionDetails() : null;
            Log.e(TAG, "tran " + merchantResponse + "---" + reason);
            // A status is read only when getPayuResponse is present; otherwise a ResultModel
            // carrying an error gets one toast, and anything else gets another.
            if(transactionResponse!=null&& transactionResponse.getPayuResponse()!=null){
                // Statuses other than these three fall through with no dialog.
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    AlertDialog.INSTANCE.Successful(appContext,"Fund Added Successfully",11);
                    CallByAPI.INSTANCE.balanceCheck(this,null);

                } else if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.CANCELLED)) {
                    AlertDialog.INSTANCE.Error(appContext, "Payment Cancelled");
                    btn_submit.setEnabled(true);
                } else if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.FAILED)) {
                    AlertDialog.INSTANCE.Failed(appContext, "Payment Failed");
                    btn_submit.setEnabled(true);
                }

            }else if(resultModel!=null && resultModel.getError()!=null){
                Toast.makeText(this, "Error check log", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "Both objects are null", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_CANCELED) {
            AlertDialog.INSTANCE.Error(appContext, "Payment Cancelled");
            btn_submit.setEnabled(true);
        }
    }
}

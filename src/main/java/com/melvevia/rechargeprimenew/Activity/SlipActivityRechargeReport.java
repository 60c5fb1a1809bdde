package com.melvevia.rechargeprimenew.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.Utility;
import com.melvevia.rechargeprimenew.entityResponse.InvoiceResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SlipActivityRechargeReport extends AppCompatActivity {


    public  AppCompatImageView operatorImage;
    RelativeLayout rlCancel,saveInvoice;
    LinearLayout manin_lin;
    LinearLayout llVia;
    TextView tv_invoiceNo,tv_orderId,tv_userName,tv_date,tvRechargeMobileNo,tvoperatorname,tv_providerId,tvAmount;
    TextView address,tvliveId,tvShare;
    String amount ="";

    String RechargeMobileNo ="";
    String liveId ="";
    String pdate ="";
    String ptime ="";
    String operatorname ="";
    String txid ="";
    String txStatus ="";
    String typerecharge ="";
    String imageurl = "";
    private InvoiceResponse invoiceResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slip_recharge_report);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // getIds must run before any view is touched below, since every setText and listener call
        // relies on the fields it assigns.
        getIds();

        // When the extra is absent this is null, and every view keeps the text set in the layout.
        invoiceResponse = (InvoiceResponse) getIntent().getSerializableExtra("invoiceResponse");
        if(invoiceResponse!=null){

            // Null and empty values both show as "NA". For example, an invoice number of ""
            // displays as ": NA", while "A12" displays as ": A12".
            tv_invoiceNo.setText( ": "+ (invoiceResponse.getInvoiceNo() !=null && !invoiceResponse.getInvoiceNo().isEmpty()? invoiceResponse.getInvoiceNo():"NA"));
            tv_userName.setText( ": "+ (invoiceResponse.getName() !=null && !invoiceResponse.getName().isEmpty()? invoiceResponse.getName():"NA"));
            tv_orderId.setText( ": "+ (invoiceResponse.getTransactionId() !=null && !invoiceResponse.getTransactionId().isEmpty()? invoiceResponse.getTransactionId():"NA"));
            tv_date.setText( ": "+ (invoiceResponse.getEntryDate() !=null && !invoiceResponse.getEntryDate().isEmpty()? invoiceResponse.getEntryDate():"NA"));
            tvoperatorname.setText( ": "+ (invoiceResponse.getOperatorName() !=null && !invoiceResponse.getOperatorName().isEmpty()? invoiceResponse.getOperatorName():"NA"));
            tv_providerId.setText( ": "+ (invoiceResponse.getLiveId() !=null && !invoiceResponse.getLiveId().isEmpty()? invoiceResponse.getLiveId():"NA"));
            tvRechargeMobileNo.setText( ": "+ (invoiceResponse.getRechargeNo() !=null && !invoiceResponse.getRechargeNo().isEmpty()? invoiceResponse.getRechargeNo():"NA"));
            tvAmount.setText( ": "+ (invoiceResponse.getAmount() !=null && !invoiceResponse.getAmount().isEmpty()? invoiceResponse.getAmount():"NA"));

        }

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read back from the TextViews, not from invoiceResponse. Each line
                // therefore carries the ": " prefix and any "NA" placeholder already on screen.
                String Invoice_details = "Invoice Number : "+tv_invoiceNo.getText().toString() +
                        "\nUser Name : "+tv_userName.getText().toString() +
                        "\nOrder Id : "+tv_orderId.getText().toString() +
                        "\nTxn Date : "+tv_date.getText().toString() +
                        "\nService Provider Name : "+tvoperatorname.getText().toString() +
                        "\nService Provider Id : "+tv_providerId.getText().toString() +
                        "\nAccount Number : "+tvRechargeMobileNo.getText().toString() +
                        "\nAmount(Rs.) : "+tvAmount.getText().toString()  ;

                saveandprint(Invoice_details);
            }
        });

            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both phone state and storage write permission must pass before the
                    // screenshot is written. Otherwise only a toast appears here.
                    if (Utility.checkPermissions(SlipActivityRechargeReport.this, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        shareit();
                    } else {
                        Toast.makeText(SlipActivityRechargeReport.this, "Need Permission ON.", Toast.LENGTH_SHORT).show();
                    }
                }
            });



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only Utility.MY_PERMISSIONS_REQUEST is handled. A grant of the first permission starts the share.
            case Utility.MY_PERMISSIONS_REQUEST: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareit();
                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


    private void getIds() {

        manin_lin = findViewById(R.id.manin_lin);
        operatorImage = findViewById(R.id.operatorImage);

        rlCancel = findViewById(R.id.rl_cancel);
        saveInvoice = findViewById(R.id.saveInvoice);
        llVia = findViewById(R.id.ll_via);
        address = findViewById(R.id.address);
        tvAmount = findViewById(R.id.tv_amount);
        tv_invoiceNo = findViewById(R.id.tv_invoiceNo);
        tv_orderId = findViewById(R.id.tv_txid);
        tv_userName = findViewById(R.id.tv_userName);
        tv_date = findViewById(R.id.tv_date);
        tvRechargeMobileNo = findViewById(R.id.tv_RechargeMobileNo);
        tvoperatorname = findViewById(R.id.tv_operatorname);
        tv_providerId = findViewById(R.id.tv_providerId);
        tvShare= findViewById(R.id.tv_share);
    }


    public void shareit() {
        // The root of the decor view spans the whole window, so the capture holds everything drawn
        // on screen, not just the receipt area.
        View v = this.getWindow().getDecorView().getRootView();
        v.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the cache is disabled, because disabling it releases
        // that bitmap.
        Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        saveBitmap(bm);

    }
    public void saveBitmap(Bitmap bitmap) {
        Log.v("first", "first");
        // The name is 15 characters: eight date digits, an underscore and six time digits. Two
        // saves within the same second therefore share one path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The file goes to the root of external storage, which needs the WRITE_EXTERNAL_STORAGE
        // permission checked in the share click.
        String mPath = Environment.getExternalStorageDirectory().toString() + "/" + timeStamp + ".jpg";

        File imageFile = new File(mPath);


        try (FileOutputStream fout = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
            Log.v("first", "second");
            // Reached only after the file is flushed and closed. On any I/O error the try still
            // closes the file, the failure is only logged and nothing is shared.
            sendMail(mPath);

        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }

    }
    public void sendMail(String path) {


        // ACTION_SEND with type image/png and a chooser lets the user pick any app that accepts a
        // shared image. Subject and text are extras that mail apps may use.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Recharge Receipt");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Receipt");
        emailIntent.setType("image/png");

        // Prefixing the absolute path gives a file URI, which is why the relaxed VM policy set in
        // onCreate matters here.
        Uri myUri = Uri.parse("file://"+path);
        emailIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        startActivity(Intent.createChooser(emailIntent, "Share via..."));

    }
    /**
     * The bill text is passed both to the adapter's constructor and to printDocument.
     */
    private void saveandprint(String bill) {
        new MyPrintDocumentAdapter(this,bill).printDocument(bill);
    }


}

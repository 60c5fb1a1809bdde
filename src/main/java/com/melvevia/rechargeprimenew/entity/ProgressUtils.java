/*
 * Keeps one app-wide loading dialog in a static field. showLoadingDialog creates and shows a
 * dialog only if none is already showing, and cancelLoading closes it, so repeated show calls do
 * not stack dialogs.
 */
package com.melvevia.rechargeprimenew.entity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.melvevia.rechargeprimenew.R;

public class ProgressUtils {
    private static Dialog progressDialog;

    public static void showLoadingDialog(Context context) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new Dialog(context);
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // requestWindowFeature has to run before setContentView, because Android rejects
            // feature requests once content is set.
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public static void cancelLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}

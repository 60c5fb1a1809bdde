/*
 * A Dialog subclass for a custom loading view. Only the constructor that takes a theme resource
 * sets the custom_dialog layout; the other two leave the content empty until a caller sets it.
 */
package com.melvevia.rechargeprimenew.entity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.melvevia.rechargeprimenew.R;

public class CustomLoader extends Dialog {
    public CustomLoader(Context context) {
        super(context);
    }

    public CustomLoader(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.custom_dialog);
    }

    public CustomLoader(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


}

/*
 * Checks runtime permissions and, on the first one not granted, asks for the whole set at once
 * through the given Activity using request code MY_PERMISSIONS_REQUEST. The answer arrives in that
 * Activity's permission-result callback with this code.
 */
package com.melvevia.rechargeprimenew.Utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class Utility   {

    public static final int MY_PERMISSIONS_REQUEST = 123;

    /**
     * Asks permission if permission is not given and permission is required
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermissions(Context context, String... permissions) {
        // Returns true without checking below Android M, or when context or permissions is null.
        // The context must be an Activity because it is cast for the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Both branches send the same request for the full array; the method then
                    // returns false so the caller waits for the result callback.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                        //ask for permission
                        ActivityCompat.requestPermissions(((Activity) context), permissions, MY_PERMISSIONS_REQUEST);
                    } else {
                        ActivityCompat.requestPermissions(((Activity) context), permissions, MY_PERMISSIONS_REQUEST);
                    }
                    return false;
                }
            }
        }
        return true;
    }

}

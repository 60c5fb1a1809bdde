package com.melvevia.rechargeprimenew;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.LoginActivity;
import com.melvevia.rechargeprimenew.webAPI.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import rechargeserver.RechargeServer;
import rechargeserver.Store;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in server, started once on a free port and
 * named by the baseUrl setting. Each test gets a device id of its own, so the server sees a new
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String MOBILE = "9876543210";
    protected static final String PASSWORD = "secret1";
    protected static final String SOMETHING_WRONG = "Something went wrong. Please try again.";
    protected static final RechargeServer server = RechargeServer.start(0, null);
    private static int devices;

    static {
        System.setProperty("baseUrl", "http://127.0.0.1:" + server.port() + "/");
    }

    protected Context app;

    @Before
    public void grantDevice() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-" + ++devices);
    }

    /** Runs the main looper until the condition holds, while the server answers. */
    protected static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
    }

    /** Waits until from has started a screen of this class (an earlier start may lie below it) and answers its intent. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper until no request is under way and the answers have been handled. */
    protected static void settle() {
        Dispatcher http = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        waitFor(() -> http.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Lets the app's pending requests answer, so that none lands in the next test. */
    @After
    public void drain() {
        settle();
    }

    /** The row at a position of a list, laid out first so that its holders are bound. */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list row whose view textId shows text, scrolled into place. */
    protected static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(textId)).getText().toString().contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    protected static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 5000);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static Store.Recharge lastRechargeOf(String number) {
        synchronized (server.store) {
            Store.Recharge last = null;
            for (Store.Recharge r : server.store.recharges) {
                if (r.number.equals(number)) {
                    last = r;
                }
            }
            return last;
        }
    }

    /** Waits for a SweetAlert dialog and answers its text. */
    protected static String alertText() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    /** Runs an action while the server answers calls that read its recharges with an HTTP error; answers the alert text. */
    protected static String alertWhileServerFails(Runnable action) {
        List<Store.Recharge> recharges = server.store.recharges;
        synchronized (server.store) {
            server.store.recharges = null;
        }
        try {
            action.run();
            return alertText();
        } finally {
            synchronized (server.store) {
                server.store.recharges = recharges;
            }
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Answers the OTP dialog that CallByAPI shows, with the code that the server sent. */
    protected static void enterOtp(String mobile) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_otp) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        String[] sms = server.lastMessage(mobile).split(" ");
        ((EditText) otp.findViewById(R.id.ed_otp)).setText(sms[sms.length - 1]);
        otp.findViewById(R.id.okButton).performClick();
    }

    /** Signs in through the login screen, OTP step included, and answers the screen it started. */
    protected Intent signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_mobile, MOBILE);
        type(login, R.id.et_login_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        enterOtp(MOBILE);
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertTrue(next != null);
        return next;
    }
}

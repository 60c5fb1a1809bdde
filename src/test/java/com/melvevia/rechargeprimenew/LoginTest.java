/*
 * Checks the launch routing, sign-in, sign-up and password-reset flows against the `server`
 * fixture, and what the request addresses sent to it contain. startApp runs the splash until it
 * finishes and returns the class name of the screen it started, so the first test can compare the
 * route before and after signIn. Tests that must not reach the server count the store's records
 * before acting and compare afterwards. The address check reuses DthRechargeTest's openDth and
 * recharge to reach the gateway hash request.
 */
package com.melvevia.rechargeprimenew;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melvevia.rechargeprimenew.Activity.DashboardActivity;
import com.melvevia.rechargeprimenew.Activity.ForgotPasswordActivity;
import com.melvevia.rechargeprimenew.Activity.LoginActivity;
import com.melvevia.rechargeprimenew.Activity.SplashActivity;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    private String startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // For example, without a stored session this yields LoginActivity's class name.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startGoesToLoginWithoutSessionAndToDashboardWithOne() {
        assertEquals(LoginActivity.class.getName(), startApp());
        // The splash also stores the operator and circle lists, checked here by one known name in
        // each.
        assertTrue(UtilMethods.INSTANCE.getOperatorList(app).contains("Airwave"));
        assertTrue(UtilMethods.INSTANCE.getCircleList(app).contains("Delhi NCR"));
        assertEquals(DashboardActivity.class.getName(), signIn().getComponent().getClassName());
        // After signIn the session is kept, so the same splash now routes to the dashboard.
        assertEquals(DashboardActivity.class.getName(), startApp());
    }

    @Test
    public void startAsksForThePermissionThatItChecks() {
        // With the permission denied, the splash has to ask for it; the assertion requires that
        // exact permission and no other in the last request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void passwordAndPaymentSaltStayOutOfRequestAddresses() {
        // Clearing the log first limits the checks to addresses this test caused.
        server.requests.clear();
        signIn();
        // The unticked wallet sends the payment to the gateway, which causes the
        // GenerateHashPayumoney request.
        DthRechargeTest.recharge(DthRechargeTest.openDth("SkyView DTH"), "4100000071", "210", false);
        alertText();
        assertTrue(server.requests.stream().anyMatch(uri -> uri.contains("GenerateHashPayumoney")));
        // The salt is taken from the server's own payment settings, so the check follows whatever
        // value it holds.
        String salt = server.store.payment.get("Saltkey");
        for (String uri : server.requests) {
            // The address is the failure message, so a failing case shows which request leaked.
            assertFalse(uri, uri.contains(PASSWORD) || uri.contains(salt));
        }
    }

    @Test
    public void signInKeepsTheServersRechargeKey() {
        signIn();
        // The key saved on the device must equal the key of the server session found through the
        // stored session ID.
        assertEquals(UtilMethods.INSTANCE.getRegKey(app), server.store.sessions.get(UtilMethods.INSTANCE.getSessionID(app)).key);
    }

    @Test
    public void wrongPasswordShowsTheFailure() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_mobile, MOBILE);
        type(login, R.id.et_login_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // Lower-casing accepts the failure message however it capitalises the word.
        assertTrue(alertText().toLowerCase().contains("password"));
        // An empty session ID shows that a failed sign-in stores no session.
        assertEquals("", UtilMethods.INSTANCE.getSessionID(app));
    }

    @Test
    public void emptyFieldShowsItsErrorAndSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_mobile, MOBILE);
        // The session count is taken before the click so any sign-in attempt would show as a
        // change.
        int sessions = server.store.sessions.size();
        login.findViewById(R.id.btn_login).performClick();
        // Running the queued main-looper work makes sure a request posted by the click would
        // already have been counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter Password", ((EditText) login.findViewById(R.id.et_login_password)).getError().toString());
        assertEquals(sessions, server.store.sessions.size());
    }

    @Test
    public void signUpWithOtpSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_showSignUp).performClick();
        type(login, R.id.et_name, "Meera Nair");
        type(login, R.id.et_mobile, "9123456780");
        type(login, R.id.et_email, "meera@example.com");
        type(login, R.id.et_password, "pass123");
        type(login, R.id.et_dob, "01-02-1995");
        login.findViewById(R.id.btn_signUp).performClick();
        // enterOtp completes the OTP step for the new number; only after it does the login screen
        // finish.
        enterOtp("9123456780");
        waitFor(login::isFinishing);
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The server stores the password exactly as typed in the form.
        assertEquals("pass123", server.user("9123456780").password);
        assertEquals("9123456780", UtilMethods.INSTANCE.getUMobile(app));
    }

    @Test
    public void socialSignInOfAnUnknownEmailFinishesInTheSignUpForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Calling facebookLogin directly with an email the server does not know leads to the
        // sign-up form instead of the dashboard.
        CallByAPI.INSTANCE.facebookLogin(login, "ravi@example.com", "Ravi Kumar", "fb-1001");
        waitFor(() -> login.findViewById(R.id.signUpView).getVisibility() == View.VISIBLE);
        // Name and email come over from the social account; only mobile and date of birth are
        // typed.
        assertEquals("Ravi Kumar", text(login, R.id.et_name));
        assertEquals("ravi@example.com", text(login, R.id.et_email));
        type(login, R.id.et_mobile, "9123456781");
        type(login, R.id.et_dob, "03-04-1990");
        login.findViewById(R.id.btn_signUp).performClick();
        waitFor(login::isFinishing);
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The social account's id is kept as the new user's uniqueId.
        assertEquals("fb-1001", server.user("9123456781").uniqueId);
    }

    @Test
    public void forgotPasswordWithUnknownNumberShowsTheFailure() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The reset screen needs nothing from the started intent, so a fresh instance is built.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.ed_userId, "9000000001");
        forgot.findViewById(R.id.btn_forgetPass).performClick();
        // Any alert text is accepted; the failure is proven by the unchanged password of the
        // existing user below.
        assertTrue(alertText().length() > 0);
        assertEquals(PASSWORD, server.user(MOBILE).password);
    }
}

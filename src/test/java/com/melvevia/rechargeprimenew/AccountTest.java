/*
 * Signs in and drives the account, profile edit and change password screens against the test
 * server, then checks both the server's user record and what the app stored on the device. The
 * pick and tap helpers open a profile picker and choose a row by its text, settling the looper so
 * the server's answers are handled first. Tests that change the shared server user restore it in
 * finally, so later tests see the same account.
 */
package com.melvevia.rechargeprimenew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.rechargeprimenew.Activity.AccountActivity;
import com.melvevia.rechargeprimenew.Activity.ChangePasswordActivity;
import com.melvevia.rechargeprimenew.Activity.DashboardActivity;
import com.melvevia.rechargeprimenew.Activity.EditProfileActivity;
import com.melvevia.rechargeprimenew.Activity.LoginActivity;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.entityResponse.LoginData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import rechargeserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /** Opens a picker of the profile screen and taps the row with this name. */
    private static void pick(EditProfileActivity profile, int picker, String tag, String name) {
        // Settling after the click lets the picker's list load from the server before its rows are
        // searched.
        profile.findViewById(picker).performClick();
        settle();
        tap(profile, tag, name);
    }

    /** Taps the row with this name in the open picker. */
    private static void tap(EditProfileActivity profile, String tag, String name) {
        // Each picker is a fragment found by its tag, so the tag must match the one that the
        // profile screen uses.
        RecyclerView list = profile.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row() lays the list out first, because otherwise the holders beyond those already
            // shown are null.
            View row = row(list, i);
            if (((TextView) row).getText().toString().equals(name)) {
                row.performClick();
                settle();
                return;
            }
        }
        // Reaching this point means no row matched the name exactly, so the test fails instead of
        // picking nothing.
        fail(name + " is not offered");
    }

    @Test
    public void profileWithPickedPlaceReachesTheServerAndIsStored() throws Exception {
        Store.User user = server.user(MOBILE);
        // A Gson round trip makes a separate copy of the user, so the finally block can put back
        // every field that the profile updates change.
        Store.User before = new Gson().fromJson(new Gson().toJson(user), Store.User.class);
        try {
            signIn();
            AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
            View shown = account.getWindow().getDecorView();
            // The three fields are compared as one joined string, so a single assertion covers
            // name, mobile and email together.
            assertEquals(user.name + MOBILE + user.email, text(shown, R.id.tv_name) + text(shown, R.id.tv_mobile) + text(shown, R.id.tv_email));
            settle();
            account.findViewById(R.id.btn_editProfile).performClick();
            // The profile screen is built from the intent that the account screen started, so it
            // gets the same extras the app would pass.
            EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
            settle();
            assertEquals(MOBILE + user.email, text(profile.getWindow().getDecorView(), R.id.phoneTv) + text(profile.getWindow().getDecorView(), R.id.emailTv));
            pick(profile, R.id.countryClickView, "country", "Nepal");
            profile.findViewById(R.id.bt_update).performClick();
            assertTrue(alertText().contains("updated"));
            // With only a country picked, the server holds the picked country's id and zeros for
            // state and district.
            assertEquals("2 0 0", user.countryId + " " + user.stateId + " " + user.districtId);
            ShadowDialog.getLatestDialog().dismiss();
            pick(profile, R.id.stateClickView, "state", "Bagmati");
            pick(profile, R.id.cityClickView, "district", "Kathmandu");
            type(profile, R.id.ed_address, "4 Durbar Marg");
            profile.findViewById(R.id.bt_update).performClick();
            assertTrue(alertText().contains("updated"));
            // After the state, district and address are picked and sent, all three ids and the
            // address reach the server.
            assertEquals("2 4 6 4 Durbar Marg", user.countryId + " " + user.stateId + " " + user.districtId + " " + user.address);
            LoginData stored = UtilMethods.INSTANCE.getUserPrefObject(app);
            // The device copy keeps place names rather than ids, so it is checked by name.
            assertEquals("Nepal Bagmati Kathmandu", stored.getCountry() + " " + stored.getState() + " " + stored.getDistrict());
        } finally {
            // Only public fields are restored; getFields() copies each one back from the saved
            // snapshot.
            for (Field f : Store.User.class.getFields()) {
                f.set(user, f.get(before));
            }
        }
    }

    @Test
    public void openPickerStillClosesOnAPickAfterTheScreenPausesAndResumes() {
        signIn();
        Robolectric.buildActivity(AccountActivity.class).setup();
        settle();
        ActivityController<EditProfileActivity> profile = Robolectric.buildActivity(EditProfileActivity.class).setup();
        profile.get().findViewById(R.id.countryClickView).performClick();
        settle();
        // Pausing and resuming while the picker is open checks that a pick still closes it, and
        // the fragment is then gone from the manager.
        profile.pause().resume();
        tap(profile.get(), "country", "Nepal");
        assertNull(profile.get().getSupportFragmentManager().findFragmentByTag("country"));
    }

    private ChangePasswordActivity changePassword(String old, String fresh, String confirm) {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(screen, R.id.et_oldPassword, old);
        type(screen, R.id.et_newPassword, fresh);
        type(screen, R.id.et_confirmPassword, confirm);
        screen.findViewById(R.id.btn_change).performClick();
        return screen;
    }

    @Test
    public void newPasswordServesTheNextLogin() {
        signIn();
        try {
            // The old password must match the server's PASSWORD, and the new one is typed twice
            // the same way.
            ChangePasswordActivity screen = changePassword(PASSWORD, "secret2", "secret2");
            assertTrue(alertText().contains("changed"));
            // Pressing the dialog's confirm button is what finishes the screen.
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
            assertTrue(screen.isFinishing());
            // The new password is stored on the device only after the server accepts it.
            assertEquals("secret2", UtilMethods.INSTANCE.getPassword(app));
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.et_login_mobile, MOBILE);
            type(login, R.id.et_login_password, "secret2");
            login.findViewById(R.id.btn_login).performClick();
            // A login with the new password needs no OTP step here and goes straight to the
            // dashboard.
            waitFor(login::isFinishing);
            assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The server's password is reset even when an assertion fails, because later tests
            // sign in with PASSWORD.
            server.user(MOBILE).password = PASSWORD;
        }
    }

    @Test
    public void mismatchSendsNothingAndWrongOldPasswordShowsTheFailure() {
        signIn();
        try {
            ChangePasswordActivity screen = changePassword(PASSWORD, "secret3", "secret4");
            settle();
            // A mismatch is caught on the device: the confirm field shows the error and the
            // server's password is unchanged.
            assertEquals("The passwords do not match", ((EditText) screen.findViewById(R.id.et_confirmPassword)).getError().toString());
            assertEquals(PASSWORD, server.user(MOBILE).password);
            screen = changePassword("wrong", "secret3", "secret3");
            // With a wrong old password the server's failure message appears in the alert, and
            // neither the server nor the stored copy changes.
            assertEquals("Old password is wrong", alertText());
            assertEquals(PASSWORD, server.user(MOBILE).password);
            assertEquals(PASSWORD, UtilMethods.INSTANCE.getPassword(app));
            assertFalse(screen.isFinishing());
        } finally {
            server.user(MOBILE).password = PASSWORD;
        }
    }
}

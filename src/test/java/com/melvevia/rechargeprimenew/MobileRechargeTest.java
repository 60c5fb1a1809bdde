/*
 * Exercises the mobile recharge screen under Robolectric against the `server` fixture: wallet and
 * split payments, number lookup, operator and circle sheets, contact picking, plans, R-offers,
 * coupons, the slider link and empty-amount checks. openRecharge signs in and walks the splash,
 * then the dashboard built from the splash's intent, then the recharge screen, and returns once
 * its loader is gone. enterNumber and confirm fill the form and return the confirmation dialog;
 * pick and pickInSheet choose an entry on a started screen or a bottom sheet through tap, which
 * finds views by text with spaces ignored. Contacts is a content provider that the contact test
 * registers under the contacts authority to answer the screen's lookups.
 */
package com.melvevia.rechargeprimenew;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.BrowsePlanScreen;
import com.melvevia.rechargeprimenew.Activity.DashboardActivity;
import com.melvevia.rechargeprimenew.Activity.MobileRechargeActivity;
import com.melvevia.rechargeprimenew.Activity.ROfferActivity;
import com.melvevia.rechargeprimenew.Activity.ShowCouponActivity;
import com.melvevia.rechargeprimenew.Activity.SplashActivity;
import com.melvevia.rechargeprimenew.Utils.LoopingViewPager.LoopingViewPager;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Locale;

import rechargeserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MobileRechargeTest extends AppTest {

    /** Signs in, runs the splash (which stores the lists), opens the dashboard and its recharge screen. */
    private MobileRechargeActivity openRecharge(double wallet) {
        server.user(MOBILE).wallet = wallet;
        signIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The balance is compared as "%.2f" text, so a 500 wallet must appear as "500.00"; the
        // comma-locale test sets its locale only after this runs, so the match holds.
        waitFor(() -> String.format("%.2f", wallet).equals(UtilMethods.INSTANCE.getUserBalance(app)));
        dashboard.findViewById(R.id.btn_mobileRecharge).performClick();
        MobileRechargeActivity screen = Robolectric.buildActivity(MobileRechargeActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // The latest dialog right after setup is taken as the screen's loader.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> !loader.isShowing()); // the circles have come
        return screen;
    }

    /** Types the number and waits until its looked-up operator and circle are selected. */
    private static void enterNumber(MobileRechargeActivity screen, String number, String circle) {
        type(screen, R.id.et_number, number);
        // The circle text changes only when the lookup has answered, so it marks that operator and
        // circle are both selected.
        waitFor(() -> circle.equals(screen.tv_circle.getText().toString()));
    }

    private static Dialog confirm(MobileRechargeActivity screen, String amount) {
        type(screen, R.id.et_amount, amount);
        screen.findViewById(R.id.bt_recharge).performClick();
        // bt_recharge opens the confirmation, so the latest dialog is that confirmation.
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under root that shows the text, spaces aside. */
    private static View withText(View root, String text) {
        // Spaces are removed on both sides, so "₹199" matches a view showing "₹ 199".
        if (root instanceof TextView && ((TextView) root).getText().toString().replace(" ", "").equals(text.replace(" ", ""))) return root;
        // Children are searched depth first in order, so the first match in tree order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list row (or its button) that shows the text. */
    private static void tap(View root, String text) {
        waitFor(() -> withText(root, text) != null);
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Starts the screen that from starts, and taps the text there, which closes it. */
    private static void pick(Activity from, Class<? extends Activity> screenClass, String text) {
        // The screen is built from the intent that from started, so it gets the extras that from
        // put there.
        Activity screen = Robolectric.buildActivity(screenClass, started(from, screenClass)).setup().get();
        tap(screen.getWindow().getDecorView(), text);
        assertTrue(screen.isFinishing());
    }

    /** Opens the bottom sheet with the view, taps the text in it and waits until it closes. */
    private static void pickInSheet(MobileRechargeActivity screen, int opener, String tag, String text) {
        screen.findViewById(opener).performClick();
        // The sheet is found by its fragment tag, and tapping happens in its dialog's window.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        tap(((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView(), text);
        // Waiting until the tag is gone makes the next sheet or assertion start from a closed
        // sheet.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    @Test
    public void walletRechargeReachesTheServerAndShowsSuccess() {
        MobileRechargeActivity screen = openRecharge(500);
        enterNumber(screen, "9876512345", "Delhi NCR");
        Dialog dialog = confirm(screen, "49");
        ((CheckBox) dialog.findViewById(R.id.ch_wallet)).setChecked(true);
        dialog.findViewById(R.id.btn_Proceed).performClick();
        assertTrue(alertText().startsWith("Recharge successful"));
        Store.Recharge r = lastRechargeOf("9876512345");
        assertEquals(Store.SUCCESS, r.status);
        // Ids 1 and 1 are the operator and circle that the lookup chose for this number.
        assertEquals(1, r.opid);
        assertEquals(1, r.circleId);
        // 500 − 49 leaves 451 in the wallet.
        assertEquals(451, server.user(MOBILE).wallet, 0.001);
    }

    @Test
    public void rechargeAboveTheBalanceIsPaidThroughTheGatewayAndShowsTheFailure() {
        MobileRechargeActivity screen = openRecharge(100);
        enterNumber(screen, "9900112345", "Mumbai");
        Dialog dialog = confirm(screen, "250");
        ((CheckBox) dialog.findViewById(R.id.ch_wallet)).setChecked(true);
        // A 100 wallet against 250 leaves 150 payable through the gateway.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_pay_amt)).getText().toString().endsWith("150.0"));
        dialog.findViewById(R.id.btn_Proceed).performClick();
        // No gateway notice is sent, so the recharge ends as failed.
        assertEquals("Payment not received", alertText());
        Store.Recharge r = lastRechargeOf("9900112345");
        assertEquals(Store.FAILED, r.status);
        assertEquals(150, r.pgAmount, 0.001);
        // The failed recharge leaves the wallet at 100, not drained.
        assertEquals(100, server.user(MOBILE).wallet, 0.001);
    }

    @Test
    public void walletSplitShowsWhereTheDecimalSeparatorIsAComma() {
        MobileRechargeActivity screen = openRecharge(100);
        enterNumber(screen, "9900112345", "Mumbai");
        Locale locale = Locale.getDefault();
        // The locale changes only after openRecharge and enterNumber, so just the dialog's amounts
        // are formatted under the comma locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            Dialog dialog = confirm(screen, "250");
            ((CheckBox) dialog.findViewById(R.id.ch_wallet)).setChecked(true);
            assertTrue(((TextView) dialog.findViewById(R.id.tv_pay_amt)).getText().toString().endsWith("150.0"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void sliderLinkThatNoAppOpensLeavesTheScreenOpen() {
        MobileRechargeActivity screen = openRecharge(500);
        LoopingViewPager slider = screen.findViewById(R.id.viewpager);
        waitFor(() -> slider.getAdapter() != null);
        // With activity checking on, starting an intent that no activity resolves throws, and the
        // screen must answer with the toast instead of closing.
        shadowOf(screen.getApplication()).checkActivities(true);
        slider.findViewById(R.id.imageView).performClick();
        assertEquals("No app found to open the link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numberLookupSelectsOperatorAndCircle() throws Exception {
        MobileRechargeActivity screen = openRecharge(500);
        enterNumber(screen, "7012345678", "Karnataka");
        assertEquals("Vista", screen.tv_operator.getText().toString());
        // opID and cirID are private, so they are read through field, here both 3 for Vista and
        // Karnataka.
        assertEquals(3, field(screen, "opID"));
        assertEquals(3, field(screen, "cirID"));
    }

    @Test
    public void pickersSelectOperatorAndCircleAndClose() throws Exception {
        MobileRechargeActivity screen = openRecharge(500);
        // "prepaid" and "circle" are the fragment tags of the operator and circle sheets.
        pickInSheet(screen, R.id.operaterView, "prepaid", "Nexa");
        pickInSheet(screen, R.id.circleView, "circle", "Tamil Nadu");
        assertEquals("Nexa", screen.tv_operator.getText().toString());
        assertEquals("Tamil Nadu", screen.tv_circle.getText().toString());
        // Nexa and Tamil Nadu both carry id 4 in the selected fields.
        assertEquals(4, field(screen, "opID"));
        assertEquals(4, field(screen, "cirID"));
    }

    @Test
    public void pickedContactReplacesTheTypedNumberAndLosesOnlyItsLeadingZeros() {
        MobileRechargeActivity screen = openRecharge(500);
        // A partial number is typed first to show that the picked contact replaces the text, not
        // appends to it.
        type(screen, R.id.et_number, "98765");
        // Registering Contacts under the contacts authority makes the screen's queries for the
        // picked contact return its row.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        screen.findViewById(R.id.iv_phone_book).performClick();
        // The pick intent the screen started is answered with the content URI of contact 7.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // "00 98000 12345" becomes "9800012345": spaces go, the leading "00" is dropped, and the
        // inner zeros stay.
        assertEquals("9800012345", ((EditText) screen.findViewById(R.id.et_number)).getText().toString());
    }

    /** The phone book: one contact, Asha, whose number is 00 98000 12345. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same single row whatever the URI, so the contact and number
            // lookups both see Asha; data1 holds the number.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "has_phone_number", "display_name", "data1"});
            c.addRow(new Object[]{7, "1", "Asha", "00 98000 12345"});
            return c;
        }

        /**
         * onCreate reports success, and the remaining methods change nothing and return empty
         * results.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickedPlanAndPickedROfferFillTheAmount() {
        MobileRechargeActivity screen = openRecharge(500);
        enterNumber(screen, "9876512345", "Delhi NCR");
        screen.findViewById(R.id.tv_browse_plan).performClick();
        // The plan screen lists amounts such as "₹199"; picking one writes the bare number to
        // et_amount.
        pick(screen, BrowsePlanScreen.class, "₹199");
        assertEquals("199", ((EditText) screen.findViewById(R.id.et_amount)).getText().toString());
        screen.findViewById(R.id.tv_r_offer).performClick();
        // The R-offer overwrites the plan amount, 199 becomes 299.
        pick(screen, ROfferActivity.class, "₹299");
        assertEquals("299", ((EditText) screen.findViewById(R.id.et_amount)).getText().toString());
    }

    @Test
    public void pickedCouponIsSentWithTheRecharge() {
        MobileRechargeActivity screen = openRecharge(500);
        enterNumber(screen, "9876512345", "Delhi NCR");
        Dialog dialog = confirm(screen, "120");
        // Here tv_cpn sits in the confirmation dialog, and it starts ShowCouponActivity.
        dialog.findViewById(R.id.tv_cpn).performClick();
        pick(screen, ShowCouponActivity.class, "AIR10");
        // Picking a coupon must leave the typed amount of 120 as it was.
        assertEquals("120", ((EditText) screen.findViewById(R.id.et_amount)).getText().toString());
        dialog.findViewById(R.id.btn_Proceed).performClick();
        // No wallet is ticked and no gateway notice is sent, so the recharge fails while still
        // recording the coupon.
        assertEquals("Payment not received", alertText());
        assertEquals("AIR10", lastRechargeOf("9876512345").coupon);
    }

    @Test
    public void emptyAmountBlocksTheRecharge() {
        MobileRechargeActivity screen = openRecharge(500);
        enterNumber(screen, "9876512345", "Delhi NCR");
        // Typing then clearing makes the field see an edit down to empty, which disables
        // bt_recharge.
        type(screen, R.id.et_amount, "10");
        type(screen, R.id.et_amount, "");
        assertFalse(screen.findViewById(R.id.bt_recharge).isEnabled());
        int recharges = server.store.recharges.size();
        Dialog before = ShadowDialog.getLatestDialog();
        // performClick is called on the disabled button anyway, so the screen's own check has to
        // stop it.
        screen.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Amount should not be empty!!", ((TextInputLayout) screen.findViewById(R.id.txtLayout_amt)).getError().toString());
        // The same latest dialog shows that no confirmation opened.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(recharges, server.store.recharges.size());
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only in the object's own class, not in its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}

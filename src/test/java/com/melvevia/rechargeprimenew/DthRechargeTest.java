/*
 * Drives the DTH recharge screen under Robolectric against the `server` fixture, covering wallet,
 * split and gateway payments, coupons, customer lookup, favourites and a retry after a server
 * error. openDth and recharge form the shared path: the splash runs, then the dashboard, then a
 * tapped operator row whose started intent builds the DTH activity, which recharge fills and
 * confirms. payWhenOrdered polls the server's stored recharges and then reports the gateway
 * payment, so tests that pay partly online call it after recharge. Tests assert on the alert text
 * and on the recharge record the server stored for the number.
 */
package com.melvevia.rechargeprimenew;

import android.app.Dialog;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.DashboardActivity;
import com.melvevia.rechargeprimenew.Activity.DthRechargeActivity;
import com.melvevia.rechargeprimenew.Activity.FavouritesListActivity;
import com.melvevia.rechargeprimenew.Activity.ShowCouponActivity;
import com.melvevia.rechargeprimenew.Activity.SplashActivity;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DthRechargeTest extends AppTest {

    /** Runs the start screen (it stores the operator lists), opens the dashboard and taps a DTH operator there. */
    static DthRechargeActivity openDth(String operator) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dashboard is built only after the splash has finished, so the lists the splash
        // stored are in place when the dashboard reads them.
        waitFor(splash::isFinishing);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // A non-empty balance is the sign that the dashboard's calls to the server have answered;
        // before that the operator list may not be ready to tap.
        waitFor(() -> !UtilMethods.INSTANCE.getUserBalance(dashboard).isEmpty());
        // row finds the entry in rv_dth whose tv_opName shows the operator; the click starts the
        // DTH screen, and the next line replays that started intent so the screen receives the
        // chosen operator.
        row(dashboard.findViewById(R.id.rv_dth), R.id.tv_opName, operator).performClick();
        return Robolectric.buildActivity(DthRechargeActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** Fills the DTH screen and proceeds from its confirmation; a ticked wallet box pays from the wallet. */
    static void recharge(DthRechargeActivity dth, String number, String amount, boolean wallet) {
        type(dth, R.id.et_number, number);
        type(dth, R.id.et_amount, amount);
        // This click opens the confirmation dialog held in dth.dialog; the wallet checkbox and
        // btn_Proceed belong to it, so the click must come before either is used.
        dth.findViewById(R.id.bt_recharge).performClick();
        // With the box left unticked, the recharge goes through the gateway, which LoginTest
        // relies on to reach the hash request.
        if (wallet) {
            dth.dialog.findViewById(R.id.ch_wallet).performClick();
        }
        dth.btn_Proceed.performClick();
    }

    /**
     * The gateway's notice that the order for this number was paid. It is sent as soon as the order
     * is on the server; the app's looper stays still until then, so the app cannot verify first.
     */
    static void payWhenOrdered(String number) throws InterruptedException {
        // Polls at most 500 times at 20 ms, about ten seconds, until the server holds a recharge
        // for this number.
        for (int i = 0; i < 500 && lastRechargeOf(number) == null; i++) {
            Thread.sleep(20);
        }
        // If no order appeared in time, lastRechargeOf is still null here and the test fails on
        // the field access.
        server.paymentReceived(lastRechargeOf(number).orderId);
    }

    @Test
    public void walletRechargeFromTheDashboardsOperatorSucceeds() {
        // A 500 wallet minus the 350 recharge leaves the 150 checked below.
        server.user(MOBILE).wallet = 500;
        signIn();
        DthRechargeActivity dth = openDth("SkyView DTH");
        assertEquals("SkyView DTH", text(dth, R.id.tv_dthOpNmae));
        recharge(dth, "301234567890", "350", true);
        assertTrue(alertText().contains("Recharge successful"));
        assertEquals(150.0, server.user(MOBILE).wallet, 0.001);
        // Operator id 11 on the stored record shows that the tapped SkyView DTH row reached the
        // server.
        assertEquals(11, lastRechargeOf("301234567890").opid);
    }

    @Test
    public void walletShortOfTheAmountPaysTheRestThroughTheGateway() throws InterruptedException {
        // The wallet covers 100 of the 300, so the dialog must show a payable 200 (300 − 100) and
        // the gateway must carry that 200.
        server.user(MOBILE).wallet = 100;
        signIn();
        DthRechargeActivity dth = openDth("SkyView DTH");
        recharge(dth, "4100000002", "300", true);
        assertEquals("Wallet Amount:₹ 100.0", dth.tv_wallet_amt.getText().toString());
        assertEquals("Payable Amount:₹ 200.0", dth.tv_pay_amt.getText().toString());
        // The gateway notice has to arrive before the result alert can appear, so it is sent
        // before alertText is read.
        payWhenOrdered("4100000002");
        assertTrue(alertText().contains("Recharge successful"));
        assertEquals(200.0, lastRechargeOf("4100000002").pgAmount, 0.001);
        // The wallet is drained to 0, not left at 100, once the split recharge succeeds.
        assertEquals(0.0, server.user(MOBILE).wallet, 0.001);
    }

    @Test
    public void walletSplitShowsWhereTheDecimalSeparatorIsAComma() {
        server.user(MOBILE).wallet = 100;
        signIn();
        DthRechargeActivity dth = openDth("SkyView DTH");
        Locale locale = Locale.getDefault();
        // A German default locale writes decimals with a comma, so the expected "200.0" shows that
        // the payable amount is formatted without the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            // The steps of recharge are done by hand here so the dialog is only inspected and
            // never proceeds.
            type(dth, R.id.et_number, "4100000005");
            type(dth, R.id.et_amount, "300");
            dth.findViewById(R.id.bt_recharge).performClick();
            dth.dialog.findViewById(R.id.ch_wallet).performClick();
            assertEquals("Payable Amount:₹ 200.0", dth.tv_pay_amt.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void pickedCouponGoesWithTheOnlineRecharge() {
        signIn();
        DthRechargeActivity dth = openDth("StarDish");
        type(dth, R.id.et_number, "4100000003");
        type(dth, R.id.et_amount, "300");
        dth.findViewById(R.id.bt_recharge).performClick();
        // On the DTH screen the coupon link is tv_cpn of the activity, and it starts
        // ShowCouponActivity.
        dth.tv_cpn.performClick();
        ShowCouponActivity coupons = Robolectric.buildActivity(ShowCouponActivity.class, started(dth, ShowCouponActivity.class)).setup().get();
        // The coupon row is found by the text on its bt_amount button, and that button is what
        // selects it.
        row(coupons.findViewById(R.id.recycler_view), R.id.bt_amount, "DTH75").findViewById(R.id.bt_amount).performClick();
        dth.btn_Proceed.performClick();
        // No wallet is ticked and no gateway notice is sent, so the recharge fails, yet the stored
        // record must still carry the coupon.
        assertEquals("Payment not received", alertText());
        assertEquals("DTH75", lastRechargeOf("4100000003").coupon);
    }

    @Test
    public void customerInfoShowsNamePlanAndNextRechargeDate() {
        signIn();
        DthRechargeActivity dth = openDth("SkyView DTH");
        type(dth, R.id.et_number, "301234567890");
        dth.findViewById(R.id.tv_c_info).performClick();
        // Checking for tv_custName skips any earlier dialog that lacks the customer fields.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custName) != null);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Anita Sharma", ((TextView) info.findViewById(R.id.tv_custName)).getText().toString());
        assertEquals("Family HD", ((TextView) info.findViewById(R.id.tv_PlanaName)).getText().toString());
        assertEquals("2025-02-10", ((TextView) info.findViewById(R.id.tv_NextRechargeDate)).getText().toString());
    }

    @Test
    public void unknownNumberShowsTheServersFailure() {
        signIn();
        DthRechargeActivity dth = openDth("StarDish");
        // This number is the SkyView customer from the test above; under StarDish the server
        // answers with a failure naming that operator.
        type(dth, R.id.et_number, "301234567890");
        dth.findViewById(R.id.tv_c_info).performClick();
        assertEquals("No customer found with this number for StarDish", alertText());
    }

    @Test
    public void favouriteOpensTheScreenWithNumberAndOperator() {
        server.user(MOBILE).wallet = 500;
        signIn();
        // The first recharge creates the record that the favourites list later shows.
        recharge(openDth("StarDish"), "4100000004", "120", true);
        // The alert is read only so the recharge has finished before its record is changed.
        alertText();
        lastRechargeOf("4100000004").favourite = true; // the star itself is ReportsTest's
        FavouritesListActivity favourites = Robolectric.buildActivity(FavouritesListActivity.class).setup().get();
        // The adapter is set once the favourites have loaded, and only then can the row be found.
        waitFor(() -> favourites.mFavouritesListAdapter != null);
        row(favourites.mRecyclerView, R.id.number, "4100000004").findViewById(R.id.rechargeBtn).performClick();
        DthRechargeActivity dth = Robolectric.buildActivity(DthRechargeActivity.class, shadowOf(favourites).getNextStartedActivity()).setup().get();
        assertEquals("4100000004", text(dth, R.id.et_number));
        assertEquals("StarDish", text(dth, R.id.tv_dthOpNmae));
        recharge(dth, "4100000004", "130", true);
        assertTrue(alertText().contains("Recharge successful"));
        // Operator id 12 shows that the favourite carried StarDish through to the second recharge.
        assertEquals(12, lastRechargeOf("4100000004").opid);
    }

    @Test
    public void rechargeAnsweredWithAServerErrorCanBeSentAgain() {
        server.user(MOBILE).wallet = 500;
        signIn();
        DthRechargeActivity dth = openDth("SkyView DTH");
        // alertWhileServerFails runs the recharge while the server answers with errors and returns
        // the alert text shown.
        assertEquals(SOMETHING_WRONG, alertWhileServerFails(() -> recharge(dth, "4100000006", "150", true)));
        // The proceed button stays enabled after the failure, so the same filled dialog can be
        // sent again.
        assertTrue(dth.btn_Proceed.isEnabled());
        dth.btn_Proceed.performClick();
        assertTrue(alertText().contains("Recharge successful"));
    }
}

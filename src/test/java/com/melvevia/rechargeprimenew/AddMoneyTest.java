/*
 * Drives the add money screen from the dashboard through to an order on the server and checks the
 * outcome the app shows. A test sets the user's wallet, signs in, waits for the dashboard to store
 * that balance, then submits an amount and waits until the server has recorded the order. The
 * payment result comes from the payment flow manager's static status, which one test switches to
 * successful through reflection and resets afterwards.
 */
package com.melvevia.rechargeprimenew;

import android.app.Dialog;
import android.support.design.widget.TextInputLayout;

import com.melvevia.rechargeprimenew.Activity.DashboardActivity;
import com.melvevia.rechargeprimenew.AlertActivity.FundAddedActivity;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import rechargeserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddMoneyTest extends AppTest {

    /** Signs in with this wallet and opens add money from the dashboard once it shows the balance. */
    private FundAddedActivity openAddMoney(double wallet) {
        // The wallet is set before sign-in so that the dashboard reads this balance from the
        // server.
        server.user(MOBILE).wallet = wallet;
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, signIn()).setup().get();
        // The stored balance has two decimals, for example 200 becomes "200.00", and waiting for
        // it makes the dashboard's call finish before the next screen opens.
        waitFor(() -> String.format("%.2f", wallet).equals(UtilMethods.INSTANCE.getUserBalance(app)));
        dashboard.findViewById(R.id.btn_addMoney).performClick();
        return Robolectric.buildActivity(FundAddedActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** Submits the amount and answers the server's order for it, before the app has its answer. */
    private static Store.TopUp submit(FundAddedActivity screen, String amount) throws InterruptedException {
        // The list size before the submit gives the index of the order this submit adds.
        int before = server.store.topUps.size();
        type(screen, R.id.et_amt, amount);
        screen.btn_submit.performClick();
        // The loop polls for up to 500 × 20 ms, about ten seconds, until a new order is recorded.
        for (int i = 0; i < 500 && server.store.topUps.size() == before; i++) Thread.sleep(20);
        Store.TopUp t = server.store.topUps.get(before);
        assertEquals(MOBILE, t.mobile);
        // The recorded amount is a double, so it is compared within a small tolerance rather than
        // exactly.
        assertEquals(Double.parseDouble(amount), t.amount, 0.001);
        return t;
    }

    @Test
    public void amountBecomesAnOrderAndTheUnpaidAnswerShowsTheFailure() throws Exception {
        FundAddedActivity screen = openAddMoney(200);
        Store.TopUp order = submit(screen, "250");
        // With the status left unpaid the app shows the failure, the button stays enabled, the
        // order stays pending and the wallet keeps its 200.
        assertEquals("Payment Failed", alertText());
        assertTrue(screen.btn_submit.isEnabled());
        assertEquals(Store.PENDING, order.status);
        assertEquals(200, server.user(MOBILE).wallet, 0.001);
    }

    @Test
    public void paidAnswerShowsTheSuccessAndRefreshesTheBalance() throws Exception {
        FundAddedActivity screen = openAddMoney(200);
        // The flow manager's static status decides what the app receives, so it is set to
        // successful before the submit.
        Field status = PayUmoneyFlowManager.class.getDeclaredField("status");
        status.setAccessible(true);
        status.set(null, TransactionResponse.TransactionStatus.SUCCESSFUL);
        try {
            Store.TopUp order = submit(screen, "300");
            // The gateway's notice of the payment reaches the server before the app hears back.
            server.paymentReceived(order.orderId);
            assertEquals("Fund Added Successfully", alertText());
        } finally {
            // Resetting to failed keeps the other tests on the unpaid path.
            status.set(null, TransactionResponse.TransactionStatus.FAILED);
        }
        // After the success the refreshed balance is 200 + 300 = 500.00.
        waitFor(() -> "500.00".equals(UtilMethods.INSTANCE.getUserBalance(app)));
    }

    @Test
    public void emptyAmountShowsItsErrorAndSendsNothing() {
        FundAddedActivity screen = openAddMoney(200);
        int before = server.store.topUps.size();
        // Keeping the latest dialog shows that the empty submit opens no new dialog.
        Dialog latest = ShadowDialog.getLatestDialog();
        screen.btn_submit.performClick();
        assertEquals("Enter Amount..", ((TextInputLayout) screen.findViewById(R.id.amountLayout)).getError().toString());
        assertTrue(screen.btn_submit.isEnabled());
        assertSame(latest, ShadowDialog.getLatestDialog());
        // An empty amount adds no order on the server.
        assertEquals(before, server.store.topUps.size());
    }
}

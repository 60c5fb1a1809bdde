/*
 * Robolectric tests of the report screens: order history with its status filter, favourites,
 * refund requests, the printed slip and the ledger with its search and filter. Each test calls
 * start() to sign in with a wallet of 1000 and open the DTH screen, makes recharges from the
 * wallet or through the gateway, then builds a fresh report activity and waits for its adapter
 * before reading rows. rows() waits for an adapter other than a given one, so after a filter the
 * test reads the new list and not the old one. choose() confirms a pick in the latest
 * single-choice dialog, and server.store is read to check what reached the server.
 */
package com.melvevia.rechargeprimenew;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.DthRechargeActivity;
import com.melvevia.rechargeprimenew.Activity.FavouritesListActivity;
import com.melvevia.rechargeprimenew.Activity.LedgerReport;
import com.melvevia.rechargeprimenew.Activity.OrderListActivity;
import com.melvevia.rechargeprimenew.Activity.SlipActivityRechargeReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import rechargeserver.Store;

import static com.melvevia.rechargeprimenew.DthRechargeTest.openDth;
import static com.melvevia.rechargeprimenew.DthRechargeTest.payWhenOrdered;
import static com.melvevia.rechargeprimenew.DthRechargeTest.recharge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportsTest extends AppTest {

    /** Signs in with a known wallet and opens the DTH screen, where the recharges are made. */
    private DthRechargeActivity start() {
        server.user(MOBILE).wallet = 1000;
        signIn();
        return openDth("SkyView DTH");
    }

    /**
     * Calls recharge with its last flag true, the counterpart of gatewayRecharge's false, and
     * returns alertText() so callers can check the outcome, for example that it contains "Recharge
     * successful".
     */
    private static String walletRecharge(DthRechargeActivity dth, String number, String amount) {
        recharge(dth, number, amount, true);
        return alertText();
    }

    /** Pays the whole amount through the gateway; with paid, the payment reaches the server. */
    private static String gatewayRecharge(DthRechargeActivity dth, String number, boolean paid) throws InterruptedException {
        // The amount is fixed at 210, which the refund test later checks as the request's amount.
        recharge(dth, number, "210", false);
        // Without payWhenOrdered the recharge stays unpaid, and the first test expects the alert
        // "Payment not received".
        if (paid) {
            payWhenOrdered(number);
        }
        return alertText();
    }

    /** The order list once rows other than before are shown. */
    private static RecyclerView rows(OrderListActivity orders, RecyclerView.Adapter<?> before) {
        // A null before accepts any loaded adapter. A non-null before is compared by identity, so
        // the wait ends only once the activity has set a different adapter object.
        waitFor(() -> orders.rv_recharge_history.getAdapter() != null && orders.rv_recharge_history.getAdapter() != before);
        return orders.rv_recharge_history;
    }

    private static OrderListActivity openOrders() {
        // Each call builds a new activity through create, start and resume, so its list is loaded
        // after the recharges made earlier in the test.
        return Robolectric.buildActivity(OrderListActivity.class).setup().get();
    }

    private static View orderRow(OrderListActivity orders, String number) {
        return row(rows(orders, null), R.id.tv_recharge_desc, number);
    }

    /** Picks an item in the filter's single-choice list. */
    private static void choose(String item) {
        // Takes the most recent dialog, so the chooser must have been opened just before; a dialog
        // that is not an AlertDialog fails the cast.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        // Clicks every position whose text equals item. With no match nothing is clicked, yet the
        // positive button is still pressed, as in the ledger test's last choose.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItemAtPosition(i).toString().equals(item)) {
                items.performItemClick(null, i, i);
            }
        }
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the clicks posted to the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the AssertionError from row counts as "not shown"; any other error still fails the
     * test.
     */
    private static boolean shows(RecyclerView list, String number) {
        try {
            row(list, R.id.tv_recharge_desc, number);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    @Test
    public void rechargesShowInOrderHistoryAndTheStatusFilterNarrowsThem() throws InterruptedException {
        DthRechargeActivity dth = start();
        assertTrue(walletRecharge(dth, "4100000011", "150").contains("Recharge successful"));
        assertEquals("Payment not received", gatewayRecharge(dth, "4100000012", false));
        OrderListActivity orders = openOrders();
        // Both the wallet row and the unpaid gateway row must be listed before any filter is
        // applied.
        RecyclerView all = rows(orders, null);
        assertTrue(shows(all, "4100000011") && shows(all, "4100000012"));

        shadowOf(orders).clickMenuItem(R.id.action_filter);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.refundStatusChooser).performClick();
        choose("Success");
        sheet.findViewById(R.id.filter).performClick();
        // Waits for an adapter other than the unfiltered one; the "Success" filter must then keep
        // the wallet row and drop the unpaid one.
        RecyclerView success = rows(orders, all.getAdapter());
        assertTrue(shows(success, "4100000011"));
        assertFalse(shows(success, "4100000012"));

        shadowOf(orders).clickMenuItem(R.id.action_filter);
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.refundStatusChooser).performClick();
        // After "Select Status" is picked, the unpaid row must be listed again.
        choose("Select Status");
        sheet.findViewById(R.id.filter).performClick();
        assertTrue(shows(rows(orders, success.getAdapter()), "4100000012"));
    }

    @Test
    public void starMarksAFavouriteThatShowsInTheFavouritesList() {
        walletRecharge(start(), "4100000021", "160");
        OrderListActivity orders = openOrders();
        View star = orderRow(orders, "4100000021").findViewById(R.id.iv_fav);
        // The second click must still answer "Added to favourites", so a click that failed on the
        // server has to leave the row unmarked.
        assertEquals(SOMETHING_WRONG, alertWhileServerFails(star::performClick));
        star.performClick();
        assertEquals("Added to favourites", alertText());
        FavouritesListActivity favourites = Robolectric.buildActivity(FavouritesListActivity.class).setup().get();
        // The adapter field is set once the favourites have loaded; rows are read only after that.
        waitFor(() -> favourites.mFavouritesListAdapter != null);
        View favourite = row(favourites.mRecyclerView, R.id.number, "4100000021");
        // The operator name is the one passed to openDth in start().
        assertEquals("SkyView DTH", ((TextView) favourite.findViewById(R.id.operator)).getText().toString());
    }

    @Test
    public void refundRequestForAGatewayPaidRowReachesTheServer() throws InterruptedException {
        DthRechargeActivity dth = start();
        walletRecharge(dth, "4100000031", "170");
        assertTrue(gatewayRecharge(dth, "4100000032", true).contains("Recharge successful"));
        OrderListActivity orders = openOrders();
        // The wallet-paid row hides its refund block while the gateway-paid row shows it.
        assertEquals(View.GONE, orderRow(orders, "4100000031").findViewById(R.id.ll_refund).getVisibility());
        View paid = orderRow(orders, "4100000032");
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_refund).getVisibility());
        paid.findViewById(R.id.iv_refund).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((EditText) popup.findViewById(R.id.et_bankName)).setText("City Bank");
        ((EditText) popup.findViewById(R.id.et_acct)).setText("123456789");
        ((EditText) popup.findViewById(R.id.et_ifsc)).setText("CITY0001");
        // A failed submit must keep the popup open, so the retry that follows reuses the same
        // filled fields.
        assertEquals(SOMETHING_WRONG, alertWhileServerFails(popup.findViewById(R.id.btn_refund)::performClick));
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btn_refund).performClick();
        assertEquals("Refund request submitted", alertText());
        // The newest entry in the store's list is the request just submitted.
        Store.RefundRequest request = server.store.refundRequests.get(server.store.refundRequests.size() - 1);
        assertEquals(lastRechargeOf("4100000032").transactionId, request.transactionId);
        assertEquals("123456789", request.accountNo);
        // 210.0 is gatewayRecharge's fixed amount; the 0.001 delta allows for double rounding.
        assertEquals(210.0, request.amount, 0.001);
    }

    @Test
    public void printOpensTheSlipWithTheServersInvoice() {
        walletRecharge(start(), "4100000041", "180");
        OrderListActivity orders = openOrders();
        orderRow(orders, "4100000041").findViewById(R.id.print).performClick();
        // The slip is built with the Intent that the print click started from the order list.
        SlipActivityRechargeReport slip = Robolectric.buildActivity(SlipActivityRechargeReport.class, started(orders, SlipActivityRechargeReport.class)).setup().get();
        Store.Recharge recharge = lastRechargeOf("4100000041");
        // Invoice and transaction id come from the server's record, each after ": "; the amount is
        // shown with two decimals, so 180 reads ": 180.00".
        assertEquals(": INV" + recharge.id, text(slip, R.id.tv_invoiceNo));
        assertEquals(": " + recharge.transactionId, text(slip, R.id.tv_txid));
        assertEquals(": 180.00", text(slip, R.id.tv_amount));
    }

    @Test
    public void aSuccessfulRowReusedForAFailedRechargeHidesItsPrint() throws InterruptedException {
        DthRechargeActivity dth = start();
        walletRecharge(dth, "4100000061", "150");
        gatewayRecharge(dth, "4100000062", false);
        OrderListActivity orders = openOrders();
        int failed = orders.rv_recharge_history.getChildAdapterPosition(orderRow(orders, "4100000062"));
        RecyclerView.ViewHolder reused = orders.rv_recharge_history.getChildViewHolder(orderRow(orders, "4100000061"));
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.print).getVisibility());
        ((RecyclerView.Adapter) orders.rv_recharge_history.getAdapter()).bindViewHolder(reused, failed);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.print).getVisibility());
    }

    @Test
    public void ledgerShowsTheRechargeDebitsAndItsSearchNarrowsTheRows() {
        DthRechargeActivity dth = start();
        walletRecharge(dth, "4100000051", "190");
        walletRecharge(dth, "4100000052", "195");
        LedgerReport ledger = Robolectric.buildActivity(LedgerReport.class).setup().get();
        RecyclerView rows = ledger.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null);
        // Rows are found by the number in their status text; debits read "₹", two spaces and two
        // decimals, so 190 becomes "₹  190.00".
        assertEquals("₹  190.00", text(row(rows, R.id.status, "4100000051"), R.id.debitAmt));
        assertEquals("₹  195.00", text(row(rows, R.id.status, "4100000052"), R.id.debitAmt));
        ((EditText) ledger.findViewById(R.id.et_search)).setText("4100000051");
        // Typing the number into the search box must narrow the two recharge rows to one.
        assertEquals(1, rows.getAdapter().getItemCount());

        shadowOf(ledger).clickMenuItem(R.id.action_filter);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.topChooser).performClick();
        choose("ALL");
        sheet.findViewById(R.id.filter).performClick();
        // The "ALL" choice is applied and the result allowed to settle before the filter is opened
        // again.
        settle();
        shadowOf(ledger).clickMenuItem(R.id.action_filter);
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.topChooser).performClick();
        choose("none: Select with no row tapped");
        // After a confirm with no row tapped, the chooser shows "5000" and not "ALL".
        assertEquals("5000", ((TextView) sheet.findViewById(R.id.topChooser)).getText().toString());
    }
}

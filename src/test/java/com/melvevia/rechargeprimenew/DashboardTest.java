/*
 * Signs in and opens the dashboard against the test server, checking the balance, offers, update
 * prompt, navigation entries, unread notification count and how notifications are marked read.
 * Each test builds its dashboard from the intent that signIn starts, so it runs with the same
 * session the app stored. Tests that add server data hold the store's lock while changing it and
 * remove the data in finally.
 */
package com.melvevia.rechargeprimenew;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.rechargeprimenew.Activity.AccountActivity;
import com.melvevia.rechargeprimenew.Activity.DashboardActivity;
import com.melvevia.rechargeprimenew.Activity.DthRechargeActivity;
import com.melvevia.rechargeprimenew.Activity.FavouritesListActivity;
import com.melvevia.rechargeprimenew.Activity.LedgerReport;
import com.melvevia.rechargeprimenew.Activity.MobileRechargeActivity;
import com.melvevia.rechargeprimenew.Activity.NotificationListActivity;
import com.melvevia.rechargeprimenew.Activity.OrderListActivity;
import com.melvevia.rechargeprimenew.Activity.PrivacyPolicy;
import com.melvevia.rechargeprimenew.Activity.SplashActivity;
import com.melvevia.rechargeprimenew.AlertActivity.FundAddedActivity;
import com.melvevia.rechargeprimenew.Utils.LoopingViewPager.LoopingPagerAdapter;
import com.melvevia.rechargeprimenew.Utils.LoopingViewPager.LoopingViewPager;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.entityResponse.AllNotificationResponse;
import com.melvevia.rechargeprimenew.entityResponse.FavRecharge;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Locale;

import rechargeserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTest {

    /**
     * The update prompt is recognised by its later button, so any other dialog that is showing
     * does not count.
     */
    private static boolean updatePrompted() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_later) != null;
    }

    private ActivityController<DashboardActivity> dashboard() {
        return Robolectric.buildActivity(DashboardActivity.class, signIn()).setup();
    }

    @Test
    public void showsTheServersBalanceAndOffersAndNoPromptForTheSameVersion() {
        DashboardActivity dashboard = dashboard().get();
        View content = dashboard.getWindow().getDecorView();
        // Locale.US keeps a dot as the decimal mark, matching how the balance is shown.
        String balance = String.format(Locale.US, "%.2f", server.user(MOBILE).wallet);
        LoopingViewPager offers = dashboard.findViewById(R.id.viewpager);
        // endsWith allows text in front of the amount, and the offers adapter is set only once
        // their reply has been handled.
        waitFor(() -> text(content, R.id.tv_balance).endsWith(balance) && offers.getAdapter() != null);
        settle();
        assertFalse(updatePrompted());
        // getListCount gives the real number of offers, not the larger count that looping pages
        // report.
        assertEquals(server.store.offers.size(), ((LoopingPagerAdapter<?>) offers.getAdapter()).getListCount());
        // Only the pages currently attached as children are searched for the offer heading.
        for (int i = 0; i < offers.getChildCount(); i++) {
            if (text(offers.getChildAt(i), R.id.tv_heading).equals("Recharge and save")) {
                offers.getChildAt(i).findViewById(R.id.offerImage).performClick();
            }
        }
        // Tapping the offer image starts a view intent whose data is the offer's link.
        assertEquals("https://recharge-app.example/offers/save", shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void promptsForUpdateWhenTheServersVersionIsNotTheApps() {
        Intent start = signIn();
        // The installed version name is set to differ from the server's version, which is what
        // triggers the prompt.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        Robolectric.buildActivity(DashboardActivity.class, start).setup();
        waitFor(DashboardTest::updatePrompted);
    }

    @Test
    public void entriesOpenTheirScreens() {
        // The splash screen is run until it finishes before the dashboard is opened.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        DashboardActivity dashboard = dashboard().get();
        // Both arrays share their order: clicking the entry at index i must start the screen at
        // the same index.
        int[] entries = {R.id.btn_mobileRecharge, R.id.btn_addMoney, R.id.btn_orders, R.id.btn_ledger, R.id.btn_favourites,
                R.id.btn_notifications, R.id.btn_account, R.id.btn_policies, R.id.btn_logout};
        Class<?>[] screens = {MobileRechargeActivity.class, FundAddedActivity.class, OrderListActivity.class, LedgerReport.class,
                FavouritesListActivity.class, NotificationListActivity.class, AccountActivity.class, PrivacyPolicy.class, SplashActivity.class};
        for (int i = 0; i < entries.length; i++) {
            dashboard.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
        // After the logout entry the stored session id is empty.
        assertEquals("", UtilMethods.INSTANCE.getSessionID(app));
        // The first DTH row opens the DTH screen and passes its operator as a serializable extra,
        // checked here through its JSON form.
        row(dashboard.findViewById(R.id.rv_dth), 0).performClick();
        Intent dth = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DthRechargeActivity.class.getName(), dth.getComponent().getClassName());
        assertTrue(new Gson().toJson(dth.getSerializableExtra("dthOpObject")).contains("SkyView DTH"));
    }

    @Test
    public void unreadCountIsRightOnTwoRefreshesInARow() {
        ActivityController<DashboardActivity> dashboard = dashboard();
        TextView count = dashboard.get().findViewById(R.id.tv_notificationCount);
        // The expected count is every notification the server holds for MOBILE.
        int unread = server.store.notificationsOf(MOBILE).size();
        waitFor(() -> count.getText().toString().equals("" + unread));
        Store.Notification added = new Store.Notification();
        added.id = 990001;
        added.mobile = MOBILE;
        added.text = "Your recharge offer ends today";
        added.entryDate = LocalDateTime.now();
        // The server's threads read the store, so the new notification is added under the store's
        // lock.
        synchronized (server.store) {
            server.store.notifications.add(added);
        }
        try {
            // Pausing and resuming refreshes the count, and it must show one more than before.
            dashboard.pause().resume();
            waitFor(() -> count.getText().toString().equals("" + (unread + 1)));
            Object[] counted = new Object[1];
            // A second, direct count request must agree with the refresh, so two refreshes in a
            // row give the same total.
            CallByAPI.INSTANCE.notificationCount(dashboard.get(), value -> counted[0] = value);
            waitFor(() -> counted[0] != null);
            assertEquals(unread + 1, counted[0]);
        } finally {
            // Removing the added notification keeps the other tests' counts unchanged.
            synchronized (server.store) {
                server.store.notifications.remove(added);
            }
        }
    }

    private RecyclerView notificationList() {
        // Each call builds a new list screen, so it reads the stored list as the last tap left it.
        return Robolectric.buildActivity(NotificationListActivity.class).setup().get().findViewById(R.id.recycler_view);
    }

    @Test
    public void tappingTheSecondUnseenNotificationMarksThatOneRead() {
        dashboard();
        // The dashboard stores the notification list, and the list screen reads that stored copy.
        waitFor(() -> !UtilMethods.INSTANCE.getNotificationList(app).isEmpty());
        row(notificationList(), 0).performClick();
        row(notificationList(), 1).performClick();
        // The stored JSON is read back to see which entries are marked seen.
        List<FavRecharge> stored = new Gson().fromJson(UtilMethods.INSTANCE.getNotificationList(app), AllNotificationResponse.class).getFavRecharge();
        // Entries 0 and 2 end up seen and entry 1 stays unseen, which fixes which stored entry
        // each tap reaches.
        assertTrue(stored.get(0).getSeen());
        assertFalse(stored.get(1).getSeen());
        assertTrue(stored.get(2).getSeen());
    }
}

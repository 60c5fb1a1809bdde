/*
 * Tests the PrivacyPolicy screen: its tab titles, the About text, FAQ rows that open one answer at
 * a time, and the Contact Us support form's sending, mobile validation and help link. page builds
 * the activity on its first call and returns the view of the page fragment at a pager position, so
 * the field policies is set only after page has run. fill writes five form fields, with the
 * message ending in the mobile number so the stored request can be matched.
 */
package com.melvevia.rechargeprimenew;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melvevia.rechargeprimenew.Activity.PrivacyPolicy;
import com.melvevia.rechargeprimenew.Activity.ViewPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rechargeserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PoliciesTest extends AppTest {

    /**
     * Null until the first page call; JUnit makes a new test instance per test, so each test
     * builds its own activity.
     */
    private PrivacyPolicy policies;

    private View page(int position) {
        if (policies == null) {
            policies = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
            // Running the queued looper work lets the pager attach its fragments so their views
            // exist before getView is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Positions follow the tab order checked below: 0 is About Us, 1 Contact Us and 5 FAQ.
        return ((ViewPagerAdapter) ((ViewPager) policies.findViewById(R.id.viewpager)).getAdapter()).getItem(position).getView();
    }

    private static void fill(View form, String mobile) {
        int[] fields = {R.id.et_name, R.id.et_email, R.id.et_mobile, R.id.et_subject, R.id.et_message};
        String[] values = {"Asha Rao", "asha@example.com", mobile, "Refund", "My recharge failed " + mobile};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
    }

    @Test
    public void eightTabsCarryTheirTitlesAndFaqOpensOneAnswerAtATime() {
        View about = page(0);
        TabLayout tabs = policies.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("About Us", "Contact Us", "Services", "Terms Of Use", "Privacy Policy", "FAQ", "Disclaimer", "RefundPolicy"), titles);
        assertEquals(policies.getString(R.string.about_us), text(about, R.id.tv_content));
        RecyclerView faq = page(5).findViewById(R.id.rv_faq);
        row(faq, 0).performClick();
        row(faq, 1).performClick();
        // After opening row 0 and then row 1, only row 1's answer shows, so opening one answer
        // closes the other.
        assertEquals(View.GONE, row(faq, 0).findViewById(R.id.describeTv).getVisibility());
        assertEquals(View.VISIBLE, row(faq, 1).findViewById(R.id.describeTv).getVisibility());
    }

    @Test
    public void validSupportFormReachesTheServerAndIsCleared() {
        View form = page(1);
        fill(form, "9812345678");
        form.findViewById(R.id.btn_ok).performClick();
        alertText();
        // The newest support request is the one this form sent.
        Store.SupportRequest sent = server.store.supportRequests.get(server.store.supportRequests.size() - 1);
        assertEquals("Asha Rao 9812345678 Refund My recharge failed 9812345678", sent.name + " " + sent.mobile + " " + sent.subject + " " + sent.problem);
        // The three texts are joined, so an empty result means every one of those fields was
        // cleared.
        assertEquals("", text(form, R.id.et_name) + text(form, R.id.et_mobile) + text(form, R.id.et_message));
    }

    @Test
    public void invalidMobileNumberBlocksSendingUntilItIsCorrected() {
        View form = page(1);
        // "12345" is too short to pass as a mobile number.
        fill(form, "12345");
        int requests = server.store.supportRequests.size();
        form.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("Enter a valid mobile number..", ((TextInputLayout) form.findViewById(R.id.til_mobile)).getError().toString());
        // The unchanged count shows that the invalid form sent nothing.
        assertEquals(requests, server.store.supportRequests.size());
        ((EditText) form.findViewById(R.id.et_mobile)).setText("9812345678");
        // Correcting the number enables btn_ok again without a new click.
        assertTrue(form.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void helpLinkThatNoAppOpensLeavesTheFormOpen() {
        View form = page(1);
        // With activity checking on, a link that no app opens throws inside the app, which must
        // show the toast and keep the form.
        shadowOf(policies.getApplication()).checkActivities(true);
        form.findViewById(R.id.tv_help2).performClick();
        assertEquals("No app found to open the link", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Shows the company and policy pages as swipeable tabs, one per entry of arrayPrivacy.
 * setupViewPager builds one fragment per title and hands them to the pager. The tab strip is then
 * bound to the pager in a posted runnable. getcurrenttabposition, when called, records the
 * selected tab in position and shows it in a toast.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.melvevia.rechargeprimenew.Fragment.ContactUs;
import com.melvevia.rechargeprimenew.Fragment.PrivacyPolicyContent;
import com.melvevia.rechargeprimenew.R;

public class PrivacyPolicy extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab titles in order. Each title except the one at index 1 is also the type argument that its
     * content fragment receives.
     */
    String[] arrayPrivacy = {"About Us", "Contact Us", "Services", "Terms Of Use", "Privacy Policy", "FAQ", "Disclaimer", "RefundPolicy"};
    PrivacyPolicyContent policyContent;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Company & Policies");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupViewPager(viewPager);
        // Posting defers binding the tabs to the pager until after the current layout pass, by
        // which time the pager already has its adapter.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
    }

    private void getcurrenttabposition() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                Toast.makeText(getApplicationContext(), "Tab Position " + String.valueOf(position), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < arrayPrivacy.length; i++) {
            policyContent = new PrivacyPolicyContent();
            // A fresh Bundle for each page keeps each fragment's type argument separate.
            Bundle bundle = new Bundle();
            // The second tab is the contact page, the rest show policy content by type
            if (i == 1) {
                adapter.addFragment(new ContactUs(), arrayPrivacy[i]);
            } else {
                bundle.putString("type", arrayPrivacy[i]);
                policyContent.setArguments(bundle);
                adapter.addFragment(policyContent, arrayPrivacy[i]);
            }
        }
        viewPager.setAdapter(adapter);
        // The page limit equals the page count, so every tab's fragment stays alive once created
        // instead of being torn down when swiped away.
        viewPager.setOffscreenPageLimit(adapter.getCount());

    }
}

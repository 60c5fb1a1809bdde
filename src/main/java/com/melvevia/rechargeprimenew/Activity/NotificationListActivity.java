/*
 * Shows the notifications kept in local storage as JSON and records which ones the user has read.
 * onCreate parses the stored list and shows only the items whose seen flag is false. The see-all
 * menu action parses storage again and shows every item. setReadNotification is public and is how
 * the list reports back: it flips an item's seen flag, saves the whole parsed response as JSON,
 * and returns a running read count to the calling screen through the activity result.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.rechargeprimenew.Adapter.NotificationAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.entityResponse.AllNotificationResponse;
import com.melvevia.rechargeprimenew.entityResponse.FavRecharge;

import java.util.ArrayList;
import java.util.List;

public class NotificationListActivity extends AppCompatActivity {
    Toolbar toolBar;
    RecyclerView recycler_view;
    NotificationAdapter mNotificationListAdapter;
    AllNotificationResponse mNotificationResponse;
    TextView noData;
    LinearLayout ll_notification;
    private int readCount;

    /**
     * Backing list of the adapter. It first holds only unseen items, but after see-all it is the
     * response's full list, so a position passed to setReadNotification indexes whichever list is
     * shown at that moment.
     */
    private List<FavRecharge> recentNotification = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        toolBar = findViewById(R.id.toolbar);
        recycler_view = findViewById(R.id.recycler_view);
        ll_notification = findViewById(R.id._ll_notification);
        noData = findViewById(R.id.noData);
        toolBar.setTitle("Notification");
        toolBar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_icon);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(NotificationListActivity.this));
        // The stored string is parsed on every open. When parsing yields null, the check below
        // falls to the no-data branch.
        mNotificationResponse = new Gson().fromJson(UtilMethods.INSTANCE.getNotificationList(NotificationListActivity.this), AllNotificationResponse.class);
        if (mNotificationResponse != null && mNotificationResponse.getFavRecharge() != null && mNotificationResponse.getFavRecharge().size() > 0) {
            // Only unseen notifications are shown at first
            for (int i = 0; i < mNotificationResponse.getFavRecharge().size(); i++) {
                if (!mNotificationResponse.getFavRecharge().get(i).getSeen()) {
                    recentNotification.add(mNotificationResponse.getFavRecharge().get(i));
                }
            }
            // If every stored item is already seen, the container is hidden and only the empty
            // message shows; the see-all action makes the container visible again.
            if (recentNotification != null && recentNotification.size() > 0) {
                mNotificationListAdapter = new NotificationAdapter(recentNotification, NotificationListActivity.this);
                recycler_view.setAdapter(mNotificationListAdapter);

            } else {
                noData.setVisibility(View.VISIBLE);
                ll_notification.setVisibility(View.GONE);
            }
        } else {
            // Here ll_notification keeps its layout visibility; only the empty message is switched
            // on.
            noData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Marks one item as seen. position indexes the shown list, whose items are those of the stored
     * response, and the whole response is written back to storage so the flag survives the next
     * open.
     */
    public void setReadNotification(int position) {
        recentNotification.get(position).setSeen(true);
        mNotificationListAdapter.notifyDataSetChanged();
        UtilMethods.INSTANCE.setNotificationList(NotificationListActivity.this, new Gson().toJson(mNotificationResponse));
        // readCount starts at 0 for each visit and grows by one per call. The result is set again
        // on every call, so the caller receives the latest total; for example, three taps return
        // 3.
        readCount = readCount + 1;
        Intent intent = new Intent();
        setResult(RESULT_OK, intent.putExtra("Notification_Count", readCount));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_see_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_seeAll) {
            // Unlike onCreate, no unseen filter applies here: the whole parsed list becomes
            // recentNotification, so seen items show too, and a new adapter replaces the old one.
            recycler_view.setLayoutManager(new LinearLayoutManager(NotificationListActivity.this));
            mNotificationResponse = new Gson().fromJson(UtilMethods.INSTANCE.getNotificationList(NotificationListActivity.this), AllNotificationResponse.class);
            if (mNotificationResponse != null && mNotificationResponse.getFavRecharge() != null && mNotificationResponse.getFavRecharge().size() > 0) {
                ll_notification.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                recentNotification = mNotificationResponse.getFavRecharge();
                mNotificationListAdapter = new NotificationAdapter(recentNotification, NotificationListActivity.this);
                recycler_view.setAdapter(mNotificationListAdapter);
            } else {
                noData.setVisibility(View.VISIBLE);
                ll_notification.setVisibility(View.GONE);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}

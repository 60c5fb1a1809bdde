/*
 * Shows the favourite recharges. This screen only prepares the toolbar and the list view;
 * CallByAPI.favouriteNumber fetches the favourites and fills the list.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.melvevia.rechargeprimenew.Adapter.FavouritesListAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.FavouritRechargeObject;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite recharges. CallByAPI.favouriteNumber fills the public fields.
 */
public class FavouritesListActivity extends AppCompatActivity {

    /**
     * Public so the request code can store the reply and attach the adapter. It starts empty
     * rather than null.
     */
    public List<FavouritRechargeObject> favRecharge = new ArrayList<>();
    public RecyclerView mRecyclerView;
    public FavouritesListAdapter mFavouritesListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Favourites");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        // Comes after mRecyclerView is assigned, so the view exists when the reply fills it.
        CallByAPI.INSTANCE.favouriteNumber(this);
    }
}

/*
 * A bottom sheet showing one list, chosen by the tag the sheet was shown with. "circle" uses
 * gl_circleList with CircleListAdapter. "country", "state" and "district" go through
 * getCountryList and CountryListAdapter: the country list comes from UtilMethods, and the other
 * two are lists inherited through Globle. The list is built once in onCreateView. The sheet closes
 * on a tap of the close view or when a "setCircle" or "setCountry" message arrives on the default
 * EventBus; it registers in onAttach, drops out in onPause and registers again in onResume.
 */
package com.melvevia.rechargeprimenew.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Adapter.CircleListAdapter;
import com.melvevia.rechargeprimenew.Adapter.CountryListAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.entity.FragmentActivityMessage;
import com.melvevia.rechargeprimenew.entity.Globle;
import com.melvevia.rechargeprimenew.entityResponse.CountryObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        Globle {
    RecyclerView recycler_view;
    RelativeLayout rlCancel;
    CircleListAdapter mAdapter;
    TextView tvHeader;
    CountryListAdapter countryListAdapter;
    /**
     * Holds the fragment tag, which is also handed to CountryListAdapter.
     */
    String type;
    String opListName ="";
    String opListNameCode ="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator, container, false);
        getIds(view);
        setListners();

        return view;
    }

    private void getIds(View view) {
        tvHeader = view.findViewById(R.id._name);
        rlCancel = view.findViewById(R.id.rl_close);
        recycler_view = view.findViewById(R.id.recycler_view);
        // The tag decides the mode; a null or unrecognised tag leaves the header as laid out and
        // sets no adapter.
        type = getTag();
        if(type!=null){
            if(type.equals("circle")){
                tvHeader.setText("Circle");
                getCircleList();
            }
            else if(type.equals("country")){
                tvHeader.setText("Country");
                getCountryList();
            }
            else if(type.equals("state")){
                tvHeader.setText("State");
                getCountryList();
            }
            else if(type.equals("district")){
                tvHeader.setText("City");
                getCountryList();
            }
        }

    }

    /**
     * Only called from getIds after its null check on type. It branches on type again, and a null
     * or empty source list leaves the RecyclerView without an adapter, so the sheet opens blank.
     */
    private void getCountryList() {

        if(type.equals("country")){
            // The country list is fetched again on every open, unlike the state and district
            // lists, which are read from shared fields.
            List<CountryObject> list_countryList = UtilMethods.INSTANCE.getCountryList(getActivity());
            if (list_countryList != null && list_countryList.size() > 0) {
                countryListAdapter = new CountryListAdapter(list_countryList, getActivity(),type);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recycler_view.setLayoutManager(mLayoutManager);
                recycler_view.setItemAnimator(new DefaultItemAnimator());
                recycler_view.setAdapter(countryListAdapter);
            }
        }
        else if(type.equals("state")){
            if (gl_StateList != null && gl_StateList.size() > 0) {
                countryListAdapter = new CountryListAdapter(gl_StateList, getActivity(),type);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recycler_view.setLayoutManager(mLayoutManager);
                recycler_view.setItemAnimator(new DefaultItemAnimator());
                recycler_view.setAdapter(countryListAdapter);
            }
        }
        else if(type.equals("district")){
            if (gl_DistrictList != null && gl_DistrictList.size() > 0) {
                countryListAdapter = new CountryListAdapter(gl_DistrictList, getActivity(),type);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recycler_view.setLayoutManager(mLayoutManager);
                recycler_view.setItemAnimator(new DefaultItemAnimator());
                recycler_view.setAdapter(countryListAdapter);
            }
        }
    }

    private void setListners() {
        rlCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == rlCancel) {
            dismiss();

        }
    }

    public void getCircleList() {
        // A null or empty shared list sets no adapter and the sheet stays blank.
        if (gl_circleList != null && gl_circleList.size() > 0) {
            mAdapter = new CircleListAdapter(gl_circleList, getActivity());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // onAttach has already registered on first show, and EventBus rejects a second
        // registration of the same subscriber, so this only re-registers after onPause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // While paused the sheet receives no messages and so cannot be dismissed by one; onResume
        // restores the registration.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here, before the view exists, lets a message dismiss the sheet from the
        // moment it is attached.
        EventBus.getDefault().register(this);
    }


    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage event) {
        // Either message closes the sheet and any other message is ignored; the checks are
        // separate ifs, but one message can match only one of them.
        if (event.getMessage().equalsIgnoreCase("setCircle")) {
            dismiss();
        }
        if (event.getMessage().equalsIgnoreCase("setCountry")) {
            dismiss();
        }

    }
}

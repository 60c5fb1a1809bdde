/*
 * Shows the user's stored profile in an editable form, hides one group of views depending on the
 * "fromKey" extra, and sends the edited profile with numeric country, state and district ids. The
 * ids are found by matching names. onCreate fills the form through setUserDetails, which sets
 * selectedCountry, then looks that name up in the cached country list and requests states.
 * setStateData matches selectedState and requests districts, and setDistrictData matches
 * selectedDistrict. Picking an entry in a CircleFragment dialog goes through countryOnClick,
 * stateOnClick or districtOnClick, which set the id directly and clear the dependent fields.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Fragment.CircleFragment;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.alertDialog.AlertDialog;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entity.FragmentActivityMessage;
import com.melvevia.rechargeprimenew.entity.GlobalBus;
import com.melvevia.rechargeprimenew.entity.Globle;
import com.melvevia.rechargeprimenew.entityResponse.CountryObject;
import com.melvevia.rechargeprimenew.entityResponse.LoginData;
import com.melvevia.rechargeprimenew.networkState.NetworkStatus;
import com.melvevia.rechargeprimenew.webAPI.CallByAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Profile form in two modes picked by the "fromKey" extra. The state and district lists come from
 * Globle through gl_StateList and gl_DistrictList.
 */
public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener, Globle{

    TextView name, mobile, email;
    AppCompatEditText ed_name,ed_address,ed_country,ed_state,ed_city;
    AppCompatImageView userImage;
    AppCompatTextView bt_update;
    FrameLayout stateView,cityView,countryView;

    View bt_recharge;
    private RadioButton male, female;
    View txt_fullName, txt_emailId,txt_mobileNo,txt_dob,txt_address;
    View ll_userDetails;
    RadioGroup radioGroup;

    private DatePickerDialog.OnDateSetListener mDateSetListener;
    AppCompatTextView tv_dob;
    AppCompatEditText ed_mobile,ed_Email,ed_DOB;
    DatePickerDialog dialog;

    /**
     * Names of the last entries picked in the dialogs. The values sent on update are read from the
     * text fields instead, which the pick methods also fill.
     */
    private String countryName = "";
    private String stateName = "";
    private String districtName = "";

    private String selectedGender = "";

    /**
     * Ids passed to updateAccount. 0 means no id is known, and state and district lookups are only
     * started for a nonzero parent id.
     */
    private int countryId = 0;
    private int stateId = 0;
    private int districtId = 0;
    int fromKey = 0;//1-> signUp 2->personal info

    private long from_mill;
    private long to_Mill;
    /**
     * Names loaded from the stored profile and used only to match ids in onCreate, setStateData
     * and setDistrictData. Picks in the dialogs don't change them.
     */
    String selectedCountry = "";
    String selectedState = "";
    String  selectedDistrict = "";
    /**
     * Built anew by each valid update tap. The object read in setUserDetails is a separate local.
     */
    LoginData loginData;
    Calendar cal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        // Views must be bound before the mode switch below hides some of them.
        findViewByIds();
        // With fromKey 1 the gender, address and location views are hidden, and with 2 the name,
        // email, mobile and birth date views are. Any other value, including the default 0, hides
        // nothing.
        fromKey = getIntent().getIntExtra("fromKey", 0);
        if(fromKey == 1){
            radioGroup.setVisibility(View.GONE);
            txt_address.setVisibility(View.GONE);
            countryView.setVisibility(View.GONE);
            stateView.setVisibility(View.GONE);
            cityView.setVisibility(View.GONE);

        }else if(fromKey == 2){
            txt_fullName.setVisibility(View.GONE);
            txt_emailId.setVisibility(View.GONE);
            txt_mobileNo.setVisibility(View.GONE);
            txt_dob.setVisibility(View.GONE);

        }
        initToolBar();

        // Shared by the listener and the dialog. It starts at today and keeps the last pick, so
        // reopening the dialog starts on the date chosen before.
        final Calendar myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The picker's month is zero-based, so year 1990, monthOfYear 0 and day 5 are
                // shown as 05-Jan-1990. Locale.US keeps the month abbreviation in English.
                String myFormat = "dd-MMM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                tv_dob.setText(sdf.format(myCalendar.getTime()));

            }

        };

        tv_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(EditProfileActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Opens the dashboard on top of this screen without finishing this activity.
        findViewById(R.id.bt_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditProfileActivity.this, DashboardActivity.class));
            }
        });


        // Each location field opens a new CircleFragment, and only the tag (country, state or
        // district) differs.
        findViewById(R.id.countryClickView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleFragment circleFragment = new CircleFragment();
                circleFragment.show(getSupportFragmentManager(), "country");
            }
        });
        findViewById(R.id.stateClickView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleFragment circleFragment = new CircleFragment();
                circleFragment.show(getSupportFragmentManager(), "state");
            }
        });
        findViewById(R.id.cityClickView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleFragment circleFragment = new CircleFragment();
                circleFragment.show(getSupportFragmentManager(), "district");
            }
        });
        findViewById(R.id.bt_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An offline tap shows the network dialog without validating. Online, the request
                // is sent only when validation passes.
                if (NetworkStatus.INSTANCE.isNetworkAvailable(EditProfileActivity.this)) {
                    if(getUpdateTextValue()){
                        CallByAPI.INSTANCE.updateAccount(EditProfileActivity.this,loginData,countryId,stateId,districtId);
                    }
                } else
                    AlertDialog.INSTANCE.NetworkError(EditProfileActivity.this);
            }

            // Checks name, mobile, email and birth date in that order and stops at the first blank
            // one, focusing it and setting its error. Fields holding "NA" from setUserDetails
            // count as filled.
            private boolean getUpdateTextValue() {
                if (ed_name.getText().toString().trim().isEmpty()) {
                    ed_name.requestFocus();
                    ed_name.setError("Full Name Required..");
                    return false;
                }
                else if (ed_mobile.getText().toString().trim().isEmpty()) {
                    ed_mobile.requestFocus();
                    ed_mobile.setError("Mobile Number Required..");
                    return false;
                }
                else if (ed_Email.getText().toString().trim().isEmpty()) {
                    ed_Email.requestFocus();
                    ed_Email.setError("Email ID Required..");
                    return false;
                }
                else if (tv_dob.getText().toString().trim().isEmpty()) {
                    tv_dob.requestFocus();
                    tv_dob.setError("Enter Date of Birth..");
                    return false;
                }
                // A new object is built on every valid tap. Address, district, country and state
                // are not checked and carry whatever text is shown, such as "NA", or "" for a
                // state or district not yet picked.
                loginData = new LoginData();
                // Each value is the trimmed field text. The empty test only yields "" for a blank
                // field, which trimming already gives.
                loginData.setUName(ed_name.getText().toString().trim().isEmpty() ? "" : ed_name.getText().toString().trim());
                loginData.setUMobile(ed_mobile.getText().toString().trim().isEmpty() ? "" : ed_mobile.getText().toString().trim());
                loginData.setUMail(ed_Email.getText().toString().trim().isEmpty() ? "" : ed_Email.getText().toString().trim());
                loginData.setAddress(ed_address.getText().toString().trim().isEmpty() ? "" : ed_address.getText().toString().trim());
                loginData.setDOB(tv_dob.getText().toString().trim().isEmpty() ? "" : tv_dob.getText().toString().trim());
                loginData.setDistrict(ed_city.getText().toString().trim().isEmpty() ? "" : ed_city.getText().toString().trim());
                loginData.setCountry(ed_country.getText().toString().trim().isEmpty() ? "" : ed_country.getText().toString().trim());
                loginData.setState(ed_state.getText().toString().trim().isEmpty() ? "" : ed_state.getText().toString().trim());
                // Gender stays "" if neither button was checked at load or tapped.
                loginData.setGender(selectedGender);
                return true;
            }
        });

        // Must run before the loop below, since it sets selectedCountry.
        setUserDetails();
        // If the cached list is null or empty, or no name matches case-insensitively, countryId
        // stays 0 and no state request is made.
        List<CountryObject> countryObjects = UtilMethods.INSTANCE.getCountryList(EditProfileActivity.this);
        if (countryObjects != null && countryObjects.size() > 0) {
            for (CountryObject countryObject : countryObjects) {
                if (countryObject.getName().equalsIgnoreCase(selectedCountry)) {
                    countryId = countryObject.getId();
                    break;
                }

            }
            if (countryId != 0) {
                hitStateAPI(countryId);
            }
            return;
        }
    }
    private void hitAPI() {
        if (NetworkStatus.INSTANCE.isNetworkAvailable(EditProfileActivity.this)) {
            List<CountryObject> countryList = UtilMethods.INSTANCE.getCountryList(EditProfileActivity.this);
            if (countryList == null) {
                CallByAPI.INSTANCE.getCountry(this);
            }
        }
    }

    /**
     * Binds views and takes the initial gender from whichever radio button the layout checks.
     * setUserDetails may override it later.
     */
    private void findViewByIds(){
        name = findViewById(R.id.nameTv);
        mobile = findViewById(R.id.phoneTv);
        email = findViewById(R.id.emailTv);
        userImage = findViewById(R.id.iv_userImage);
        ed_name = findViewById(R.id.ed_name);
        ed_address = findViewById(R.id.ed_address);
        ed_country = findViewById(R.id.ed_country);
        ed_state = findViewById(R.id.ed_state);
        ed_city = findViewById(R.id.ed_city);

        ed_mobile = findViewById(R.id.ed_mobile);
        ed_Email = findViewById(R.id.ed_Email);
        ed_DOB = findViewById(R.id.ed_DOB);

        ll_userDetails = findViewById(R.id.ll_userDetails);
        txt_fullName = findViewById(R.id.txt_fullName);
        txt_mobileNo = findViewById(R.id.txt_mobileNo);
        txt_emailId = findViewById(R.id.txt_emailId);
        txt_dob = findViewById(R.id.txt_dob);
        txt_address = findViewById(R.id.txt_address);

        bt_recharge = findViewById(R.id.bt_recharge);
        radioGroup=findViewById(R.id.radioGroup);

        stateView=findViewById(R.id.stateView);
        cityView=findViewById(R.id.cityView);
        countryView=findViewById(R.id.countryView);
        tv_dob = findViewById(R.id.tv_dob);

        male = findViewById(R.id.radio_male);
        female = findViewById(R.id.radio_female);

        // The key listener is stored in the tag and then removed, so the mobile number can't be
        // typed into while the original listener can still be restored.
        ed_mobile.setTag(ed_mobile.getKeyListener());
        ed_mobile.setKeyListener(null);

        if(male.isChecked()){
            selectedGender="M";
        }else
            if(female.isChecked()){
            selectedGender="F";
        }
        // Both buttons route to this activity's onClick, which keeps them exclusive.
        male.setOnClickListener(this);
        female.setOnClickListener(this);



    }

    /**
     * Titles the toolbar by mode, and other fromKey values keep the default title. The back arrow
     * finishes the activity.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(fromKey==1){
            setTitle("Sign Up Details");
        }else if(fromKey==2){
            setTitle("Personal Information");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Reads the stored user object. When it is null nothing is filled and selectedCountry stays
     * "".
     */
    private void setUserDetails() {
        LoginData loginData = UtilMethods.INSTANCE.getUserPrefObject(EditProfileActivity.this);

        if (loginData != null) {
            // A blank or missing name, email, mobile, birth date or address shows "NA", which
            // validation then accepts as a value.
            if (loginData.getUName() != null && loginData.getUName().length()>0) {
                name.setText("" + loginData.getUName());
                ed_name.setText("" + loginData.getUName());

            }else {
                name.setText("NA");
                ed_name.setText("NA");
            }
            if (loginData.getUMail() != null && loginData.getUMail().length()>0) {
                email.setText("" + loginData.getUMail());
                ed_Email.setText("" + loginData.getUMail());
            }else {
                email.setText("NA");
                ed_Email.setText("NA");
            }
            if (loginData.getUMobile() != null && loginData.getUMobile().length()>0) {
                mobile.setText("" + loginData.getUMobile());
                ed_mobile.setText("" + loginData.getUMobile());
            }else {
                mobile.setText("NA");
                ed_mobile.setText("NA");
            }
            if (loginData.getDOB() != null && loginData.getDOB().length()>0) {
                tv_dob.setText(loginData.getDOB().trim());
            }else {
                tv_dob.setText("NA");
            }
            if (loginData.getAddress() != null && loginData.getAddress().length()>0) {
                ed_address.setText("" + loginData.getAddress());
            }else {
                ed_address.setText("NA");
            }
            // A stored country containing "No Country", or no country at all, is replaced by
            // India, and the shown text becomes selectedCountry.
            if (loginData.getCountry() != null && loginData.getCountry().length()>0) {
                if(loginData.getCountry().contains("No Country")){
                    ed_country.setText("India");
                }else
                    ed_country.setText("" +loginData.getCountry().trim() );
                selectedCountry=ed_country.getText().toString().trim();
            }else {
                ed_country.setText("India");
                selectedCountry = ed_country.getText().toString();
            }
            // A missing state or district leaves the field empty with a hint and its selected name
            // as "", so later lists match only an entry with an empty name.
            if (loginData.getState() != null && loginData.getState().length()>0) {
                selectedState = loginData.getState().trim();
                ed_state.setText("" + loginData.getState());
            }else {
                ed_state.setHint("Select State");
            }
            if (loginData.getDistrict() != null && loginData.getDistrict().length()>0) {
                selectedDistrict = loginData.getDistrict().trim();
                ed_city.setText("" + loginData.getDistrict().trim());
            }else {
                ed_city.setHint("Select District");
            }
            // A button is checked only for exactly "M" or "F" after trimming. Other values keep
            // the layout's initial choice.
            if (loginData.getGender() != null && loginData.getGender().trim().length()>0) {
               if( loginData.getGender().trim().equals("F")){
                   female.setChecked(true);
                   selectedGender = "F";}

               if(loginData.getGender().trim().equals("M")) {
                   male.setChecked(true);
                   selectedGender = "M";
               }

            }

        }

    }

    /**
     * Applies a picked country. State and district are emptied, so their hints show, and their ids
     * go back to 0 until a new pick or match.
     */
    public void countryOnClick(CountryObject model){

        // A null model changes nothing here, but countryId keeps its earlier value, so states are
        // still requested if that value is nonzero.
        if(model != null) {
            if (model.getName() != null) {
                countryName = model.getName();
                ed_country.setText(countryName);
                ed_state.setText("");
                ed_city.setText("");
                stateId = 0;
                districtId = 0;
            } else {
                countryName = "";
                ed_country.setHint("Select Country");
            }
            // Example: an entry with id 5 sets countryId to 5 and starts the state request for 5.
            // A null id sets it to 0 and skips the request.
            if (model.getId() != null) {
                countryId = model.getId();

            }else {
                countryId =0;
            }
        }
        if(countryId != 0){
            hitStateAPI(countryId);
        }
        // Posted to GlobalBus after every call, even with a null model.
        FragmentActivityMessage activityMessage = new FragmentActivityMessage("setCountry");
        GlobalBus.getBus().post(activityMessage);
    }
    /**
     * Applies a picked state. The district is emptied, so its hint shows, and districtId goes back
     * to 0.
     */
    public void stateOnClick(CountryObject model){
        if(model != null) {
            if (model.getName() != null) {
                stateName = model.getName();
                ed_state.setText(stateName);
                ed_city.setText("");
                districtId = 0;
            } else {
                stateName = "";
                ed_state.setHint("Select State");
            }
            if (model.getId() != null) {
                stateId = model.getId();
            }else {
                stateId =0;
            }
        }
        // Districts are requested only for a nonzero stateId. A null model keeps the previous id.
        if(stateId != 0){
            hitDistrictAPI(stateId);
        }
        FragmentActivityMessage activityMessage = new FragmentActivityMessage("setCountry");
        GlobalBus.getBus().post(activityMessage);
    }

    /**
     * Applies a picked district. A null name writes "Select District" as the field's text rather
     * than as a hint, and a null id sets districtId to 0.
     */
    public void districtOnClick(CountryObject model){
        if(model != null) {
            if (model.getName() != null) {
                districtName = model.getName();
                ed_city.setText(districtName);
            } else {
                districtName = "";
                ed_city.setText("Select District");
            }
            if (model.getId() != null) {
                districtId = model.getId();
            }else {
                districtId =0;
            }
        }
        FragmentActivityMessage activityMessage = new FragmentActivityMessage("setCountry");
        GlobalBus.getBus().post(activityMessage);
    }
    /**
     * Both lookups check the network first and show the network dialog when offline.
     */
    private void hitStateAPI(int countryId){
        if (NetworkStatus.INSTANCE.isNetworkAvailable(EditProfileActivity.this)) {
            CallByAPI.INSTANCE.getState(EditProfileActivity.this,countryId);
        }else
                AlertDialog.INSTANCE.NetworkError(EditProfileActivity.this);
    }
    private void hitDistrictAPI(int stateId){
        if (NetworkStatus.INSTANCE.isNetworkAvailable(EditProfileActivity.this)) {
            CallByAPI.INSTANCE.getDistrict(EditProfileActivity.this,stateId);
        }else
                AlertDialog.INSTANCE.NetworkError(EditProfileActivity.this);
    }

    /**
     * Sets both buttons explicitly so exactly one is checked and selectedGender follows the tapped
     * one.
     */
    @Override
    public void onClick(View v) {
        if(v==male){
            male.setChecked(true);
            female.setChecked(false);
            selectedGender = "M";
        }
        if(v == female){
            male.setChecked(false);
            female.setChecked(true);
            selectedGender = "F";
        }
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {


    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }



    @Override
    public void onDestroy() {

        super.onDestroy();
        // Ends the bus registration made in onStart.
        GlobalBus.getBus().unregister(this);
    }
    /**
     * Fills the shared gl_StateList from a nonempty list and matches selectedState
     * case-insensitively. The last match wins, and with no match stateId keeps its earlier value.
     * A nonzero stateId then starts the district request.
     */
    public void setStateData(List<CountryObject> stateList) {
        if (stateList != null && stateList.size() > 0) {

            gl_StateList.clear();
            for(CountryObject model:stateList){
                gl_StateList.add(model);

                if(model.getName().equalsIgnoreCase(selectedState)){
                    stateId = model.getId();

                }
            }
            if(stateId != 0){
                hitDistrictAPI(stateId);
            }
        }
    }
    /**
     * A null or empty list leaves the previous gl_DistrictList and districtId untouched.
     */
    public void setDistrictData(List<CountryObject> districtList) {
        if (districtList != null && districtList.size() > 0) {
            Log.e("district",""+districtList.size());
            gl_DistrictList.clear();
            // As with states, the last case-insensitive match of selectedDistrict sets districtId,
            // and with no match it keeps its earlier value.
            for(CountryObject model:districtList){
                gl_DistrictList.add(model);
                if(model.getName().equalsIgnoreCase(selectedDistrict)){
                    districtId = model.getId();
                }
            }
        }
    }

}

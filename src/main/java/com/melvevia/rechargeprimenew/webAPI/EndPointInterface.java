/*
 * Declares the app's HTTP calls for Retrofit: each method builds one request from its annotations
 * and returns a Call that does nothing until execute() or enqueue() runs it. Arguments marked
 * @Query are URL-encoded into the query string, and those marked @Field go into a form-encoded
 * body. Retrofit only allows @Field on methods marked @FormUrlEncoded, and requires at least one
 * @Field on each such method. Replies are converted into the entityResponse types by whatever
 * converter the Retrofit instance is built with.
 */
package com.melvevia.rechargeprimenew.webAPI;

import com.melvevia.rechargeprimenew.entityResponse.AllNotificationResponse;
import com.melvevia.rechargeprimenew.entityResponse.CheackBalanceResponse;
import com.melvevia.rechargeprimenew.entityResponse.CheckROfferResponse;
import com.melvevia.rechargeprimenew.entityResponse.CouponResponse;
import com.melvevia.rechargeprimenew.entityResponse.DTHOfferResponse;
import com.melvevia.rechargeprimenew.entityResponse.FacebookLoginResponse;
import com.melvevia.rechargeprimenew.entityResponse.FavouritRechargeNoResponse;
import com.melvevia.rechargeprimenew.entityResponse.FavouritStarResponse;
import com.melvevia.rechargeprimenew.entityResponse.FundAddedResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetCircleResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetCountryResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetDistrictResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetOperatorResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetOperatorSliderResponse;
import com.melvevia.rechargeprimenew.entityResponse.GetStateResponse;
import com.melvevia.rechargeprimenew.entityResponse.HRlookupopratorResponse;
import com.melvevia.rechargeprimenew.entityResponse.InvoiceResponse;
import com.melvevia.rechargeprimenew.entityResponse.LedgerReportResponse;
import com.melvevia.rechargeprimenew.entityResponse.LoginResponse;
import com.melvevia.rechargeprimenew.entityResponse.NotificationCountResponse;
import com.melvevia.rechargeprimenew.entityResponse.OfferResponse;
import com.melvevia.rechargeprimenew.entityResponse.PayUMoneyDataResponse;
import com.melvevia.rechargeprimenew.entityResponse.RechargeDetails;
import com.melvevia.rechargeprimenew.entityResponse.RechargeResponse;
import com.melvevia.rechargeprimenew.entityResponse.ViewPlanResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EndPointInterface {
    @GET("/api/GetCountry")
    Call<GetCountryResponse> getCountry();

    /**
     * The trailing question mark adds nothing; Retrofit appends the query itself, so countryId 5
     * gives /api/GetState?CountryId=5.
     */
    @GET("/api/GetState?")
    Call<GetStateResponse> getState(@Query("CountryId") int countryId);

    @GET("/api/GetDistrict?")
    Call<GetDistrictResponse> getDistrict(@Query("StateId") int stateId);

    @GET("/api/GetCircle")
    Call<GetCircleResponse> getCircle();

    @GET("/api/GetOffer")
    Call<OfferResponse> getGetOffer();

    @GET("/api/GetOperator")
    Call<GetOperatorResponse> getOperators();

    @GET("/api/GetOperatorSlider")
    Call<GetOperatorSliderResponse> getOperatorSlider();

    /**
     * Like several calls here, it is typed to FavouritStarResponse, so one reply class serves many
     * endpoints and must fit each of their JSON shapes.
     */
    @GET("/api/ResendOTP?")
    Call<FavouritStarResponse> resendOTP(@Query("otprefNo") String otprefNo,
                                         @Query("mobile") String mobile);

    @GET("/api/ForgotPassword?")
    Call<FavouritStarResponse> forgotPassword(@Query("MobileNo") String MobileNo);

    /**
     * Only the password travels in the form body; the mobile and every profile value go in the
     * query string. The three location ids are ints, so they are always sent, even when zero.
     */
    @FormUrlEncoded
    @POST("/api/updateUserAccount?")
    Call<FavouritStarResponse> updateUserAccount(@Query("_UMobile") String UMobile,
                                                 @Field("_UPassword") String UPassword,
                                                 @Query("name") String name,
                                                 @Query("EmailId") String EmailId,
                                                 @Query("DOB") String DOB,
                                                 @Query("Address") String Address,
                                                 @Query("Gender") String Gender,
                                                 @Query("Country") int Country,
                                                 @Query("State") int State,
                                                 @Query("district") int district);

    /**
     * The transaction id is sent as an int, so ids above 2147483647 cannot be expressed here.
     */
    @GET("/api/SelectFavouriteRecharge?")
    Call<FavouritStarResponse> selectFavouriteRecharge(@Query("_UMobile") String UMobile,
                                                       @Query("_transactionId") int transactionid);

    @FormUrlEncoded
    @POST("/api/UserLogin?")
    Call<LoginResponse> secureLogin(@Query("_UMobile") String UMobile,
                                    @Field("_UPassword") String UPassword,
                                    @Query("_DeviceId") String DeviceId,
                                    @Query("OtprefNo") String OtprefNo,
                                    @Query("Otp") String Otp
    );

    /**
     * The path begins with a capital Api, unlike the others, and is sent exactly as written. As a
     * GET, it puts every value in the URL.
     */
    @GET("/Api/VerifyFacebookLogin?")
    Call<LoginResponse> verifyFacebookGoogleLogin(@Query("_Emailid") String Emailid,
                                                  @Query("_Name") String Name,
                                                  @Query("_DeviceId") String DeviceId,
                                                  @Query("_UniqeId") String UniqeId

    );

    /**
     * Although it returns LoginResponse, this is a plain GET with seven query values and no body.
     */
    @GET("/api/UserSignUp1?")
    Call<LoginResponse> registerNew(@Query("_MobileNo") String MobileNo,
                                    @Query("_Name") String Name,
                                    @Query("_Email") String Email,
                                    @Query("_UniquiId") String UniquiId,
                                    @Query("_DOB") String DOB,
                                    @Query("_DeviceId") String _DeviceId,
                                    @Query("_IMEI") String _IMEI
    );

    /**
     * The two double amounts are sent as Double.toString text, so 50 becomes _Amount=50.0 and
     * 10000000 becomes 1.0E7. The four Object options are turned into text by Retrofit's string
     * converter, by default toString(). Null options are left out of the URL.
     */
    @FormUrlEncoded
    @POST("/api/Recharge?")
    Call<RechargeResponse> recharge(@Query("_UMobile") String UMobile,
                                    @Field("_UPassword") String UPassword,
                                    @Query("_Mobile") String Mobile,
                                    @Query("_OperatorCode") int OperatorCode,
                                    @Query("_Amount") double Amount,
                                    @Query("_Key") String Key,
                                    @Query("Running_Wallet_Flag") String Running_Wallet_Flag,
                                    @Query("paymentgatewayAmt") double paymentgatewayAmt,
                                    @Query("CouponCode") String CouponCode,
                                    @Query("circle") int circle,
                                    @Query("option1") Object option1,
                                    @Query("option2") Object option2,
                                    @Query("option3") Object option3,
                                    @Query("option4") Object option4,
                                    @Query("option5") String option5,
                                    @Query("option6") String option6
    );


    /**
     * Sends only the account credentials: the mobile in the query and the password in the body.
     */
    @FormUrlEncoded
    @POST("/api/FavouriteNumber?")
    Call<FavouritRechargeNoResponse> favouriteNumber(@Query("_UMobile") String UMobile,
                                                     @Field("_UPassword") String UPassword
    );

    /**
     * The date strings fromdt and Todt are passed through with no format check here, and top is an
     * int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("/api/TransactionReport?")
    Call<LedgerReportResponse> ledgerReport(@Query("_UMobile") String UMobile,
                                            @Field("_UPassword") String UPassword,
                                            @Query("top") int top,
                                            @Query("type") String type,
                                            @Query("fromdt") String fromdt,
                                            @Query("Todt") String Todt,
                                            @Query("transaction") String transaction,
                                            @Query("DebCre") String DebCre
    );

    /**
     * Unlike the calls around it, this one names its keys UMobile and Password without the leading
     * underscore. Keys are sent verbatim, so copying parameters between methods must keep each
     * endpoint's spelling.
     */
    @FormUrlEncoded
    @POST("/api/FundAdd?")
    Call<FundAddedResponse> FundAdd(@Query("UMobile") String UMobile,
                                    @Field("Password") String Password,
                                    @Query("RequestUrl") String RequestUrl,
                                    @Query("request") String request,
                                    @Query("PaybleAmt") double PaybleAmt,
                                    @Query("TransactionId") String TransactionId,
                                    @Query("RechargeNo") String RechargeNo,
                                    @Query("operatorId") int operatorId,
                                    @Query("RechargeAmt") double RechargeAmt,
                                    @Query("Running_Wallet_Flag") String Running_Wallet_Flag,
                                    @Query("CouponCode") String CouponCode,
                                    @Query("CircleCode") int CircleCode
    );

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * while slash-led paths replace that path. With a base URL whose path is /app/, this call goes
     * to /app/api/RechargeNew but recharge goes to /api/Recharge. Its parameters match recharge
     * one for one.
     */
    @FormUrlEncoded
    @POST("api/RechargeNew?")
    Call<RechargeResponse> rechargeNew(@Query("_UMobile") String UMobile,
                                       @Field("_UPassword") String UPassword,
                                       @Query("_Mobile") String Mobile,
                                       @Query("_OperatorCode") int OperatorCode,
                                       @Query("_Amount") double Amount,
                                       @Query("_Key") String Key,
                                       @Query("Running_Wallet_Flag") String Running_Wallet_Flag,
                                       @Query("paymentgatewayAmt") double paymentgatewayAmt,
                                       @Query("CouponCode") String CouponCode,
                                       @Query("circle") int circle,
                                       @Query("option1") Object option1,
                                       @Query("option2") Object option2,
                                       @Query("option3") Object option3,
                                       @Query("option4") Object option4,
                                       @Query("option5") String option5,
                                       @Query("option6") String option6
    );


    /**
     * Also resolved relative to the base URL's path. It uses _Orderid plus Key and IMEI without
     * underscores, each sent exactly as spelled.
     */
    @FormUrlEncoded
    @POST("api/verifyRechargeNew?")
    Call<RechargeResponse> rechargeVarification(@Query("_UMobile") String UMobile,
                                                @Field("_UPassword") String UPassword,
                                                @Query("_Orderid") String Orderid,
                                                @Query("Key") String Key,
                                                @Query("IMEI") String IMEI
    );


    /**
     * Sends the number as a string, so leading zeros or a plus sign survive, URL-encoded.
     */
    @GET("/api/HRlookupopratorcall?")
    Call<HRlookupopratorResponse> getHRlookupOprator(@Query("Mobileno") String Mobileno);

    /**
     * Uses the same credential split as the other POSTs. Status, Condition and Search are free
     * strings passed through, and any that are null are omitted.
     */
    @FormUrlEncoded
    @POST("/api/RechargeDetail?")
    Call<RechargeDetails> rechargeDetail(@Query("_UMobile") String UMobile,
                                         @Field("_UPassword") String UPassword,
                                         @Query("top") int top,
                                         @Query("status") String status,
                                         @Query("fromdt") String fromdt,
                                         @Query("Todt") String Todt,
                                         @Query("Condition") String Condition,
                                         @Query("Search") String Search
    );

    /**
     * As a GET, it puts the whole free-text problem description in the URL after encoding, so very
     * long text meets any URL length limit along the way.
     */
    @GET("/api/Support?")
    Call<FavouritStarResponse> supportAndContact(@Query("yourName") String yourName,
                                                 @Query("yourEmail") String yourEmail,
                                                 @Query("mobileNumber") String mobileNumber,
                                                 @Query("subject") String subject,
                                                 @Query("yourProblem") String yourProblem
    );

    @FormUrlEncoded
    @POST("/api/AllNotification?")
    Call<AllNotificationResponse> allNotification(@Query("_UMobile") String UMobile,
                                                  @Field("_UPassword") String UPassword
    );

    /**
     * Takes the same two credentials as allNotification, and updateNotificationStatus below reuses
     * NotificationCountResponse as its reply type.
     */
    @FormUrlEncoded
    @POST("/api/notificationCount?")
    Call<NotificationCountResponse> notificationCount(@Query("_UMobile") String UMobile,
                                                      @Field("_UPassword") String UPassword
    );

    /**
     * notificationId is an int and always sent, while Type is a string and is dropped if null.
     */
    @FormUrlEncoded
    @POST("/api/UpdateNotificationStatus?")
    Call<NotificationCountResponse> updateNotificationStatus(@Query("_UMobile") String UMobile,
                                                             @Field("_UPassword") String UPassword,
                                                             @Query("notificationId") int notificationId,
                                                             @Query("Type") String Type
    );

    @FormUrlEncoded
    @POST("/api/BalanceCheck?")
    Call<CheackBalanceResponse> getBalanceCheck(@Query("_UMobile") String UMobile,
                                                @Field("_UPassword") String UPassword,
                                                @Query("_appVersion") String _appVersion
    );

    /**
     * opid is an int. checkROffer at the end takes the same two parameters under the same names
     * but answers with CheckROfferResponse.
     */
    @GET("/api/Dthinfo?")
    Call<DTHOfferResponse> dthInfo(@Query("mobile") String mobile,
                                   @Query("opid") int opid
    );

    @GET("/api/GetPayumoneyData?")
    Call<PayUMoneyDataResponse> getPayUmoneyData(@Query("_UMobile") String UMobile
    );


    /**
     * Returns Call<Object>, so the reply body is converted without a specific model and the caller
     * must inspect its runtime shape. Amount is a String here, so its formatting is left to the
     * caller, unlike the double amounts elsewhere.
     */
    @GET("/api/GenerateHashPayumoney?")
    Call<Object> newHashCall(@Query("key") String key,
                             @Query("txnid") String txnid,
                             @Query("amount") String amount,
                             @Query("firstname") String firstname,
                             @Query("email") String email,
                             @Query("phone") String phone,
                             @Query("productinfo") String productinfo);

    /**
     * Takes the transaction id as an int under _transactionId, the same key
     * selectFavouriteRecharge uses.
     */
    @GET("/api/GenerateInvoice?")
    Call<InvoiceResponse> transactionReceipt(@Query("_UMobile") String UMobile,
                                             @Query("_transactionId") int transactionid
    );


    /*Check Refund money*/
    @GET("/api/RefundMoney?")
    Call<FavouritStarResponse> refundMoney(@Query("_UMobile") String UMobile,
                                           @Query("tranId") String tranId,
                                           @Query("UserMobileNo") String UserMobileNo,
                                           @Query("paymentAmount") double paymentAmount,
                                           @Query("beniName") String beniName,
                                           @Query("bankName") String bankName,
                                           @Query("bankAcNo") String bankAcNo,
                                           @Query("bankIfsc") String bankIfsc
    );


    /**
     * Both codes are strings here, although other calls send the operator code as an int. The
     * reply is a ViewPlanResponse with its response and billing lists.
     */
    @GET("/api/ViewPlan?")
    Call<ViewPlanResponse> viewPlan(@Query("OperatorCode") String OperatorCode,
                                    @Query("Circlecode") String Circlecode
    );

    @FormUrlEncoded
    @POST("/api/ChangePassword?")
    Call<FavouritStarResponse> changePassword(@Query("_UMobile") String UMobile,
                                              @Field("_OldPassword") String _OldPassword,
                                              @Field("_NewPassword") String _NewPassword
    );

    /**
     * onlinepayment is an int and always sent, so 1 gives onlinepayment=1. The amount follows the
     * Double.toString rule described at recharge.
     */
    @FormUrlEncoded
    @POST("/api/Coupon?")
    Call<CouponResponse> getCoupon(@Query("_UMobile") String UMobile,
                                   @Field("_UPassword") String _UPassword,
                                   @Query("_OperatorCode") int _OperatorCode,
                                   @Query("_Amount") double _Amount,
                                   @Query("onlinepayment") int onlinepayment
    );

    /**
     * Sends the password in the body and everything else, including OtprefNo and Otp, in the
     * query. Unlike registerNew, it is a POST.
     */
    @FormUrlEncoded
    @POST("/api/UserSignUpNew?")
    Call<LoginResponse> UserSignUpNew(
            @Query("MobileNo") String MobileNo,
            @Query("Name") String Name,
            @Query("emailId") String emailId,
            @Field("Password") String Password,
            @Query("DOB") String DOB,
            @Query("_IMEI") String _IMEI,
            @Query("_DeviceId") String _DeviceId,
            @Query("OtprefNo") String OtprefNo,
            @Query("Otp") String Otp);


    /**
     * Uses keys like those of verifyFacebookGoogleLogin, but with a lowercase _deviceId, an extra
     * _IMEI, a different path and a different reply type. Each key is sent as spelled.
     */
    @GET("/api/FacebookLogin?")
    Call<FacebookLoginResponse> facebookLogin(@Query("_Emailid") String emailid,
                                              @Query("_UniqeId") String uniqueid,
                                              @Query("_Name") String name,
                                              @Query("_IMEI") String imei,
                                              @Query("_deviceId") String devicedid
    );

    /**
     * Takes the same parameters as dthInfo but has a different path and reply type.
     */
    @GET("/api/Checkroffer?")
    Call<CheckROfferResponse> checkROffer(@Query("mobile") String mobile,
                                          @Query("opid") int opid
    );

}

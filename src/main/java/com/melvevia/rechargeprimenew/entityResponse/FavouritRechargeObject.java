/*
 * A Gson model for one favourite recharge record as the server returns it. It has a few typed
 * fields: the recharge number, the operator name, id and type, and an icon string as Strings, and
 * the id, favourite and circle id as boxed Integers. Many loosely typed Object fields hold
 * amounts, status, dates and API details. Gson fills every field through its @SerializedName key,
 * and the getters and setters pass values through unchanged. The Object fields take whatever JSON
 * shape arrives, so readers must test a value's type before using it.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a whole record travel through Java serialization, for example as an Intent
 * extra, provided the values Gson placed in the Object fields are serializable too.
 */
public class FavouritRechargeObject implements Serializable {
    /**
     * This is a boxed Integer, so a missing or null id stays null instead of 0, and unboxing it
     * into an int then throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Object fields take any JSON value. Gson stores text as a String, a number as a Double, true
     * or false as a Boolean, an array as a List, an object as a Map, and null as null.
     */
    @SerializedName("Name")
    @Expose
    private Object name;
    @SerializedName("MobileNo")
    @Expose
    private Object mobileNo;
    @SerializedName("TransactionID")
    @Expose
    private Object transactionID;
    @SerializedName("RechargeNo")
    @Expose
    private String rechargeNo;
    /**
     * For example, "Amount": 10 arrives as the Double 10.0, so casting it to Integer throws
     * ClassCastException and String.valueOf gives "10.0". "Amount": "10" arrives as the String
     * "10".
     */
    @SerializedName("Amount")
    @Expose
    private Object amount;
    @SerializedName("BalanceAmount")
    @Expose
    private Object balanceAmount;
    @SerializedName("RequestedAmount")
    @Expose
    private Object requestedAmount;
    @SerializedName("Type")
    @Expose
    private Object type;
    @SerializedName("VenderID")
    @Expose
    private Object venderID;
    @SerializedName("LiveID")
    @Expose
    private Object liveID;
    @SerializedName("Remark")
    @Expose
    private Object remark;
    @SerializedName("OpratorName")
    @Expose
    private String opratorName;
    /**
     * opratorId and opType are Strings, so Gson also accepts a JSON number here and keeps its
     * text; for example, 3 becomes "3".
     */
    @SerializedName("OpratorId")
    @Expose
    private String opratorId;
    @SerializedName("OpType")
    @Expose
    private String opType;
    @SerializedName("ApiName")
    @Expose
    private Object apiName;
    @SerializedName("RechargeMode")
    @Expose
    private Object rechargeMode;
    @SerializedName("RefundRequest")
    @Expose
    private Object refundRequest;
    @SerializedName("URL")
    @Expose
    private Object uRL;
    @SerializedName("Response")
    @Expose
    private Object response;
    @SerializedName("ResponseTime")
    @Expose
    private Object responseTime;
    /**
     * ModifyDate and EntryDate are untyped, so a date string stays as text and no date parsing
     * happens here.
     */
    @SerializedName("ModifyDate")
    @Expose
    private Object modifyDate;
    @SerializedName("EntryDate")
    @Expose
    private Object entryDate;
    @SerializedName("ExtraParam")
    @Expose
    private Object extraParam;
    @SerializedName("Dispute")
    @Expose
    private Object dispute;
    @SerializedName("RefundMoney")
    @Expose
    private Object refundMoney;
    @SerializedName("PayGatewayAmount")
    @Expose
    private Object payGatewayAmount;
    /**
     * These fields parse as Integer. A whole number such as 1 reads as 1, while 1.5, or text that
     * is not a number, makes Gson fail the whole parse with JsonSyntaxException.
     */
    @SerializedName("Favourite")
    @Expose
    private Integer favourite;
    @SerializedName("CircleId")
    @Expose
    private Integer circleId;
    @SerializedName("Circle")
    @Expose
    private Object circle;
    @SerializedName("state")
    @Expose
    private Object state;
    @SerializedName("PaymentMode")
    @Expose
    private Object paymentMode;
    /**
     * The icon is kept as the text the reply gives, and Gson does no check on its content.
     */
    @SerializedName("Icon")
    @Expose
    private String icon;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Object getters return what Gson produced, without conversion, so check instanceof String or
     * Number before casting.
     */
    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(Object mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Object getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(Object transactionID) {
        this.transactionID = transactionID;
    }

    public String getRechargeNo() {
        return rechargeNo;
    }

    public void setRechargeNo(String rechargeNo) {
        this.rechargeNo = rechargeNo;
    }

    /**
     * Returns a Double for numeric JSON. If an integer is needed, check instanceof Number and then
     * call ((Number) value).intValue(); for example, 10.0 gives 10.
     */
    public Object getAmount() {
        return amount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public Object getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Object balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Object getRequestedAmount() {
        return requestedAmount;
    }

    public void setRequestedAmount(Object requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getVenderID() {
        return venderID;
    }

    public void setVenderID(Object venderID) {
        this.venderID = venderID;
    }

    public Object getLiveID() {
        return liveID;
    }

    public void setLiveID(Object liveID) {
        this.liveID = liveID;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getOpratorName() {
        return opratorName;
    }

    public void setOpratorName(String opratorName) {
        this.opratorName = opratorName;
    }

    public String getOpratorId() {
        return opratorId;
    }

    public void setOpratorId(String opratorId) {
        this.opratorId = opratorId;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public Object getApiName() {
        return apiName;
    }

    public void setApiName(Object apiName) {
        this.apiName = apiName;
    }

    public Object getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(Object rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public Object getRefundRequest() {
        return refundRequest;
    }

    public void setRefundRequest(Object refundRequest) {
        this.refundRequest = refundRequest;
    }

    public Object getURL() {
        return uRL;
    }

    public void setURL(Object uRL) {
        this.uRL = uRL;
    }

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }

    public Object getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Object responseTime) {
        this.responseTime = responseTime;
    }

    public Object getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Object modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Object getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Object entryDate) {
        this.entryDate = entryDate;
    }

    public Object getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(Object extraParam) {
        this.extraParam = extraParam;
    }

    public Object getDispute() {
        return dispute;
    }

    public void setDispute(Object dispute) {
        this.dispute = dispute;
    }

    public Object getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(Object refundMoney) {
        this.refundMoney = refundMoney;
    }

    public Object getPayGatewayAmount() {
        return payGatewayAmount;
    }

    public void setPayGatewayAmount(Object payGatewayAmount) {
        this.payGatewayAmount = payGatewayAmount;
    }

    /**
     * Returns null when the reply had no Favourite key, so compare with equals or check for null
     * before unboxing.
     */
    public Integer getFavourite() {
        return favourite;
    }

    public void setFavourite(Integer favourite) {
        this.favourite = favourite;
    }

    /**
     * The same null rule as getFavourite applies. circleId is separate from the untyped circle
     * field.
     */
    public Integer getCircleId() {
        return circleId;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    public Object getCircle() {
        return circle;
    }

    public void setCircle(Object circle) {
        this.circle = circle;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(Object paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

/*
 * Represents one recharge record as Gson reads it: identifiers, numbers, amounts, operator and
 * circle details, request and response text, dates, dispute and refund markers, and a server
 * favourite value. Almost every value is kept as a String, with only id, Favourite and CircleId as
 * Integer, so numeric and date work needs parsing where the value is used. One field, fave,
 * carries no Gson annotations and starts false, and nothing here derives it from or links it to
 * the server's Favourite value.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeDetailsObject {

    /**
     * Boxed Integer, null when the key is absent, and unboxing a null into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * TransactionID and RechargeNo are Strings, so ids with leading zeros or letters keep their
     * exact text.
     */
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("RechargeNo")
    @Expose
    private String rechargeNo;
    /**
     * Amounts stay text: a JSON number 10.5 arrives as "10.5" and a quoted "10.50" keeps its
     * trailing zero, so sums need parsing, e.g. new BigDecimal("10.50"), while
     * Integer.parseInt("10.50") throws.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("BalanceAmount")
    @Expose
    private String balanceAmount;
    @SerializedName("RequestedAmount")
    @Expose
    private String requestedAmount;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("VenderID")
    @Expose
    private String venderID;
    @SerializedName("LiveID")
    @Expose
    private String liveID;
    @SerializedName("Remark")
    @Expose
    private String remark;
    @SerializedName("OpratorName")
    @Expose
    private String opratorName;
    /**
     * A String id, so if it is compared with OperatorObject's Integer OPID it must be converted
     * first: "12".equals(12) is false, while Integer.valueOf("12").equals(12) is true.
     */
    @SerializedName("OpratorId")
    @Expose
    private String opratorId;

    @SerializedName("OpType")
    @Expose
    private String opType;
    @SerializedName("ApiName")
    @Expose
    private String apiName;
    @SerializedName("RechargeMode")
    @Expose
    private String rechargeMode;
    @SerializedName("RefundRequest")
    @Expose
    private String refundRequest;
    /**
     * Kept raw, like Response and ExtraParam below, and nothing here decodes or validates the
     * text.
     */
    @SerializedName("URL")
    @Expose
    private String uRL;
    @SerializedName("Response")
    @Expose
    private String response;
    /**
     * ResponseTime, ModifyDate and EntryDate are strings as sent, and nothing here parses them, so
     * sorting them as strings follows character order, which matches time order only if the
     * server's format sorts that way.
     */
    @SerializedName("ResponseTime")
    @Expose
    private String responseTime;
    @SerializedName("ModifyDate")
    @Expose
    private String modifyDate;
    @SerializedName("EntryDate")
    @Expose
    private String entryDate;
    @SerializedName("ExtraParam")
    @Expose
    private String extraParam;
    /**
     * Dispute, RefundMoney and RefundRequest are free strings, and no method here interprets their
     * values.
     */
    @SerializedName("Dispute")
    @Expose
    private String dispute;
    @SerializedName("RefundMoney")
    @Expose
    private String refundMoney;
    @SerializedName("PayGatewayAmount")
    @Expose
    private String payGatewayAmount;
    /**
     * Integer value from the server, unrelated in code to the local boolean fave, and a missing
     * key leaves it null.
     */
    @SerializedName("Favourite")
    @Expose
    private Integer favourite;
    /**
     * CircleId and Circle arrive separately and are not checked against each other.
     */
    @SerializedName("CircleId")
    @Expose
    private Integer circleId;
    @SerializedName("Circle")
    @Expose
    private String circle;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("PaymentMode")
    @Expose
    private String paymentMode;

    /**
     * The field name starts with a capital I, so the setter assigns it without this, because the
     * parameter icon differs only in case.
     */
    @SerializedName("Icon")
    @Expose
    private String Icon;
    private boolean fave=false;

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    /**
     * Boolean accessor named isFave in JavaBeans style, unlike the get prefix used for the Integer
     * favourite.
     */
    public boolean isFave() {
        return fave;
    }

    public void setFave(boolean fave) {
        this.fave = fave;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getRechargeNo() {
        return rechargeNo;
    }

    public void setRechargeNo(String rechargeNo) {
        this.rechargeNo = rechargeNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getRequestedAmount() {
        return requestedAmount;
    }

    public void setRequestedAmount(String requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVenderID() {
        return venderID;
    }

    public void setVenderID(String venderID) {
        this.venderID = venderID;
    }

    public String getLiveID() {
        return liveID;
    }

    public void setLiveID(String liveID) {
        this.liveID = liveID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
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

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public String getRefundRequest() {
        return refundRequest;
    }

    public void setRefundRequest(String refundRequest) {
        this.refundRequest = refundRequest;
    }

    public String getURL() {
        return uRL;
    }

    public void setURL(String uRL) {
        this.uRL = uRL;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public String getDispute() {
        return dispute;
    }

    public void setDispute(String dispute) {
        this.dispute = dispute;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getPayGatewayAmount() {
        return payGatewayAmount;
    }

    public void setPayGatewayAmount(String payGatewayAmount) {
        this.payGatewayAmount = payGatewayAmount;
    }

    public Integer getFavourite() {
        return favourite;
    }

    public void setFavourite(Integer favourite) {
        this.favourite = favourite;
    }

    public Integer getCircleId() {
        return circleId;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * PaymentMode is free text, and nothing here limits it to a fixed set of values.
     */
    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}

/*
 * Read-only Gson model of a generated invoice. Every field is a String, including Amount and
 * EntryDate, so receivers parse or format them as needed. Each field is a String, which is itself
 * Serializable, so the whole object fits in an Intent extra. Adding a field of a type that is not
 * Serializable would make putting it in an extra fail.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of GenerateInvoice. It travels to the slip screen as an Intent extra, so it is
 * Serializable.
 */
public class InvoiceResponse implements Serializable {
    /**
     * Read from the all-capitals key RESPONSESTATUS. It is text, not a boolean, so callers compare
     * its string value.
     */
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    @SerializedName("EntryDate")
    @Expose
    private String entryDate;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("LiveId")
    @Expose
    private String liveId;
    /**
     * The number that was recharged, kept as text so any leading zeros survive.
     */
    @SerializedName("RechargeNo")
    @Expose
    private String rechargeNo;
    /**
     * Amount arrives as text, so "10" and "10.00" differ as strings; convert it before doing
     * arithmetic or comparing.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getrESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getName() {
        return name;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRechargeNo() {
        return rechargeNo;
    }

    public String getAmount() {
        return amount;
    }
}

/*
 * Gson model of one ledger row, read-only once parsed. The amounts and the date are all text as
 * the server sent them, and any key the JSON lacks leaves its getter null.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet ledger entry.
 */
public class LedgerObject {
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    /**
     * Debit, credit and current amounts stay as strings, so sorting or summing them as text gives
     * wrong orders, such as "100" before "20". Parse them first.
     */
    @SerializedName("DebitAmount")
    @Expose
    private String debitAmount;
    @SerializedName("CreditAmount")
    @Expose
    private String creditAmount;
    @SerializedName("CurrentAmount")
    @Expose
    private String currentAmount;
    @SerializedName("EntryDate")
    @Expose
    private String entryDate;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * Free text from the server, shown as given; null when no remark is sent.
     */
    @SerializedName("Remark")
    @Expose
    private String remark;

    public String getTransactionId() {
        return transactionId;
    }

    public String getDebitAmount() {
        return debitAmount;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRemark() {
        return remark;
    }
}

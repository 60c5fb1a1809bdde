/*
 * Holds a reply as plain strings: a status, a merchant identifier, a salt key, a hash key format,
 * a transaction id, the surl and furl values, and product info. No method here builds a hash or
 * combines these values; the object only stores what Gson read, leaving any use of them to
 * callers.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayUMoneyDataResponse {

      @SerializedName("RESPONSESTATUS")
      @Expose
      private String rESPONSESTATUS;
      @SerializedName("MerchantId")
      @Expose
      private String merchantId;
      /**
       * Stored as an ordinary String field with a public getter and setter, so any code holding
       * this object can read it.
       */
      @SerializedName("Saltkey")
      @Expose
      private String saltkey;
      /**
       * The format string is stored as received, and nothing here fills it in or checks it against
       * the other fields.
       */
      @SerializedName("HashKeyFormat")
      @Expose
      private String hashKeyFormat;
      @SerializedName("transactionId")
      @Expose
      private String transactionId;
      @SerializedName("surl")
      @Expose
      private String surl;
      @SerializedName("furl")
      @Expose
      private String furl;
      @SerializedName("productinfo")
      @Expose
      private String productinfo;

    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String rESPONSESTATUS) {
        this.rESPONSESTATUS = rESPONSESTATUS;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getSaltkey() {
        return saltkey;
    }

    public void setSaltkey(String saltkey) {
        this.saltkey = saltkey;
    }

    public String getHashKeyFormat() {
        return hashKeyFormat;
    }

    public void setHashKeyFormat(String hashKeyFormat) {
        this.hashKeyFormat = hashKeyFormat;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getSurl() {
        return surl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }
}

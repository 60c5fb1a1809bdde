/*
 * Stand-in for the PayUmoney payment SDK, which is a payment service that is not rebuilt here.
 * It holds only the members the app calls. See PayUmoneyFlowManager for how a payment ends.
 */
package com.payumoney.core;

import java.util.HashMap;
import java.util.Map;

public class PayUmoneySdkInitializer {

    public static class PaymentParam {
        private final Map<String, String> params;

        private PaymentParam(Map<String, String> params) {
            this.params = params;
        }

        public void setMerchantHash(String hash) {
            params.put("hash", hash);
        }

        public Map<String, String> getParams() {
            return params;
        }

        public static class Builder {
            private final Map<String, String> params = new HashMap<>();

            private Builder put(String key, String value) {
                params.put(key, value);
                return this;
            }

            public Builder setAmount(String amount) {
                return put("amount", amount);
            }

            public Builder setFirstName(String firstName) {
                return put("firstname", firstName);
            }

            public Builder setTxnId(String txnId) {
                return put("txnid", txnId);
            }

            public Builder setPhone(String phone) {
                return put("phone", phone);
            }

            public Builder setProductName(String productName) {
                return put("productinfo", productName);
            }

            public Builder setEmail(String email) {
                return put("email", email);
            }

            public Builder setsUrl(String sUrl) {
                return put("surl", sUrl);
            }

            public Builder setfUrl(String fUrl) {
                return put("furl", fUrl);
            }

            public Builder setUdf1(String udf) {
                return put("udf1", udf);
            }

            public Builder setUdf2(String udf) {
                return put("udf2", udf);
            }

            public Builder setUdf3(String udf) {
                return put("udf3", udf);
            }

            public Builder setUdf4(String udf) {
                return put("udf4", udf);
            }

            public Builder setUdf5(String udf) {
                return put("udf5", udf);
            }

            public Builder setUdf6(String udf) {
                return put("udf6", udf);
            }

            public Builder setUdf7(String udf) {
                return put("udf7", udf);
            }

            public Builder setUdf8(String udf) {
                return put("udf8", udf);
            }

            public Builder setUdf9(String udf) {
                return put("udf9", udf);
            }

            public Builder setUdf10(String udf) {
                return put("udf10", udf);
            }

            public Builder setIsDebug(boolean isDebug) {
                return put("isDebug", String.valueOf(isDebug));
            }

            public Builder setKey(String key) {
                return put("key", key);
            }

            public Builder setMerchantId(String merchantId) {
                return put("merchantId", merchantId);
            }

            /** Throws when a field that a payment needs is missing. */
            public PaymentParam build() {
                for (String required : new String[]{"key", "txnid", "amount", "productinfo", "firstname", "email"}) {
                    if (params.get(required) == null || params.get(required).isEmpty()) {
                        throw new IllegalArgumentException(required + " is missing");
                    }
                }
                return new PaymentParam(new HashMap<>(params));
            }
        }
    }
}

/*
 * Stand-in for the PayUmoney payment SDK (not rebuilt): the SDK's error result. This stand-in
 * always answers with a TransactionResponse, so it never hands one of these back.
 */
package com.payumoney.sdkui.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.payumoney.core.entity.TransactionResponse;

public class ResultModel implements Parcelable {

    public static class Error {
        private TransactionResponse transactionResponse;

        public TransactionResponse getTransactionResponse() {
            return transactionResponse;
        }
    }

    private Error error;

    public Error getError() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            return new ResultModel();
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}

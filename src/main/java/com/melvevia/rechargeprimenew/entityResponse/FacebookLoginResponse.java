/*
 * A Gson model for a social login reply: status, message, email, name, unique id and password
 * strings, a nested LoginInfo object, and a list of LoginData entries. Gson builds the nested
 * objects from the matching JSON, so LoginInfo must receive a JSON object and data a JSON array. A
 * mismatch, such as an array under LoginInfo, makes the parse fail with JsonSyntaxException.
 */
package com.melvevia.rechargeprimenew.entityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacebookLoginResponse {
    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("Email")
    @Expose
    private String Email;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("LoginInfo")
    @Expose
    private LoginInfo loginInfo;

    @SerializedName("UniqueId")
    @Expose
    private String UniqueId;

    @SerializedName("Name")
    @Expose
    private String Name;

    @SerializedName("Password")
    @Expose
    private String Password;

    /**
     * When the data key is absent, the list stays null rather than empty, so check for null before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<LoginData> data;


    public ArrayList<LoginData> getData() {
        return data;
    }

    public void setData(ArrayList<LoginData> data) {
        this.data = data;
    }
    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }



    public String getUniqueId() {
        return UniqueId;
    }
    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }
    public String getPassword() {
        return Password;
    }
    public void setPassword(String password) {
        Password = password;
    }
    public String getRESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String rESPONSESTATUS) {
        this.rESPONSESTATUS = rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }


}

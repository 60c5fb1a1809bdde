/*
 * Carries a user's profile values as plain strings with no Gson annotations, so any JSON mapping
 * uses the field names as spelled, capitals included.
 */
package com.melvevia.rechargeprimenew.entityResponse;

public class UpdateAcoount {
    private String name;
    /**
     * Country, State and district are strings here, while updateUserAccount in EndPointInterface
     * takes them as int. They have to be turned into numbers before being passed to that call.
     */
    private String EmailId, DOB, Address, Gender, Country, State,district;

    public String getName() {
        return name;
    }

    public void setName(String  value) {
        this.name = value;
    }



    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}

package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * Body of GET and PUT profile. A PUT sends only the fields that are set, since Gson skips nulls.
 */
public class UserProfile implements Serializable {

    @Expose
    private String firstName;

    @Expose
    private String email;

    /**
     * "m" or "f".
     */
    @Expose
    private String gender;

    @Expose
    private Date birthday;

    /**
     * Sent by the server only.
     */
    @Expose
    private String points;

    public Date getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getPoints() {
        return points;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}

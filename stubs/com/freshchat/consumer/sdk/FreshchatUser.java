/*
 * Keeps the chat user's fields and prints them, space-joined, in toString.
 */
package com.freshchat.consumer.sdk;

/**
 * Stand-in for the support-chat SDK's user.
 */
public class FreshchatUser {
    private String firstName = null;
    private String lastName = null;
    private String email = null;
    private String phone = null;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String countryCode, String number) {
        this.phone = countryCode + " " + number;
    }

    @Override
    public String toString() {
        return firstName + " " + lastName + " " + email + " " + phone;
    }
}

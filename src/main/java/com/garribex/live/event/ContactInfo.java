/*
 * Mutable holder for three public strings, set by the three-argument constructor or assigned
 * directly after the empty one.
 */
package com.garribex.live.event;

public class ContactInfo {
    public String name;
    public String phone;
    public String address;

    public ContactInfo(String n, String p, String a) {
        name = n;
        phone = p;
        address = a;
    }

    public ContactInfo(){

    }
}

/*
 * Carries an account and password pair, set once by the constructor and read through getters. The
 * two public static strings LOGIN and BIND belong to the class, not to instances.
 */
package com.garribex.live.event;

public class LoginBind {
    public static String LOGIN = "login";
    public static String BIND = "bind";
    private String account;
    private String password;

    public LoginBind(String a, String p) {
        account = a;
        password = p;
    }

    public String getAccount(){
        return account;
    }

    public String getPassword(){
        return password;
    }
}

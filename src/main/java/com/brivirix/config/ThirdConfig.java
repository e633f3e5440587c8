package com.brivirix.config;

/**
 * The third-party keys of AppConfig under the name that the login screen uses.
 */
public class ThirdConfig extends AppConfig {
}

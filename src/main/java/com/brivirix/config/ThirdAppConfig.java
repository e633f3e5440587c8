package com.brivirix.config;

/**
 * The third-party keys of AppConfig under the name that the login main screen uses.
 */
public class ThirdAppConfig extends AppConfig {
}

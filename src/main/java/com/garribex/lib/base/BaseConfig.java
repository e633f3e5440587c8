/*
 * Empty public class declaring no fields or methods.
 */
package com.garribex.lib.base;

public class BaseConfig {

}

/*
 * Holds one package-private text field that starts as the empty string, with no constructor
 * arguments and no getter.
 */
package com.garribex.live.event;

public class TextHolder {
    String text = "";
}

/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.garribex.live.ui.pay.holder;

public class PayPlaceholder {
}

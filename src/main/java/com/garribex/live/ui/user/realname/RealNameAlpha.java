/*
 * Declares an empty public class with no fields or methods.
 */
package com.garribex.live.ui.user.realname;

public class RealNameAlpha  {
}

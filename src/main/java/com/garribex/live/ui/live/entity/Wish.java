/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.garribex.live.ui.live.entity;

public class Wish {
}

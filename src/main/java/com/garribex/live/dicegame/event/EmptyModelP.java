/*
 * Empty class with no fields or methods, told apart only by its type.
 */
package com.garribex.live.dicegame.event;

public class EmptyModelP {
}

/*
 * Mutable holder pairing a latitude and a longitude as public doubles.
 */
package com.garribex.live.ui.mine.location;

public class Coordinate {
    public double latitude;
    public double longitude;
}

// Stand-in for Spine's Event: a named key fired by an animation (the stand-in fires none).
package com.esotericsoftware.spine;

public class Event {
    public String name;
}

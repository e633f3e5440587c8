/*
 * Makes sure only one car-entrance animation is announced at a time. enqueueRoom posts an
 * EventCarInto right away when idle, or leaves the room in pendingRooms while showing is set. The
 * display side must call showNextRoom each time a car finishes. That call posts the next queued
 * room, or, once the queue is empty, clears showing and posts EventCarGone. reset drops the queue
 * and returns to idle.
 */
package com.garribex.live.utils;

import com.android.liveim.event.EventCarGone;
import com.android.liveim.event.EventCarInto;
import com.android.liveim.event.EventMsgIntoRoom;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class CarQueueManager {
    static CarQueueManager instance;
    public static CarQueueManager getInstance(){
        if(instance == null){
            instance = new CarQueueManager();
        }
        return instance;
    }
    private LinkedList<EventMsgIntoRoom> pendingRooms = new LinkedList<>();
    boolean showing = false;
    boolean ready = true;

    public void reset(){
        pendingRooms = new LinkedList<>();
        showing = false;
        ready = true;
    }
    public synchronized void enqueueRoom(EventMsgIntoRoom room ){
        if(pendingRooms == null){
            pendingRooms = new LinkedList<>();
        }
        pendingRooms.addLast(room);
        if(showing){
            return;
        }
        showing = true;
        EventBus.getDefault().post(new EventCarInto(room));
        // Takes the room that was just posted back out of the queue, so showNextRoom does not post
        // it a second time.
        pendingRooms.remove(room);
    }
    public synchronized void showNextRoom(){
        if(pendingRooms != null && pendingRooms.size() > 0){
            EventMsgIntoRoom eventMsgIntoRoom = pendingRooms.remove(0);
            EventBus.getDefault().post(new EventCarInto(eventMsgIntoRoom));
        }else{
            showing  = false;
            EventBus.getDefault().post(new EventCarGone());
        }
    }
}

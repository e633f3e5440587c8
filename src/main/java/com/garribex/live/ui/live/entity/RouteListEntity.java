/*
 * Wraps a single list of AnchorTravelLineEntity items, null until setRouteList is called.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class RouteListEntity {

    private List<AnchorTravelLineEntity> routeList;

    public List<AnchorTravelLineEntity> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<AnchorTravelLineEntity> routeList) {
        this.routeList = routeList;
    }
}

/*
 * Carries the two SearchUserEntity lists that SearchResultFragment shows in separate sections:
 * userList in the anchor list and squareList in the live list.
 */
package com.garribex.live.ui.search.entity;

import java.io.Serializable;
import java.util.List;

public class SearchResultEntity implements Serializable {

    private List<SearchUserEntity> squareList;
    private List<SearchUserEntity> userList;

    public List<SearchUserEntity> getSquareList() {
        return squareList;
    }

    public List<SearchUserEntity> getUserList() {
        return userList;
    }

    /**
     * Returns true when at least one list is non-null and non-empty. For example, a null userList
     * and a one-entry squareList give true, while two empty lists give false.
     */
    public boolean hasList() {
        return !((userList == null || userList.isEmpty()) && (squareList == null || squareList.isEmpty()));
    }

    public void setSquareList(List<SearchUserEntity> squareList) {
        this.squareList = squareList;
    }

    public void setUserList(List<SearchUserEntity> userList) {
        this.userList = userList;
    }
}

/*
 * Pairs a list of Score records with an int total; total is stored on its own and is never derived
 * from or checked against the list's size.
 */
package com.garribex.live.ui.task.entity;

import java.util.List;

public class ScoresEntity {
    private List<Score> list;
    private int total;

    public List<Score> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<Score> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}

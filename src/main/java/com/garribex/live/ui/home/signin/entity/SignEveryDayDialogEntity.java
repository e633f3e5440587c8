/*
 * Pairs one index string with the list of SignSingleDayBean items stored under it, for use in a
 * multi-type adapter list. getItemType picks the big layout only when the list holds two or more
 * beans. compareTo orders entries by their index strings, so a sorted list of these follows the
 * string order of the index.
 */
package com.garribex.live.ui.home.signin.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SignEveryDayDialogEntity implements MultiItemEntity,Comparable<SignEveryDayDialogEntity>  {
	
	   public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_BIG = 2;
    
    private String index;//日期下标
    
    
    private List<SignEveryDayEntity.SignSingleDayBean> singleDayList;


    public String getIndex() {
        return index;
    }

    @Override
    public int getItemType() {
        // A null list, an empty list or a single bean all fall to ITEM_TYPE_NORMAL; for example, a
        // list of size 2 gives ITEM_TYPE_BIG.
        if((singleDayList != null) && (singleDayList.size() > 1)){
        	
            return ITEM_TYPE_BIG;
        }else{
            return ITEM_TYPE_NORMAL;
        }

    }

    public List<SignEveryDayEntity.SignSingleDayBean> getSingleDayList() {
        return singleDayList;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setSingleDayList(List<SignEveryDayEntity.SignSingleDayBean> singleDayList) {
        this.singleDayList = singleDayList;
    }

	@Override
	public int compareTo(SignEveryDayDialogEntity obj) {
		// This is a lexicographic String comparison, so "10" sorts before "2"; a null index on
		// either side throws NullPointerException.
		return index.compareTo(obj.index);
	}


}

/*
 * Holds an int flag for today, a day count, and a map from index string to lists of
 * SignSingleDayBean. isSignin reads the int flag as a boolean, and the nested bean does the same
 * for its own isSignin field. Both the entity and the bean expose every field through plain
 * getters and setters with no validation.
 */
package com.garribex.live.ui.home.signin.entity;

import java.util.List;
import java.util.Map;

public class SignEveryDayEntity {
	
	private int toDayIsSignin;//是否签到
	
	
	private int signinDays;//签到天数
	
	
	/**
	 * Each value is a list, so one key can carry several beans; SignEveryDayDialogEntity holds
	 * such a key as index and its list as singleDayList.
	 */
	private Map<String,List<SignSingleDayBean>> signGiftMap;//key为日期索引
	


	public Map<String, List<SignSingleDayBean>> getSignGiftMap() {
		return signGiftMap;
	}

	public int getSigninDays() {
		return signinDays;
	}

	public int getToDayIsSignin() {
		return toDayIsSignin;
	}

	/**
	 * Only the value 1 counts as true; 0, 2 or any other value reads as false.
	 */
	public boolean isSignin() {
		return toDayIsSignin == 1;
	}

	public void setSignGiftMap(Map<String, List<SignSingleDayBean>> signGiftMap) {
		this.signGiftMap = signGiftMap;
	}


	public void setSigninDays(int signinDays) {
		this.signinDays = signinDays;
	}


	public void setToDayIsSignin(int toDayIsSignin) {
		this.toDayIsSignin = toDayIsSignin;
	}



	/**
	 * One entry of a day's list. isShow and isSignin are int flags, and isSignIn treats only 1 as
	 * true.
	 */
	public static class SignSingleDayBean {

		
		private int day;//签到日期
		
		private int giftQuantity;//礼物数量
		
		private int giftType;//礼物类型
		
		private String giftUrl;//礼物url
		
		private int isShow;//是否显示签到礼物数量
		
		private int isSignin;//是否签到
		

		public int getDay() {
			return day;
		}

		public int getGiftQuantity() {
			return giftQuantity;
		}

		public int getGiftType() {
			return giftType;
		}

		public String getGiftUrl() {
			return giftUrl;
		}
		
		public int getIsShow() {
			return isShow;
		}

		public int getIsSignin() {
			return isSignin;
		}

		public boolean isSignIn(){
			return isSignin == 1;
			
		}


		public void setDay(int day) {
			this.day = day;
		}

		public void setGiftQuantity(int giftQuantity) {
			this.giftQuantity = giftQuantity;
		}

		public void setGiftType(int giftType) {
			this.giftType = giftType;
		}

		public void setGiftUrl(String giftUrl) {
			this.giftUrl = giftUrl;
		}


		public void setIsShow(int isShow) {
			this.isShow = isShow;
		}


		public void setIsSignin(int isSignin) {
			this.isSignin = isSignin;
		}

		
		
	}
}

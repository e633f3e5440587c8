/*
 * Extends BaseCardInfoEntity with extra card fields: guard lists and counts, forbid and black
 * flags, two live-state ints, price and sort strings, and a picture list. Most flags are ints
 * holding 0 or 1, and several strings start as "" or "0" instead of null. The two guard-list
 * getters return a new empty ArrayList for a missing list, so callers can iterate them without a
 * null check. getPic has no such fallback.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HostCardEntity extends BaseCardInfoEntity implements Serializable{

	String character_autograph = "";
	int is_cloud_auth;//是否有云鉴定认证 1是 0否
	String total_anchor_virtual = "";
	List<HostCardGuardEntity>guards;//付费守护
	HostCardGuardEntity guard; //自带守护人
	List<HostCardGuardEntity>anchor_guard;//作为主播的守护
	String anchor_guard_count;//作为主播守护次数
	int guard_isToAnchor;//我是否关注， 1是 0否
	int virtualCount;

	/**
	 * Both forbid flags read 0 until set.
	 */
	int is_forbid = 0;
	int is_all_forbid = 0;
	int post_count;

	String sort = "";
	String price = "";
	/**
	 * state and anchor_state are separate fields with the same documented 0/1/2 meaning. Setting
	 * one does not change the other.
	 */
	int state = 0;  //是否开播，1=开播，0=未开播，2=暂时未知
	double one_stars = 0;  //一星 金币/分钟
	/**
	 * Start as the string "0" rather than null or "", so they read as zero before being set.
	 */
	String answer_count = "0";//成交接单总数
	String answer_percent = "0";//接入占比
	int is_black = 0;//是否拉黑 0 否 1是
	List<String>pic;//封面 多张
	int anchor_state;//是否开播，1=开播，0=未开播，2=暂时未知

	/**
	 * When the field is null, returns a fresh ArrayList that is not stored. Anything added to it
	 * is lost, so use setAnchor_guard to keep entries.
	 */
	public List<HostCardGuardEntity> getAnchor_guard() {
		if (anchor_guard==null){
			return new ArrayList<>();
		}
		return anchor_guard;
	}

	public String getAnchor_guard_count() {
		return anchor_guard_count;
	}

	public int getAnchor_state() {
		return anchor_state;
	}

	public String getAnswer_count() {
		return answer_count;
	}

	public String getAnswer_percent() {
		return answer_percent;
	}

	@Override
	public String getCharacter_autograph() {
		return character_autograph;
	}

	public HostCardGuardEntity getGuard() {
		return guard;
	}

	public int getGuard_isToAnchor() {
		return guard_isToAnchor;
	}

	/**
	 * Same fallback as getAnchor_guard: a null field yields a new, unstored empty list.
	 */
	public List<HostCardGuardEntity> getGuards() {
		if (guards==null){
			return new ArrayList<>();
		}
		return guards;
	}

	public int getIs_all_forbid() {
		return is_all_forbid;
	}

	public int getIs_black() {
		return is_black;
	}

	public int getIs_cloud_auth() {
		return is_cloud_auth;
	}

	public int getIs_forbid() {
		return is_forbid;
	}

	public double getOne_stars() {
		return one_stars;
	}

	/**
	 * Returns the stored list unchanged, so the result can be null.
	 */
	public List<String> getPic() {
		return pic;
	}

	public int getPost_count() {
		return post_count;
	}

	public String getPrice() {
		return price;
	}

	public String getSort() {
		return sort;
	}

	public int getState() {
		return state;
	}

	public String getTotal_anchor_virtual() {
		return total_anchor_virtual;
	}

	public int getVirtualCount() {
		return virtualCount;
	}

	public void setAnchor_guard(List<HostCardGuardEntity> anchor_guard) {
		this.anchor_guard = anchor_guard;
	}

	public void setAnchor_guard_count(String anchor_guard_count) {
		this.anchor_guard_count = anchor_guard_count;
	}

	public void setAnchor_state(int anchor_state) {
		this.anchor_state = anchor_state;
	}

	public void setAnswer_count(String answer_count) {
		this.answer_count = answer_count;
	}

	public void setAnswer_percent(String answer_percent) {
		this.answer_percent = answer_percent;
	}

	@Override
	public void setCharacter_autograph(String character_autograph) {
		this.character_autograph = character_autograph;
	}

	public void setGuard(HostCardGuardEntity guard) {
		this.guard = guard;
	}

	public void setGuard_isToAnchor(int guard_isToAnchor) {
		this.guard_isToAnchor = guard_isToAnchor;
	}

	public void setGuards(List<HostCardGuardEntity> guards) {
		this.guards = guards;
	}

	public void setIs_all_forbid(int is_all_forbid) {
		this.is_all_forbid = is_all_forbid;
	}

	public void setIs_black(int is_black) {
		this.is_black = is_black;
	}

	public void setIs_cloud_auth(int is_cloud_auth) {
		this.is_cloud_auth = is_cloud_auth;
	}

	public void setIs_forbid(int is_forbid) {
		this.is_forbid = is_forbid;
	}

	public void setOne_stars(double one_stars) {
		this.one_stars = one_stars;
	}

	public void setPic(List<String> pic) {
		this.pic = pic;
	}

	public void setPost_count(int post_count) {
		this.post_count = post_count;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTotal_anchor_virtual(String total_anchor_virtual) {
		this.total_anchor_virtual = total_anchor_virtual;
	}

	public void setVirtualCount(int virtualCount) {
		this.virtualCount = virtualCount;
	}
}

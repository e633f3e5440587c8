/*
 * Assigns incoming gifts to three on-screen slots and queues the rest by account. receiveGift
 * drops gifts that have no LiveGiftInfo, reuses the slot an account already holds, or takes an
 * invisible slot; otherwise it queues the gift, putting a gift from selfAccount at the front.
 * onEffectTriggered frees an account's entry and pulls the next waiting gift. lastGiftIds keeps
 * the last gift id per slot, which is passed to showGift.
 */
package com.android.giftbuilder.animation;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;

import com.android.giftbuilder.R;
import com.android.giftbuilder.entity.EventMsgGift;
import com.android.giftbuilder.entity.LiveGiftInfo;
import com.android.giftbuilder.view.GiftItemListener;
import com.android.giftbuilder.view.GiftItemView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GiftPanelManager implements GiftItemListener {
    private List<GiftItemView> slots;
    /**
     * Keyed by account in insertion order, so a newer gift from an account that is already waiting
     * replaces its old one and keeps its place.
     */
    private LinkedHashMap<String, EventMsgGift> waitingGifts;
    /**
     * Maps account uuid to slot viewType, which equals the slot's index in slots.
     */
    private ArrayMap<String, Integer> slotByAccount;
    private String selfAccount;
    private ArrayMap<String, LiveGiftInfo> giftInfos;
    private SparseArray<String> lastGiftIds;
    /**
     * The account that held slot 0 when selfAccount's gift was moved ahead; its further gifts wait
     * instead of showing in its slot.
     */
    private String pendingAccount;

    public GiftPanelManager(String selfAccount, ArrayMap<String, LiveGiftInfo> giftInfos, View rootView) {
        slots = new ArrayList<>();
        waitingGifts = new LinkedHashMap<>();
        slotByAccount = new ArrayMap<>();
        this.selfAccount = selfAccount;
        this.giftInfos = giftInfos;
        createSlots(rootView);
        lastGiftIds = new SparseArray<>();
    }

    /**
     * Returns the first account mapped to slot 0, or null if there is none.
     */
    private String findVacantAccount() {
        for (Map.Entry<String, Integer> en : slotByAccount.entrySet()) {
            if (en.getValue() == 0) {
                return en.getKey();
            }
        }
        return null;
    }

    private GiftItemView findFreeSlot() {
        // 没有空的slot
        if (slotByAccount.size() == 5) return null;
        for (GiftItemView item : slots) {
            if (item.itemView.getVisibility() == View.INVISIBLE) {
                return item;
            }
        }
        return null;
    }

    private void createSlots(View rootView) {
        GiftItemView slot2 = new GiftItemView(rootView.findViewById(R.id.layout_common_gift_1), 2, this);
        GiftItemView slot1 = new GiftItemView(rootView.findViewById(R.id.layout_common_gift_2), 1, this);
        GiftItemView slot0 = new GiftItemView(rootView.findViewById(R.id.layout_common_gift_3), 0, this);
        // Added in viewType order 0, 1, 2 so that slots.get(viewType) returns the matching slot.
        slots.add(slot0);
        slots.add(slot1);
        slots.add(slot2);
    }

    private boolean hasAccountOnStage(EventMsgGift event) {
        // 这个account已经在展示了
        return slotByAccount.containsKey(event.getAccountUuid());
    }

    private boolean isPendingAccount(String accountUuid) {
        return pendingAccount != null && pendingAccount.equals(accountUuid);
    }

    private boolean isSelfGift(EventMsgGift event) {
        return selfAccount.equals(event.getAccountUuid());
    }

    private void showNextWaiting() {
        if (waitingGifts.size() == 0) return;
        // Takes the oldest key. A null gift is the placeholder for pendingAccount, so it is
        // skipped by recursing to the next entry.
        String account = (String) waitingGifts.keySet().toArray()[0];
        EventMsgGift gift = waitingGifts.get(account);
        waitingGifts.remove(account);
        if (null == gift) {
            showNextWaiting();
        } else {
            showGiftInSlot(gift, findFreeSlot());
        }
    }

    private void showGiftInSlot(EventMsgGift eventMsgGift, GiftItemView slot) {
        // 判断接收到的数据跟之前是否相同（ 通过 giftId ）
        LiveGiftInfo giftInfo = giftInfos.get(eventMsgGift.getGiftId());
        String accountUuid = eventMsgGift.getAccountUuid();
        // Reads the slot's previous gift id before updating it, so showGift receives the old id to
        // compare with the new gift.
        String lastGiftId = lastGiftIds.get(slot.viewType);
        slotByAccount.put(accountUuid, slot.viewType);
        if (TextUtils.isEmpty(lastGiftId) || !lastGiftId.equals(eventMsgGift.getGiftId()))
            lastGiftIds.put(slot.viewType, eventMsgGift.getGiftId());
        slot.showGift(eventMsgGift, giftInfo, lastGiftId);
    }

    @Override
    public void onAnimationFinished() {

    }

    @Override
    public void onEffectTriggered(String accountUuid) {
        // Frees the account's slot entry before showNextWaiting, so the mapped-account count that
        // findFreeSlot checks has dropped.
        slotByAccount.remove(accountUuid);
        if (isPendingAccount(accountUuid)) {
            pendingAccount = null;
        }
        showNextWaiting();
    }

    public void clear() {
        waitingGifts.clear();
        slots.clear();
        slotByAccount.clear();
        // Nulls giftInfos and lastGiftIds, so receiveGift and showGiftInSlot must not run after
        // clear.
        giftInfos = null;
        lastGiftIds = null;
    }

    public synchronized void receiveGift(EventMsgGift eventMsgGift) {
        if (!giftInfos.containsKey(eventMsgGift.getGiftId())) {
            // 没有相对应的礼物，不做展示
            return;
        }
        // 这个account已经在展示了
        if (hasAccountOnStage(eventMsgGift)) {
            if (isPendingAccount(eventMsgGift.getAccountUuid())) {
                // 已经在等待的列表中
                waitingGifts.put(eventMsgGift.getAccountUuid(), eventMsgGift);
            } else {
                // 同一个account，使用之前的slot显示
                showGiftInSlot(eventMsgGift, slots.get(slotByAccount.get(eventMsgGift.getAccountUuid())));
            }
        } else {
            GiftItemView freeSlot = findFreeSlot();
            if (null != freeSlot) {
                // 有空闲的slot
                showGiftInSlot(eventMsgGift, freeSlot);
            } else if (isSelfGift(eventMsgGift)) {
                // 是当前用户的礼物，插到第一个位置
                pendingAccount = findVacantAccount();
                LinkedHashMap<String, EventMsgGift> newHashMap = new LinkedHashMap<>();
                newHashMap.put(selfAccount, eventMsgGift);
                newHashMap.put(pendingAccount, null);
                // 把原来的内容放到hashMap中
                for (Map.Entry<String, EventMsgGift> entry : waitingGifts.entrySet()) {
                    if (selfAccount.equals(entry.getKey())) continue;
                    newHashMap.put(entry.getKey(), entry.getValue());
                }
                waitingGifts = newHashMap;
            } else {
                // 延后显示
                waitingGifts.put(eventMsgGift.getAccountUuid(), eventMsgGift);
            }
        }
    }
}

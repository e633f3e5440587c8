/*
 * One class plays two roles. As a controller, start schedules up to three child instances on its
 * own scheduler. As a child, run dispatches on taskType: 0 for attention, 1 for gift, 2 for
 * lottery cue. The controller writes each child's future into that child right after scheduling.
 * On its first run each child posts an EventBus message (for attention, only while its flag is
 * false) and cancels its own future, so it fires once. cancelAll cancels the futures, shuts the
 * scheduler down and sets it to null, so start cannot be called after it.
 */
package com.garribex.live.presenter;

import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.module.live.event.LotteryCueEvent;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.live.entity.LiveMsgEntity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 *  直播间定时任务类
 */
public class TimedMessageTask implements Runnable {
    /**
     * Set only on the controller instance, and cleared by cancelAll.
     */
    TimedMessageTask attentionTask;
    TimedMessageTask giftTask;
    TimedMessageTask lotteryTask;
    ScheduledExecutorService scheduler;
    /**
     * On the controller these hold the scheduling handles. On a child, the matching one is its own
     * handle and is used to cancel itself.
     */
    ScheduledFuture<?> attentionFuture;
    ScheduledFuture<?> giftFuture;
    ScheduledFuture<?> lotteryFuture;

    /**
     * Attention first fires after 15 seconds, and gift and lottery after 30. The period matches
     * the delay but is never reached, because each child cancels itself on its first run.
     */
    private final int attentionIntervalSeconds = 15;
    private final int giftIntervalSeconds = 30;
    private final int lotteryIntervalSeconds = 30;

    /**
     * The attention child is scheduled only when this is false, and it posts its message only
     * while its own copy is still false.
     */
    private boolean attentionEnabled = false;
    private boolean giftEnabled = false;  // 是否添加礼物定时任务
    /**
     * 0 is the default, so an instance built with the no-argument constructor would run the
     * attention branch if run directly.
     */
    private int taskType = 0;


    public TimedMessageTask() {
        scheduler = Executors.newScheduledThreadPool(10);
    }

    public TimedMessageTask(int taskType) {
        scheduler = Executors.newScheduledThreadPool(10);
        this.taskType = taskType;
    }

    public TimedMessageTask(int taskType, boolean giftEnabled) {
        scheduler = Executors.newScheduledThreadPool(10);
        this.taskType = taskType;
        this.giftEnabled = giftEnabled;
    }

    /**
     * Posts LiveMsgEntity(1003, 2) only when attentionEnabled is false, and cancels its future in
     * both cases.
     */
    private void sendAttention() {
        LogUtils.log("sendAttention");

        if (!attentionEnabled) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LiveMsgEntity(1003, 2));
            attentionFuture.cancel(true);
        } else {
            attentionFuture.cancel(true);
        }
    }

    /**
     * Posts LiveMsgEntity(1002, 3) and cancels only when giftEnabled is true. start always creates
     * the gift child with giftEnabled set.
     */
    private void sendGift() {
        LogUtils.log("sendGift");

        if (giftEnabled) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LiveMsgEntity(1002, 3));
            giftFuture.cancel(true);
        }
    }

    /**
     * 发送抽奖提示
     */
    private void sendLotteryCue() {
        LogUtils.log("sendLotteryCue");

        // The cue is recorded in PrefsCache before the event is posted.
        PrefsCache.getInstance().saveLotteryCue();

        org.greenrobot.eventbus.EventBus.getDefault().post(new LotteryCueEvent());

        lotteryFuture.cancel(true);
    }

    private void setAttentionEnabled(boolean attentionEnabled) {
        this.attentionEnabled = attentionEnabled;
    }

    /**
     * Cancels only the lottery future and leaves the scheduler running.
     */
    public void cancelLottery() {
        if (lotteryFuture != null) {
            lotteryFuture.cancel(true);
        }
    }

    /**
     * Futures already cancelled are skipped. Clearing the child references inside the scheduler
     * check means a second call only repeats the future checks.
     */
    public void cancelAll() {
        if (giftFuture != null && !giftFuture.isCancelled()) {
            giftFuture.cancel(true);
        }

        if (attentionFuture != null && !attentionFuture.isCancelled()) {
            attentionFuture.cancel(true);
        }

        if (lotteryFuture != null && !lotteryFuture.isCancelled()) {
            lotteryFuture.cancel(true);
        }

        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
            giftTask = null;
            attentionTask = null;
            lotteryTask = null;
        }
    }

    /**
     * Acts only after start has scheduled the attention child. It sets the child's flag and
     * cancels its future, so no attention message follows this call, whatever the argument.
     */
    public void updateAttention(boolean isAttention) {
        if (attentionTask != null && attentionFuture != null) {
            attentionTask.setAttentionEnabled(isAttention);

            attentionFuture.cancel(true);

        }
    }

    /**
     * Needs a scheduler that is still non-null, so it must be called before cancelAll. For
     * example, start(false, true, true) with no lottery cue due schedules attention at 15 seconds
     * and gift and lottery at 30.
     */
    public void start(boolean attentionEnabled, boolean giftEnabled, boolean lotteryEnabled) {
        this.attentionEnabled = attentionEnabled;
        this.giftEnabled = giftEnabled;

        // 关注任务
        if (!attentionEnabled) {
            attentionTask = new TimedMessageTask(0);
            attentionFuture = scheduler.scheduleAtFixedRate(attentionTask, attentionIntervalSeconds, attentionIntervalSeconds, TimeUnit.SECONDS);
            attentionTask.attentionFuture = attentionFuture;
        }

        // 礼物任务
        if (giftEnabled) {
            giftTask = new TimedMessageTask(1, giftEnabled);
            giftFuture = scheduler.scheduleAtFixedRate(giftTask, giftIntervalSeconds, giftIntervalSeconds, TimeUnit.SECONDS);
            giftTask.giftFuture = giftFuture;
        }

        if (lotteryEnabled) {
            // 抽奖任务
            if (!PrefsCache.getInstance().isLotteryCueDue()) {
                lotteryTask = new TimedMessageTask(2);
                lotteryFuture = scheduler.scheduleAtFixedRate(lotteryTask, lotteryIntervalSeconds, lotteryIntervalSeconds, TimeUnit.SECONDS);
                lotteryTask.lotteryFuture = lotteryFuture;
            }
        }
    }

    @Override
    public void run() {
        // Any taskType other than 0, 1 or 2 does nothing.
        switch (taskType) {
            case 0:
                sendAttention();
                break;
            case 1:
                sendGift();
                break;
            case 2:
                sendLotteryCue();
                break;
            default:
                break;
        }
    }
}

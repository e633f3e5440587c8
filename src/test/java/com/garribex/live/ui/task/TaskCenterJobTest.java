/*
 * Drives the task center two ways against the test backend. The first test calls
 * TaskCenterPresenter directly, with a stub view that writes each answer into seen, and compares
 * the whole log with one expected string. In that test each presenter call runs asynchronously, so
 * every call is followed by waitFor with the log size it must reach before the next call goes out.
 * Both tests also open TaskCenterActivity as a Screen and check its shown texts, the first opening
 * MIntegralActivity as well. The second test clicks through the sign dialog and checks that the
 * shown award equals what the backend's wealth table holds for the user.
 */
package com.garribex.live.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.task.presenter.TaskCenterPresenter;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.task.activity.TaskCenterActivity;
import com.garribex.live.ui.home.signin.entity.SignInfo;
import com.garribex.live.ui.task.entity.TaskCenterEntity;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** The task center: a done task's points are taken once; an open task's (an unpaid first recharge) are refused; the screen lists both time-limited tasks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaskCenterJobTest {
    /**
     * The log shared by the stub view and waitFor: each setLoading(false) adds "answered" and each
     * loaded center adds one line. Its size is what waitFor counts, so the expected sizes passed
     * below follow every entry.
     */
    private final List<String> seen = new ArrayList<>();

    @Test
    public void doneTaskPaysItsPointsOnceAndAnOpenOneNone() throws Exception {
        FreshApp.start();
        Backend.seed();
        String user = Backend.signedIn("任务");
        // With the phone set, the first load shows t-phone with status 2, and the reload shows
        // status 3 after its reward has been paid.
        Backend.record(user).put("phone", "13700000000");
        TaskCenterPresenter presenter = new TaskCenterPresenter(new TaskCenterPresenter.TaskCenterView() {
            public void showTaskCenter(TaskCenterEntity center) {
                StringBuilder line = new StringBuilder(center.getUserInfo().getIntegral() + ":");
                // Builds, for example, "0: t-shop=1 t-sign=1 t-phone=2 t-invite=1 t-recharge=1":
                // the integral first, then each task's id and status in list order, so the
                // assertion also pins the order of the list.
                for (TaskCenterEntity.UserTaskBean task : center.getUserTaskList()) line.append(' ').append(task.getId()).append('=').append(task.getStatus());
                seen.add(line.toString());
            }
            public void showSignInfo(SignInfo signInfo) { }
            public void setPresenter(BasePresenter p) { }
            // Only the loading-off call is logged, so each answered request adds exactly one
            // "answered".
            public void setLoading(boolean loading) { if (!loading) seen.add("answered"); }
            public <D> LifecycleTransformer<D> getLifecycleProvider() { return null; }
        });
        presenter.loadTaskCenter();
        // Targets: 2 after the load ("answered" plus the center line), then one more per claim (3,
        // 4, 5), and 7 after the reload, matching the seven entries of the expected log.
        waitFor(2);
        presenter.claimTaskReward("t-phone");
        waitFor(3);
        // A second claim on the same task must pay nothing: the reload shows 10 points, not 20.
        presenter.claimTaskReward("t-phone");
        waitFor(4);
        // t-recharge keeps status 1 in both loads, so its claim is answered but adds no points.
        presenter.claimTaskReward("t-recharge");
        waitFor(5);
        presenter.loadTaskCenter();
        waitFor(7);

        assertEquals("[answered, 0: t-shop=1 t-sign=1 t-phone=2 t-invite=1 t-recharge=1, answered, answered, answered, answered, 10: t-shop=1 t-sign=1 t-phone=3 t-invite=1 t-recharge=1]", seen.toString());
        // The backend's own integral agrees with the reloaded center: 0 plus the single t-phone
        // payment of 10.
        assertEquals(10, Backend.record(user).get("integral"));
        // Opened with no extras; the check needs only both time-limited task titles to be among
        // the shown texts.
        Screen screen = Screen.open(TaskCenterActivity.class, null);
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList("taskTitle: 绑定手机", "taskTitle: 首次充值")));
        // the points records, opened by intent with the user's points
        screen = Screen.open(com.garribex.live.ui.task.activity.MIntegralActivity.class, new android.content.Intent().putExtra("integral", 10));
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList("tv_score: 10", "scoreCountTextView: +10", "scoreTitleTextView: 绑定手机")));
    }

    @Test
    public void theDailySignTaskSignsByACardAndPaysItsAward() throws Exception {
        FreshApp.start();
        Backend.seed();
        String user = Backend.signedIn("签到");
        Screen screen = Screen.open(TaskCenterActivity.class, null);
        screen.settle(1000);
        // the daily tasks' second row is the sign task: 立即领取 opens the cards, 立即签到 turns them, a card's tap draws the award
        screen.click("task_btn#2");
        screen.settle(1000);
        screen.click("btn_dlg_sign");
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList("tv_sign_integral: 5", "tv_sign_integral: 100")));
        // The award shown after the card tap must equal the wealth the backend stored for this
        // user, so the drawn award and the stored one are the same.
        screen.click("tv_sign_integral#1");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_sign_award: M豆 x" + Backend.table("wealth").get(user)));
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList("taskTitle: 每日签到", "task_btn: 已完成")));
    }

    /**
     * Pumps the main looper in 100 ms steps with 50 ms real sleeps between, so that background
     * replies can post back. It stops once seen holds count entries or after 100 rounds (about 5 s
     * of sleep). It never fails on timeout and leaves that to the assertions.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 100 && seen.size() < count; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}

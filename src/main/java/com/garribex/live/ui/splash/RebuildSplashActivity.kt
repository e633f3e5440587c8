/*
 * Shows a splash screen whose content depends on a server response: the presenter fetches data,
 * then onSplashLoaded either hands off to SplashActivity, plays one live stream, or shows a
 * horizontal pager of up to nine user video cards. In the card pager, the page listener on
 * PagerLayoutManager calls setupVideoPage and releaseVideo, which point the shared videoView and
 * seekBar fields at the current page's views. A self-reposting progressUpdater on handler copies
 * playback position into the seek bar. onPause, onResume and onDestroy act on whichever videoView
 * is current, and onDestroy stops the updater and releases both players.
 */
package com.garribex.live.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garribex.lib.utils.DensityUtils
import com.garribex.lib.utils.ToastUtils
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.session.PrefsCache
import com.garribex.live.adapter3.UserCardAdapter
import com.garribex.live.presenter.LiveVideoPresenter
import com.garribex.live.presenter.PlayerController
import com.garribex.live.service.ConfigService
import com.garribex.live.ui.live.activity.LiveRoomActivity
import com.garribex.live.ui.live.view.ItemClickListener
import com.garribex.live.ui.live.view.PagerLayoutManager
import com.garribex.live.ui.splash.entity.ReSplashEntity
import com.garribex.live.utils.CallStarter
import com.garribex.live.utils.ResModelCallback2
import com.galreren.live.R
import com.tencent.liteav.entity.SocialListEntity
import com.tencent.liteav.login.UserModel
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils

import kotlinx.android.synthetic.main.activity_splash.*

import xyz.doikki.videoplayer.player.VideoView

/**
 * 启动引导页
 */
class RebuildSplashActivity : KotBaseActivity(), SplashPresenter.SplashView {

    /**
     * Points at the video view of the page now shown; setupVideoPage replaces it on each page
     * change, so lifecycle calls reach only that page.
     */
    private var videoView: VideoView? = null
    private var seekBar: SeekBar? = null
    private lateinit var presenter: SplashPresenter
    private var livePlayer: LiveVideoPresenter? = null
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the activity;
     * it only schedules progressUpdater.
     */
    private val handler = Handler()
    /**
     * Holds at most nine entries once showChatPages runs; its size is the total in the page
     * counter and the modulo base for the initial scroll.
     */
    var userList: List<ReSplashEntity.UserInfoListBean> = ArrayList()
        private set

    override fun getLayoutId() = R.layout.activity_splash

    override fun initView() {
        tv_skip.setOnClickListener { close() }
        // Built before any data arrives; showLivePage plays into it only if it is non-null.
        livePlayer = LiveVideoPresenter(this, tx_videoView, live_room_progress_rel)
    }

    override fun isStatusBarTranslucent() = true

    //请求数据
    override fun initData() {
        presenter = SplashPresenter(this)
        setPresenter(presenter)
        // The result arrives later through onSplashLoaded or onSplashFailed.
        presenter.loadSplashData()
    }

    override fun onSplashLoaded(detail: ReSplashEntity) {
        // Any other type, or a LIVE_STREAM or LANGUAGE_CHAT with a null or empty list, leaves the
        // screen as is, with nothing shown and no navigation.
        when (detail.type) {
            "NOT" -> close()
            "LIVE_STREAM" -> {
                val data = detail.userInfoList
                data?.takeIf { it.isNotEmpty() }?.let { showLivePage(it) }
            }
            //视频聊天
            "LANGUAGE_CHAT" -> {
                val list = detail.userInfoList
                list?.takeIf { it.isNotEmpty() }?.let { showChatPages(it) }
            }
        }
    }

    override fun onSplashFailed() = close()

    //移除计时任务
    override fun onDestroy() {
        PermissionUtils.closePermissionDialog()
        super.onDestroy()
        livePlayer?.apply {
            setCallback(null)
            release()
        }
        // Stops the 100 ms loop; without this the runnable keeps reposting itself after the
        // activity is gone.
        handler.removeCallbacks(progressUpdater)
        videoView?.release() // 销毁播放器
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.apply {
            // A duration of 0 is taken as not yet prepared, so playback starts over with the bar
            // reset; otherwise it resumes where onPause left it.
            if (duration == 0L) {
                seekBar?.progress = 0
                start()
            } else {
                resume()
            }
        }
    }

    private fun showChatPages(items: List<ReSplashEntity.UserInfoListBean>) {
        if(items.isEmpty()){
            finish()
            return
        }
        val chatLayout = findViewById<FrameLayout>(R.id.layout_splash_chat)
        chatLayout.visibility = View.VISIBLE
        // Only the first nine users are kept; for example 12 items give a userList of 9 and a
        // counter ending in /9.
        val adapter = if (items.size > 9) {
            userList = items.subList(0, 9)
            UserCardAdapter(getHostContext(), userList)
        } else {
            userList = items
            UserCardAdapter(getHostContext(), userList)
        }
        adapter.setOnItemClickListener(object : UserCardAdapter.OnItemClickListener {
            override fun onItemClick(item: ReSplashEntity.UserInfoListBean) {
                val users = ArrayList<UserModel>().apply {
                    add(UserModel().apply {
                        userId = item.userId.toString()
                        userName = item.nickname
                        gender = item.gender
                        age = item.age
                        userAvatar = item.faceUrl
                    })
                }
                // The returned social list is not read; success only gates starting the call, and
                // the activity finishes once CallStarter reports ready.
                ConfigService.fetchSocialList(item.userId.toString(), object : ResModelCallback2<List<SocialListEntity>>() {
                    override fun onSuccess(data: List<SocialListEntity>?) {
                        CallStarter(this@RebuildSplashActivity).startCallWithPermission(users, PrefsCache.getInstance().findTrtvEntity(), false, "HOME", object : CallStarter.ReadyCallback {
                            override fun onReady() = finish()
                        })
                    }

                    override fun onError(t: Throwable) {
                        ToastUtils.showFail2(t.message)
                    }
                })
            }
        })
        val layoutManager = PagerLayoutManager(this, RecyclerView.HORIZONTAL)
        findViewById<RecyclerView>(R.id.rv_splash).layoutManager = layoutManager
        if (userList.isNotEmpty()) {
            // 从中间位置开始并对齐到第一项，便于双向循环滑动
            val currentPos = Int.MAX_VALUE / 2
            // Example: Int.MAX_VALUE / 2 is 1073741823; with 4 users the remainder is 3, so the
            // pager starts at 1073741820, a multiple of 4.
            findViewById<RecyclerView>(R.id.rv_splash).scrollToPosition(currentPos - currentPos % userList.size)
        }
        findViewById<RecyclerView>(R.id.rv_splash).adapter = adapter
        layoutManager.setPageListener(object : ItemClickListener {
            override fun onViewToggled(isBottom: Boolean, position: Int, itemView: View) {
                releaseVideo(itemView)
            }


            override fun onViewClick(itemView: View) {
                // A click is always treated as the first page: the video is set up with position 0
                // and the counter shows 1/total whichever card was tapped.
                setupVideoPage(0, itemView)
                val realPosition = 0
                val total = userList.size
                findViewById<TextView>(R.id.tv_video_num).text = String.format("%s/%s", realPosition + 1, total)
            }

            override fun onViewChanged(position: Int, rightSlide: Boolean, itemView: View) {
                // getRealPosition maps the large pager position back to an index into userList for
                // the counter, while setupVideoPage still receives the raw position.
                val realPosition = adapter.getRealPosition(position)
                val total = userList.size
                findViewById<TextView>(R.id.tv_video_num).text = String.format("%s/%s", realPosition + 1, total)
                setupVideoPage(position, itemView)
            }
        })
    }

    private fun showLivePage(entities: List<ReSplashEntity.UserInfoListBean>) {
        val liveLayout = findViewById<RelativeLayout>(R.id.layout_splash_live)
        liveLayout.visibility = View.VISIBLE
        if (entities.isNotEmpty()){
            entities[0].apply {
                // Only the first entry is used; its stream plays only if isPlayableUrl accepts the
                // URL, but the anchor button is wired either way.
                if (PlayerController.isPlayableUrl(this.playUrlShow)) {
                    livePlayer?.let { player ->
                        player.switchPlayerView(true)
                        player.playLive(this.playUrlShow, false)
                    }
                }
                //直播按钮
                btn_anchor_live.setOnClickListener {
                    // Opens the live room for this entry's user and finishes the splash, so Back
                    // does not return here.
                    LiveRoomActivity.launchAudienceWithPlay(getHostContext(), this.userId.toString(), this.faceUrl, null, null, null,"HOME")
                    finish()
                }
            }

        }

    }

    //***************video分页

    // 进度更新定时器
    private val progressUpdater = object : Runnable {
        override fun run() {
            videoView?.run {
                val pos = currentPosition
                val total = duration
                // Skips the update while duration is 0 to avoid dividing by zero; for example
                // 30000 ms of 60000 ms gives 50.
                if (total != 0L) {
                    val percent = (pos * 100 / total).toInt()
                    seekBar?.progress = percent
                }
            }
            // Reposts itself whether or not a video is bound; only removeCallbacks in releaseVideo
            // or onDestroy ends the loop.
            handler.postDelayed(this, 100)
        }
    }

    private fun setupVideoPage(position: Int, itemView: View?) {
        itemView?.let {
            videoView = it.findViewById(R.id.video_view)
            videoView?.setLooping(true)
            seekBar = it.findViewById(R.id.seek_bar)
            seekBar?.setPadding(0, DensityUtils.dp2px(applicationContext, 20f), 0, DensityUtils.dp2px(applicationContext, 5f))
            seekBar?.progress = 0
            // Starts the progress loop against the videoView and seekBar just bound above.
            handler.post(progressUpdater)


            seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    videoView?.let { player ->
                        val dragProgress = seekBar.progress
                        val duration = player.duration
                        // Maps the 0..100 bar back to milliseconds using Long arithmetic; for
                        // example 25 of 80000 ms seeks to 20000.
                        val seekPosition = (dragProgress * duration / 100)
                        player.seekTo(seekPosition)
                    }
                }
            })
            videoView?.start()
        }
    }

    /**
     * Releases the player inside the page leaving view and stops the progress loop, but videoView
     * and seekBar keep pointing at it until the next setupVideoPage.
     */
    private fun releaseVideo(itemView: View?) {
        itemView?.let {
            val player: VideoView = it.findViewById(R.id.video_view)
            handler.removeCallbacks(progressUpdater)
            player.release()
        }
    }

    /**
     * Shared exit for the skip button, the NOT type and a failed load: opens SplashActivity and
     * finishes this screen.
     */
    private fun close() {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras; all content comes from the server request made in
            // initData.
            context.startActivity(Intent(context, RebuildSplashActivity::class.java))
        }
    }
}

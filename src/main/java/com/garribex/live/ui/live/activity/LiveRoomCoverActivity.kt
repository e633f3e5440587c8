/*
 * Lets the user set up a live room's cover video, anchor label and title, and save them. initData
 * asks LiveInfoPresenter for the saved settings; showLiveInfo fills the screen from them, starts
 * the cover preview and then asks AnchorLabelPresenter for the label list, which arrives in
 * showAnchorLabels. Picking a video from VideoAlbumActivity marks it as new; on save, a new video
 * is first uploaded through FileUploader and only then are the settings submitted.
 * onActionSucceeded hands the saved values back to the caller as the activity result.
 */
package com.garribex.live.ui.live.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View

import butterknife.ButterKnife
import butterknife.OnTextChanged

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garribex.lib.base.permissions.PermissionsChecker
import com.garribex.lib.utils.StringUtils
import com.garribex.lib.utils.ToastUtils
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.config.AppConfig
import com.garribex.live.session.UserSession
import com.garribex.live.adapter4.AnchorLabelAdapter
import com.garribex.live.presenter.AnchorLabelPresenter
import com.garribex.live.presenter.LiveInfoPresenter
import com.garribex.live.ui.live.entity.AnchorLabel
import com.garribex.live.ui.live.entity.LiveInfoEntity
import com.garribex.live.utils.upload.FileUploader
import com.garribex.live.utils.upload.UploadCallback
import com.garribex.live.videoeditor.ui.VideoAlbumActivity
import com.galreren.live.R.id
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.event.EventReceiveCallOrVideo

import java.io.File

import kotlinx.android.synthetic.main.activity_live_room_cover.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xyz.doikki.videoplayer.player.VideoView

/**
 * desc: 设置直播封面Activity
 */
class LiveRoomCoverActivity : KotBaseActivity(), AnchorLabelPresenter.AnchorLabelView, LiveInfoPresenter.LiveInfoView{
    /**
     * hasNewVideo is set when a video comes back from the album and cleared only after a save
     * succeeds. newVideoUploaded lets a retried save skip a second upload.
     */
    private var hasNewVideo = false
    private var newVideoUploaded = false
    /**
     * Holds either the saved cover address loaded from the server, the path of a newly picked
     * video, or, after an upload, the returned file key.
     */
    private var coverVideoUrl: String? = null //视频封面Url
    /**
     * Only used to play a newly picked video; the saved cover is played from coverVideoUrl
     * instead.
     */
    private var coverVideoUri: String? = null //视频封面Uri
    private var coverVideoFile: File? = null
    private var anchorLabel: String? = null //主播标签
    private lateinit var anchorLabelAdapter: AnchorLabelAdapter
    private lateinit var liveRoomCoverPresenter : LiveInfoPresenter
    /**
     * The adapter is built on this same list, so it is filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val labelList = ArrayList<AnchorLabel>()
    private lateinit var anchorPresenter: AnchorLabelPresenter

    companion object Starter {
        /**
         * @param context 上下文
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LiveRoomCoverActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = com.galreren.live.R.layout.activity_live_room_cover

    /**
     * Labels are not requested here: showLiveInfo loads them after anchorLabel is known, so the
     * saved label can be marked as selected.
     */
    override fun initData() {
        liveRoomCoverPresenter = LiveInfoPresenter(this)
        liveRoomCoverPresenter.loadLiveInfo(UserSession.getInstance().userId2)
        anchorPresenter = AnchorLabelPresenter(this)
                
    }

    override fun initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        ButterKnife.bind(this)

        iv_top_back.setOnClickListener {
            finish()
        }
        tv_top_save.setOnClickListener {
            if (coverVideoUrl.isNullOrEmpty()) {
                ToastUtils.showFail("请上传直播间封面")
                return@setOnClickListener
            }

            if (StringUtils.isBlank(tv_notice.text.toString())) {
                ToastUtils.showFail("请输入直播间标题")
                return@setOnClickListener
            }

            // A save after a failed submit, with the upload already done, goes straight to
            // saveLiveRoomInfo and sends the stored file key.
            if (!hasNewVideo || newVideoUploaded) { //未选择新视频
                saveLiveRoomInfo()
                return@setOnClickListener
            }

            //上传视频封面
            uploadCoverVideo()

        }
        layout_video_root.setOnClickListener {
            openVideoAlbum()
        }

        //初始化主播标签适配器
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.SPACE_AROUND
        recyclerview_label.layoutManager = flexboxLayoutManager
        // Passed to the adapter unchanged.
        val label = intent.getStringExtra("key_intent_data_1")

        anchorLabelAdapter = AnchorLabelAdapter(labelList, label)
        recyclerview_label.adapter = anchorLabelAdapter
        // Keeps a single selection: every item is cleared before the tapped one is marked, and the
        // label preview shows the chosen text.
        anchorLabelAdapter.setOnItemClickListener { _, _, position ->
            run {
                for (bean in labelList) {
                    bean.isSelect = false
                }
                labelList[position].isSelect = true
                anchorLabel = labelList[position].label
                tv_anchor_label.visibility = View.VISIBLE
                tv_anchor_label.text = anchorLabel
                anchorLabelAdapter.notifyDataSetChanged()
            }
        }

    }

    private fun openVideoAlbum(){
        // The album opens only when the permission call returns false; otherwise nothing opens on
        // this tap.
        PermissionsChecker.requestPermissionsIfLacking(this, Manifest.permission.WRITE_EXTERNAL_STORAGE).apply {
            if (!this)  {
                val intent = Intent(this@LiveRoomCoverActivity, VideoAlbumActivity::class.java)
                startActivityForResult(intent, 1234)
            }
        }
    }


    /**
     * The play icon is shown only when a cover address exists; onResume hides it again.
     */
    private fun pauseCoverVideo(){
        video_live_room_cover?.pause()
        if (!coverVideoUrl.isNullOrEmpty()) {
            //显示播放图标
            iv_live_room_video_play?.visibility = View.VISIBLE
        }
    }

    private fun playCoverVideo(){
        video_live_room_cover.visibility = View.VISIBLE
        // Any earlier playback is released first, so a later pick from the album replaces the
        // running video.
        video_live_room_cover.release()
        //开启循环播放
        video_live_room_cover.setLooping(true)

        // A newly picked video plays from its local uri; otherwise the saved cover address is
        // used.
        if (hasNewVideo) {
            video_live_room_cover.setUrl(coverVideoUri)
        } else if (coverVideoUrl != null) {
            // An address without "http" is treated as a storage key and prefixed with the qiniu
            // domain, e.g. "a.mp4" becomes AppConfig.getQiniuDomain() + "a.mp4"; full addresses are
            // played as they are.
            if (!coverVideoUrl!!.contains("http")) {
                video_live_room_cover.setUrl(AppConfig.getQiniuDomain() + coverVideoUrl)
            } else {
                video_live_room_cover.setUrl(coverVideoUrl)
            }
        }

        video_live_room_cover.start()

        //以下设置封面视频比例
        video_live_room_cover.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
    }

    @OnTextChanged(value = [id.create_game_live_name_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun afterTextChanged(s: Editable) {
        //输入内容变化后触发
        tv_notice.text = s.toString().trim()
        // The counter shows the trimmed length, e.g. "  live " gives "4".
        tv_live_room_title.text = getString(R.string.live_room_title_hint, ""+s.toString().trim { it <= ' ' }.length)
    }

    //上传封面视频，成功后保存直播间信息
    private fun uploadCoverVideo(){
        // After a pick, coverVideoUrl is the selected file's path, so it is wrapped in a File for
        // upload.
        coverVideoUrl?.let {   coverVideoFile  =  File(it) }

        coverVideoFile?.let {
            setLoading(true)

            // The upload runs asynchronously and the loading state stays on until one of the
            // callbacks runs.
            FileUploader.getInstance().uploadFileAsyncWithExt(coverVideoFile, UserSession.getInstance().qiniuToken.token, "mp4", object :UploadCallback{
                override fun onFailure(errorCode: String, message: String) {
                    ToastUtils.showFail("上传失败")
                    setLoading(false)
                }

                override fun onSuccess(fileKey: String) {
                    setLoading(false)
                    //保存上传后的封面视频地址
                    coverVideoUrl = fileKey
                    // Stored before saving so that, if the submit fails, the next save does not
                    // upload again.
                    newVideoUploaded = true
                    saveLiveRoomInfo()
                }

            })
        }

    }


    /**保存封面视频， 直播间标签， 直播间标题
     */
    private fun saveLiveRoomInfo(){
        // The video is sent only when a new one was chosen; otherwise null is passed, so an
        // unchanged cover is not submitted again.
        val coverVideoUrl = if (hasNewVideo) {
                            coverVideoUrl
                         } else {
                             null
                         }
        val liveLabel = anchorLabel
        val noticeStr = if (StringUtils.isNotBlank(tv_notice.text.toString())) {
            tv_notice.text.toString()
        } else {
            ""
        }
        liveRoomCoverPresenter.submitLiveSettings(coverVideoUrl,liveLabel, noticeStr, UserSession.getInstance().userId2)

    }

    override fun onDestroy() {
        super.onDestroy()

        // Safe-call because the view may already be gone when the activity is destroyed.
        video_live_room_cover?.release()

        EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread, so the preview can be paused and the play icon changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventReceiveCallOrVideo?) {
        pauseCoverVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseCoverVideo()
    }

    override fun onResume() {
        super.onResume()

        // Hides the play icon that pauseCoverVideo may have shown.
        video_live_room_cover?.resume()
        iv_live_room_video_play?.visibility = View.GONE


    }

    override fun showAnchorLabels(data: List<AnchorLabel>?) {
        if (data != null) {

            // Only entries whose label equals the current anchorLabel are marked; a null
            // anchorLabel matches only a null label.
            for (label in data.withIndex()) {
               if (TextUtils.equals(label.value.label, anchorLabel)) {
                   data[label.index].isSelect = true}
            }

            labelList.addAll(data)
            anchorLabelAdapter.notifyDataSetChanged()
        }

    }

    override fun showLabelsError() {
    }

    override fun showLiveInfo(data: LiveInfoEntity?) {
        if (data != null) {
            anchorLabel = data.anchorLabel

            // A cover still under review is preferred, e.g. auditAnchorCoverVideo "" and
            // anchorCoverVideo "x.mp4" gives "x.mp4", which playCoverVideo prefixes with the qiniu
            // domain.
            coverVideoUrl = if (!(data.auditAnchorCoverVideo.isNullOrEmpty())) {
                data.auditAnchorCoverVideo
            }else {
                data.anchorCoverVideo
            }

            if (!coverVideoUrl.isNullOrEmpty()) {


                playCoverVideo()
            }

            tv_anchor_label.text = data.anchorLabel
            // The label and the overlays below are shown only when a cover exists, so an empty
            // preview shows no text.
            if (!data.anchorLabel.isNullOrEmpty()  && StringUtils.isNotBlank(coverVideoUrl)) {
                tv_anchor_label.visibility = View.VISIBLE
            } else {
                tv_anchor_label.visibility = View.INVISIBLE
            }

            if (!data.anchorNotice.isNullOrEmpty()){
                val noticeStr = data.anchorNotice
                create_game_live_name_edit.setText(noticeStr)
                create_game_live_name_edit.setSelection(noticeStr.length)
            }

            tv_notice.text = data.anchorNotice

            tv_notice.visibility = if (StringUtils.isNotBlank(this.coverVideoUrl)) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            iv_bottom_shade.visibility = if (StringUtils.isNotBlank(this.coverVideoUrl)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        }
        tv_nickName.text = UserSession.getInstance().userInfo.nickname
        tv_nickName.visibility = if (StringUtils.isNotBlank(this.coverVideoUrl)) {
            View.VISIBLE
        }else {
            View.INVISIBLE
        }
        // Called even when data is null, so the label list still loads.
        anchorPresenter.loadAnchorLabels()

    }

    override fun onActionSucceeded(anchorCoverVideo: String?) {
        //保存成功
        if (hasNewVideo) {
            ToastUtils.showSuccess("保存成功，待审核中")
        } else {
            ToastUtils.showSuccess("保存成功")
        }
        // Cleared so that a later save without a new pick sends no video.
        hasNewVideo = false
        val intent = Intent()
        // After an upload this is the returned file key; without a new video it is the address
        // loaded in showLiveInfo. The activity does not finish here.
        intent.putExtra("SELECT_VIDEO", coverVideoUrl)
        intent.putExtra("SELECT_LABEL", anchorLabel)
        intent.putExtra("SELECT_TITLE", tv_notice.text.toString())
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onActionFailed() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // 1234 is the request code used in openVideoAlbum.
        if (requestCode == 1234) {
            if (data != null) {
                hasNewVideo = true
                // Reset so that the new file is uploaded on the next save, even if an earlier
                // video was already uploaded.
                newVideoUploaded = false
                coverVideoUrl = data.getStringExtra("SELECT_VIDEO")
                coverVideoUri = data.getStringExtra("SELECT_VIDEO_URI")

                tv_nickName.visibility = View.VISIBLE
                tv_notice.visibility = View.VISIBLE
                iv_bottom_shade.visibility = View.VISIBLE
                if (!anchorLabel.isNullOrEmpty()) {
                    tv_anchor_label.visibility = View.VISIBLE
                }

                playCoverVideo()
            }
        }
    }

}

/*
 * Shows the signed-in user's social profile and lets them edit it: avatar, four photos, one short
 * video, birthday, city, signature, list-type attributes and hobby tags. SocialUserPresenter loads
 * the profile into showSocialUserInfo, which fills the views and URL fields and then builds the
 * birthday and city pickers. Edits arrive through picker callbacks, image uploads and
 * onActivityResult, and each one sets hasChanges. Saving reads the current view texts and URL
 * fields into a map and passes it to presenter.updateUserInfo, whose result comes back to
 * showUpdateResult. A newly picked video is uploaded first, and the profile is saved whether that
 * upload succeeds or fails.
 */
package com.garribex.live.ui.user.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.garribex.lib.base.permissions.PermissionsChecker
import com.garribex.lib.utils.DateUtils
import com.garribex.lib.utils.ToastUtils
import com.garribex.lib.utils.logger.LogUtils
import com.garribex.live.LiveApplication
import com.garribex.live.adapter.BaseListAdapter
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.database.CityDao
import com.garribex.live.session.UserSession
import com.garribex.live.ui.config.entity.QnTokenEntity
import com.garribex.live.ui.live.activity.PreviewVideoActivity
import com.garribex.live.ui.mine.entity.FileUploadEntity
import com.garribex.live.ui.user.entity.CityEntity
import com.garribex.live.ui.user.entity.ModifyInterestEntity
import com.garribex.live.ui.user.entity.ModifyInterestListEntity
import com.garribex.live.ui.user.entity.SocialUserInfoEntity
import com.garribex.live.ui.user.login.SocialUserPresenter
import com.garribex.live.ui.user.realname.RealNameInfoHolder
import com.garribex.lib.utils.DensityUtils
import com.garribex.live.utils.ImageCropper
import com.garribex.live.utils.ResModelCallback2
import com.garribex.live.utils.upload.FileUploader
import com.garribex.live.utils.upload.UploadCallback
import com.garribex.live.videoeditor.ui.VideoAlbumActivity
import com.garribex.live.widget.ClickThrottleListener
import com.garribex.live.widget.QiniuDraweeView
import com.garribex.live.widget.bottomdialog.CityPickerDialog
import com.garribex.live.widget.dialog.CommonDialog
import com.garribex.live.widget.dialog.DatePickerDialog
import com.garribex.live.widget.dialog.MineGreetDeleteDialog
import com.garribex.live.widget.dialog.UploadExampleDialog
import com.galreren.live.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DisposableSubscriber
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Acts as the SocialUserView for its own presenter and as the shared click handler for every
 * tappable view, dispatching by view id in onClick.
 */
class UserEditActivity : KotBaseActivity(), SocialUserPresenter.SocialUserView, OnClickListener {

    /**
     * File name passed to ImageCropper.pickImage for every image pick, whether for the avatar or a
     * photo slot.
     */
    private val avatarFileName = "headImage.jpg"
    /**
     * Uri of the last picked image; uploadImage turns it into a file path right after it is set.
     */
    private var selectedImageUri: Uri? = null
    /**
     * Content URI of a video picked from the album, used only to preview that local video before
     * it has been uploaded.
     */
    private var selectedVideoUri: String? = null

    /**
     * Holds a local file path after an album pick, a remote URL after loading or a successful
     * upload, and an empty string after a delete; an empty or null value means no video.
     */
    private var videoPath: String? = null
    private var videoFile: File? = null
    /**
     * Marks that the video changed and must be sent on save: set by a successful upload and by a
     * delete, and cleared in showUpdateResult; when false, saveUserInfo leaves both video keys
     * out.
     */
    private var isVideoUploaded: Boolean = false

    /**
     * Current avatar and photo-slot values; an empty string means the slot is empty, and
     * saveUserInfo joins the four photo fields in slot order.
     */
    private var faceUrl = ""
    private var photo1Url = ""
    private var photo2Url = ""
    private var photo3Url = ""
    private var photo4Url = ""

    /**
     * Province and city used to preselect the city picker, taken from the loaded location and
     * replaced by setCity.
     */
    private var province = ""
    private var city = ""
    /**
     * Passed to SignatureActivity, and replaced by the auditAudioIntroduce extra that the
     * signature screen returns.
     */
    private var audioIntroduce: String? = null

    private lateinit var presenter: SocialUserPresenter

    private var birthdayPicker: com.garribex.live.widget.dialog.DatePickerDialog? = null
    private var areaPicker: CityPickerDialog? = null
    /**
     * Controls whether back() asks to save; showSocialUserInfo clears it after loading because its
     * own showImage and setVideo calls set it.
     */
    private var hasChanges = false

    /**
     * True once an album video is picked and not yet handled by a save; the save button uploads
     * only while this is true.
     */
    private var isVideoSelected = false
    /**
     * The six fixed hobby categories parsed from hobbiesJson; the adapter shows this same list
     * object, and saveUserInfo serializes it.
     */
    private lateinit var hobbyList: List<ModifyInterestEntity>
    private lateinit var hobbyAdapter: HobbyAdapter

    /** 用户数据 */
    private var userInfo: SocialUserInfoEntity? = null
    /**
     * Defines each category's name, an empty tag list and its normal and selected colors; loaded
     * hobbies are merged into these entries by name.
     */
    private val hobbiesJson = "[\n" +
            "    {\n" +
            "        \"name\":\"运动\",\n" +
            "        \"list\":[],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#78BB92\",\n" +
            "        \"selectBgColor\":\"#E9F7EE\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"美食\",\n" +
            "        \"list\":[],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#F27E6D\",\n" +
            "        \"selectBgColor\":\"#FFE4E0\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"音乐\",\n" +
            "        \"list\":[],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#AB8FE5\",\n" +
            "        \"selectBgColor\":\"#F1EAFF\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"旅行\",\n" +
            "        \"list\":[],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#8BBDEB\",\n" +
            "        \"selectBgColor\":\"#DAEDFF\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"电影\",\n" +
            "        \"list\":[],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#F5A622\",\n" +
            "        \"selectBgColor\":\"#FFEED2\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"书籍\",\n" +
            "        \"list\":[],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#CBA48A\",\n" +
            "        \"selectBgColor\":\"#F5E8DF\"\n" +
            "    }\n" +
            "]"

    override fun getLayoutId(): Int = R.layout.activity_user_edit_snow

    /**
     * Profile loading starts here, and the result comes back asynchronously through
     * showSocialUserInfo.
     */
    override fun initData() {
        presenter = SocialUserPresenter(this)
        setPresenter(presenter)

        // 加载用户资料
        presenter.loadSocialUserInfo(UserSession.getInstance().userId2)
    }

    /**
     * Sets the hobby list in place before any profile arrives, since showSocialUserInfo and
     * saveUserInfo both read the lateinit hobbyList.
     */
    override fun initView() {
        setTopTitle("编辑资料")
        setTopButton("保存", object : OnClickListener {
            override fun onClick(v: View?) {
                // Goes through the upload only when a video exists and was newly picked; an empty
                // path or an already uploaded video saves at once, and uploadVideoFile saves once
                // its upload ends.
                if (videoPath.isNullOrEmpty()) {
                    saveUserInfo(false)
                } else {
                    if (!isVideoSelected) {
                        saveUserInfo(false)
                    } else {
                        uploadVideoFile()
                    }
                }
            }
        })

        // fastjson builds one ModifyInterestEntity per JSON object, so the list always starts with
        // six categories whose tag lists are empty.
        hobbyList = JSON.parseArray(hobbiesJson, ModifyInterestEntity::class.java)
        findViewById<RecyclerView>(R.id.rv_hobbies).layoutManager = LinearLayoutManager(hostContext)
        hobbyAdapter = HobbyAdapter(hostContext, hobbyList)
        findViewById<RecyclerView>(R.id.rv_hobbies).adapter = hobbyAdapter

        // Every tappable view routes to this activity's onClick through a ClickThrottleListener
        // wrapper.
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener(ClickThrottleListener(this))
        findViewById<QiniuDraweeView>(R.id.iv_user_head1).setOnClickListener(ClickThrottleListener(this))
        findViewById<QiniuDraweeView>(R.id.iv_user_head2).setOnClickListener(ClickThrottleListener(this))
        findViewById<QiniuDraweeView>(R.id.iv_user_head3).setOnClickListener(ClickThrottleListener(this))
        findViewById<QiniuDraweeView>(R.id.iv_user_head4).setOnClickListener(ClickThrottleListener(this))
        findViewById<QiniuDraweeView>(R.id.iv_user_head5).setOnClickListener(ClickThrottleListener(this))
        findViewById<ImageView>(R.id.iv_delete1).setOnClickListener(ClickThrottleListener(this))
        findViewById<ImageView>(R.id.iv_delete2).setOnClickListener(ClickThrottleListener(this))
        findViewById<ImageView>(R.id.iv_delete3).setOnClickListener(ClickThrottleListener(this))
        findViewById<ImageView>(R.id.iv_delete4).setOnClickListener(ClickThrottleListener(this))
        findViewById<ImageView>(R.id.iv_delete5).setOnClickListener(ClickThrottleListener(this))
        findViewById<LinearLayout>(R.id.layout_user_name).setOnClickListener(ClickThrottleListener(this))
        findViewById<LinearLayout>(R.id.layout_user_birthday).setOnClickListener(ClickThrottleListener(this))
        findViewById<LinearLayout>(R.id.layout_user_signature).setOnClickListener(ClickThrottleListener(this))
        findViewById<LinearLayout>(R.id.layout_user_city).setOnClickListener(ClickThrottleListener(this))
        findViewById<TextView>(R.id.tv_user_professional).setOnClickListener(ClickThrottleListener(this))
        findViewById<TextView>(R.id.tv_user_education).setOnClickListener(ClickThrottleListener(this))
        findViewById<TextView>(R.id.tv_user_income).setOnClickListener(ClickThrottleListener(this))
        findViewById<TextView>(R.id.tv_user_height).setOnClickListener(ClickThrottleListener(this))
        findViewById<TextView>(R.id.tv_user_weight).setOnClickListener(ClickThrottleListener(this))
        findViewById<TextView>(R.id.tv_user_figure).setOnClickListener(ClickThrottleListener(this))
        findViewById<TextView>(R.id.tv_user_nature).setOnClickListener(ClickThrottleListener(this))
        findViewById<TextView>(R.id.tv_user_emotion).setOnClickListener(ClickThrottleListener(this))
        findViewById<TextView>(R.id.tv_user_appointment).setOnClickListener(ClickThrottleListener(this))

    }



    /**
     * 预览/选择视频
     */
    private fun previewVideo() {
        // With no video, checks storage permission and opens the album with request code 1234 only
        // when requestPermissionsIfLacking returns false; the pick comes back in onActivityResult.
        if (videoPath.isNullOrEmpty()) {
            // 检查存储权限
            if (!PermissionsChecker.requestPermissionsIfLacking(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val intent = Intent(this, VideoAlbumActivity::class.java)
                startActivityForResult(intent, 1234)
            }
        } else {
            if (isVideoSelected) {
                // A freshly picked video is previewed from its local URI, and nothing opens if
                // that URI is missing.
                if (!selectedVideoUri.isNullOrEmpty()) {
                    PreviewVideoActivity.launchWithUri(this, selectedVideoUri!!)
                }
            } else {
                // A loaded or uploaded video is previewed from its remote URL.
                PreviewVideoActivity.launchWithUrl(this, videoPath!!, true)
            }
        }
    }

    /**
     * On confirm, only local state changes: the slot shows empty and the save sends empty video
     * fields.
     */
    private fun confirmDeleteVideo() {
        MineGreetDeleteDialog(
            this,
            "确认删除短视频？"
        ).also { dialog ->
            dialog.setListener(object : MineGreetDeleteDialog.DeleteListener {
                override fun onConfirm() {
                    setVideo("", false)
                    // Marks the video as changed so saveUserInfo sends empty auditVideo and
                    // shortVideo; clearing isVideoSelected keeps the save button from trying to
                    // upload.
                    isVideoUploaded = true
                    isVideoSelected = false
                    ToastUtils.showSuccess2("删除成功,等待保存后自动生效")
                }
            })
            dialog.show()
        }
    }

    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private fun twoDigits(n: Int): String {
        return if (n < 10) {
            "0$n"
        } else {
            n.toString()
        }
    }

    private fun setTextIfNotNull(textView: TextView, text: String?) {
        if (text != null) {
            textView.text = text
        }
    }

    /**
     * Must run after the birthday text is set, since it seeds the picker from it; with no birthday
     * it opens at 1990-01-01.
     */
    private fun initBirthdayPicker() {
        var year = 1990
        var month = 1
        var day = 1
        val birthDay = findViewById<TextView>(R.id.tv_user_birthday).text.toString()
        // The default-value placeholder counts as no birthday, so "1995-07-23" gives year 1995,
        // month 7 and day 23, while the placeholder keeps the defaults.
        if (birthDay.isNotEmpty() && birthDay != getString(R.string.common_default_value)) {
            val birthDayDate = DateUtils.parseDate("yyyy-MM-dd", birthDay)
            year = DateUtils.formatDate("yyyy", birthDayDate).toInt()
            month = DateUtils.formatDate("MM", birthDayDate).toInt()
            day = DateUtils.formatDate("dd", birthDayDate).toInt()
            findViewById<TextView>(R.id.tv_user_constellation).text = DateUtils.getZodiac(month, day)
        } else {
            findViewById<TextView>(R.id.tv_user_constellation).text = getString(R.string.common_default_value)
        }

        // Until this runs, the birthdayPicker field is null, and tapping the birthday row does
        // nothing.
        birthdayPicker = object : DatePickerDialog(
            this,
            year,
            month,
            day,
            true,
            1970,
            R.string.select_birthday_title
        ) {
            // A confirmed date updates the birthday and zodiac texts and marks a change; a cancel
            // only dismisses the dialog.
            override fun onDateSelected(confirmed: Boolean, year: Int, month: Int, day: Int) {
                if (confirmed) {
                    setBirthday(year, month, day)
                    hasChanges = true
                } else {
                    if (birthdayPicker != null) {
                        birthdayPicker?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Kept in a field so the subscriber object outlives loadCities.
     */
    private var cityObserver: DisposableSubscriber<List<CityEntity>>? = null
    /**
     * Reads the city tree off the main thread and builds the area picker on the main thread; until
     * it succeeds, areaPicker is null and tapping the city row does nothing.
     */
    private fun loadCities() {
        cityObserver = object : DisposableSubscriber<List<CityEntity>>() {
            override fun onComplete() {

            }

            override fun onNext(items: List<CityEntity>) {
                // An empty tree and a load error both show the same province error toast and leave
                // no picker.
                if (items.isEmpty()) {
                    ToastUtils.showFail2(R.string.str_province_error_tip)
                } else {
                    // Preselects the current province and city; a confirmed choice updates the
                    // city text and marks a change, and a cancel leaves everything as is.
                    areaPicker = object : CityPickerDialog(
                        this@UserEditActivity,
                        items,
                        -1,
                        province,
                        city
                    ) {
                        override fun onResult(isSelect: Boolean, province: String, city: String) {
                            if (!isSelect) {
                                return
                            }
                            setCity(province, city)
                            hasChanges = true
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                LogUtils.error(e.message)
                ToastUtils.showFail2(R.string.str_province_error_tip)
            }
        }

        CityDao().loadCityTree()
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(cityObserver)
    }

    /**
     * slot is the photo slot passed on to setPhotoUrl, with 0 for the avatar and 1 to 4 for the
     * photos. Pick errors are ignored.
     */
    private fun chooseImage(slot: Int) {
        ImageCropper.getInstance().pickImage(hostContext, avatarFileName).subscribe(object : Observer<Uri> {
            override fun onSubscribe(d: Disposable) {

            }
            override fun onNext(uri: Uri) {
                selectedImageUri = uri
                uploadImage(slot)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Loading is on for the whole upload and is turned off on every path, including when the Uri
     * cannot be resolved to a file.
     */
    private fun uploadImage(slot: Int) {
        setLoading(true)
        // 上传图片
        val inputPath = selectedImageUri?.let { com.garribex.live.utils.UriFileUtils.getFileFromUri(it, hostContext)?.path }
        if (inputPath != null) {
            // The uploaded file name becomes the slot's value through setPhotoUrl, which also
            // redraws the slot and sets hasChanges; an error shows its message and leaves the slot
            // as it was.
            FileUploader.getInstance().compressAndUpload(
                File(inputPath),
                object : ResModelCallback2<FileUploadEntity>() {
                    override fun onSuccess(fileUploadEntity: FileUploadEntity) {
                        setLoading(false)
                        setPhotoUrl(slot, fileUploadEntity.fileName)
                    }

                    override fun onError(e: Throwable?) {
                        setLoading(false)
                        ToastUtils.showFail2(e?.message)
                    }
                }
            )
        } else {
            setLoading(false)
        }
    }

    /**
     * Shows the local file as the thumbnail; nothing is uploaded until the user saves.
     */
    private fun onVideoAdded() {
        setVideo(videoPath, true)
        ToastUtils.showSuccess2("添加成功,等待保存后上传审核")
    }

    /**
     * The dialog's upload button always picks the avatar, slot 0.
     */
    private fun showUploadExample() {
        val dialog = UploadExampleDialog(this)
        dialog.setOnUploadClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                chooseImage(0)
            }
        })
        dialog.show()
    }

    /**
     * 上传视频，成功或失败后都保存资料
     */
    private fun uploadVideoFile() {
        // Uses the current videoPath, which at this point is the local path from the album pick;
        // if there is no path and no earlier file, no upload or save happens.
        if (videoPath != null) {
            videoFile = File(videoPath!!)
        }
        if (videoFile != null) {
            setLoading(true)
            // Uploads with the Qiniu token from the session and an "mp4" extension.
            val qnTokenEntity: QnTokenEntity = UserSession.getInstance().qiniuToken
            FileUploader.getInstance().uploadFileAsyncWithExt(
                videoFile,
                qnTokenEntity.token,
                "mp4",
                object : UploadCallback {
                    // On success, videoPath becomes the returned remote URL, and isVideoUploaded
                    // makes saveUserInfo send it as auditVideo.
                    override fun onSuccess(imgUrl: String) {
                        setLoading(false)
                        isVideoUploaded = true
                        videoPath = imgUrl
                        saveUserInfo(false)
                    }

                    // On failure the profile is still saved, but without video keys, and
                    // isVideoSelected stays true, so showUpdateResult keeps the change pending.
                    override fun onFailure(key: String, message: String) {
                        ToastUtils.showFail2("上传失败")
                        setLoading(false)
                        isVideoUploaded = false
                        saveUserInfo(false)
                    }
                })

        }
    }

    /**
     * Clearing isVideoSelected means the next save button press saves without uploading.
     */
    override fun onUpdateFailed() {
        isVideoSelected = false
    }

    /**
     * Fills every field from the loaded profile, then builds the birthday and city pickers, and
     * finally clears hasChanges, because showImage and setVideo set it while filling.
     */
    override fun showSocialUserInfo(data: SocialUserInfoEntity) {
        userInfo = data
        //昵称
        findViewById<TextView>(R.id.tv_user_name).text = data.nickname

        faceUrl = data.faceUrl
        findViewById<QiniuDraweeView>(R.id.iv_main_head).setUserImageUrl(faceUrl)
        findViewById<TextView>(R.id.tv_user_sex).text = if (UserSession.isFemaleGender(data.gender)) "女" else "男"

        val birthday = data.birthday
        // Empty birthday, signature and location values are shown as placeholder strings;
        // saveUserInfo leaves out the signature placeholder but sends the birthday and city texts
        // as shown.
        findViewById<TextView>(R.id.tv_user_birthday).text = if (birthday.isNullOrEmpty()) getString(R.string.common_default_value) else birthday

        val signature: String? = data.signature
        findViewById<TextView>(R.id.tv_user_signature).text = if (signature.isNullOrEmpty()) getString(R.string.mine3_edit_no_signature) else signature

        // A signature audio still under review is preferred over the approved one.
        audioIntroduce = if (!data.auditAudioIntroduce.isNullOrEmpty()) {
            data.auditAudioIntroduce
        } else {
            data.audioIntroduce
        }

        // 城市
        val location = data.location
        findViewById<TextView>(R.id.tv_user_city).text = if (location.isNullOrEmpty()) getString(R.string.common_default_location) else location
        // The first part of the split becomes the province and the second, if there is one, the
        // city; if the text does not split, the whole location is the province and city keeps its
        // previous value.
        if (location != null) {
            val locationArray = location.split("\\t")
            province = locationArray[0]
            if (locationArray.size > 1) {
                city = locationArray[1]
            }
        }

        // 照片
        val photos = data.photos
        // Only the first four comma-separated entries are used; with "a,,c," slots 1 to 3 get "a",
        // "" and "c", and the empty slot shows the placeholder with its delete button hidden.
        if (!photos.isNullOrEmpty()) {
            val result = photos.split(",")
            for (index in result.indices) {
                if (index == 0) {
                    photo1Url = result[index]
                    showImage(result[index], findViewById(R.id.iv_user_head1), findViewById(R.id.iv_delete1))
                } else if (index == 1) {
                    photo2Url = result[index]
                    showImage(result[index], findViewById(R.id.iv_user_head2), findViewById(R.id.iv_delete2))
                } else if (index == 2) {
                    photo3Url = result[index]
                    showImage(result[index], findViewById(R.id.iv_user_head3), findViewById(R.id.iv_delete3))
                } else if (index == 3) {
                    photo4Url = result[index]
                    showImage(result[index], findViewById(R.id.iv_user_head4), findViewById(R.id.iv_delete4))
                }
            }
        }

        //视频，优先使用审核视频
        val video = if (!data.auditVideo.isNullOrEmpty()) {
            data.auditVideo
        } else {
            data.shortVideo
        }
        // A video under review is preferred over the approved one, and it is shown as a remote
        // video, not a local file.
        setVideo(video, false)

        // Null fields leave the layout's default text in place, and those defaults are what
        // saveUserInfo would send.
        setTextIfNotNull(findViewById(R.id.tv_user_professional), data.occupation)
        setTextIfNotNull(findViewById(R.id.tv_user_education), data.education)
        setTextIfNotNull(findViewById(R.id.tv_user_income), data.annualIncome)
        setTextIfNotNull(findViewById(R.id.tv_user_height), data.stature)
        setTextIfNotNull(findViewById(R.id.tv_user_weight), data.weight)
        setTextIfNotNull(findViewById(R.id.tv_user_figure), data.figure)
        setTextIfNotNull(findViewById(R.id.tv_user_nature), data.disposition)
        setTextIfNotNull(findViewById(R.id.tv_user_emotion), data.affectiveState)
        setTextIfNotNull(findViewById(R.id.tv_user_appointment), data.engagement)

        // Merges the server's hobbies into the fixed categories by name: a matching category's
        // tags are replaced, unknown names are dropped, and categories with no match keep empty
        // lists.
        if (data.hobbies != null) {
            val array = JSON.parseArray(
                data.hobbies, ModifyInterestEntity::class.java,
            )
            //设置兴趣爱好列表
            for (entity in hobbyList) {
                for (next in array) {
                    if (next.name == entity.name) {
                        entity.list.clear()
                        entity.list.addAll(next.list)
                        break
                    }
                }
            }
            hobbyAdapter.notifyDataSetChanged()
        }

        // Built only after the birthday text is set, because the picker takes its starting date
        // from that text.
        initBirthdayPicker()

        //加载城市数据
        loadCities()
        hasChanges = false
    }


    /**
     * imgNo must be 0 to 4: 0 is the avatar with no delete button, 1 to 4 are photo slots, and any
     * other value leaves ivFace null so the !! throws.
     */
    fun setPhotoUrl(imgNo: Int, imgUrl: String) {
        var ivFace: QiniuDraweeView? = null
        var ivDelete: ImageView? = null
        when (imgNo) {
            0 -> {
                faceUrl = imgUrl
                ivFace = findViewById(R.id.iv_main_head)
            }
            1 -> {
                photo1Url = imgUrl
                ivFace = findViewById(R.id.iv_user_head1)
                ivDelete = findViewById(R.id.iv_delete1)
            }
            2 -> {
                photo2Url = imgUrl
                ivFace = findViewById(R.id.iv_user_head2)
                ivDelete = findViewById(R.id.iv_delete2)
            }
            3 -> {
                photo3Url = imgUrl
                ivFace = findViewById(R.id.iv_user_head3)
                ivDelete = findViewById(R.id.iv_delete3)
            }
            4 -> {
                photo4Url = imgUrl
                ivFace = findViewById(R.id.iv_user_head4)
                ivDelete = findViewById(R.id.iv_delete4)
            }
        }
        showImage(imgUrl, ivFace!!, ivDelete)
    }

    /**
     * An empty URL shows the placeholder cover and hides the delete button; any call, including
     * the ones made while loading, sets hasChanges.
     */
    fun showImage(imgUrl: String, ivFace: QiniuDraweeView, ivDelete: ImageView?) {
        ivFace.setUserImageUrl(imgUrl)
        ivDelete?.visibility = if (imgUrl.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (imgUrl.isEmpty()) {
            ivFace.setActualImageResource(R.mipmap.anchor_record_live_cover_ico)
        }
        hasChanges = true
    }

    /**
     * isFromAlbum chooses how the thumbnail loads: from the local path for a pick, or through
     * setVideoPic2 for a remote URL.
     */
    fun setVideo(imgUrl: String?, isFromAlbum: Boolean) {
        videoPath = imgUrl
        if (isFromAlbum) {
            findViewById<QiniuDraweeView>(R.id.iv_user_head5).setImageFromFile(videoPath)
        } else {
            findViewById<QiniuDraweeView>(R.id.iv_user_head5).setVideoPic2(imgUrl)
        }
        val ivDelete = findViewById<ImageView>(R.id.iv_delete5)
        if (ivDelete != null) {
            ivDelete.visibility = if (!imgUrl.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        val playIcon = findViewById<ImageView>(R.id.iv_video_play)
        if (playIcon != null) {
            playIcon.visibility = if (!imgUrl.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // An empty or null URL shows the placeholder and drops the local file, so a later
        // uploadVideoFile rebuilds it from videoPath.
        if (imgUrl.isNullOrEmpty()) {
            findViewById<QiniuDraweeView>(R.id.iv_user_head5).setImageResource(R.mipmap.live_record_analysis_ico)
            videoFile = null
        }
        hasChanges = true
    }

    /**
     * 保存用户资料
     */
    fun saveUserInfo(isClose: Boolean) {
        // Builds the full update from fields and on-screen texts, so what is displayed is what
        // gets saved; the presenter reports back through showUpdateResult, or onUpdateFailed on
        // failure.
        val param = HashMap<String, String>()

        param["authFaceUrl"] = faceUrl // 认证头像和头像一致
        param["faceUrl"] = faceUrl

        // Always sends four slots with a trailing comma; with only slots 1 and 3 set, the value is
        // "a,,c,,", and loading it back keeps the empty slots in place.
        param["photos"] = "$photo1Url,$photo2Url,$photo3Url,$photo4Url,"

        //视频有改动时提交视频地址
        if (isVideoUploaded) {
            // A non-empty path is the uploaded remote URL and goes to auditVideo; an empty path
            // after a delete clears both video fields.
            if (!videoPath.isNullOrEmpty()) {
                param["auditVideo"] = videoPath!!
            } else {
                // 删除视频
                param["auditVideo"] = ""
                param["shortVideo"] = ""
            }
        }
        //生日
        param["birthday"] = findViewById<TextView>(R.id.tv_user_birthday).text.toString()
        //个性签名
        val signature = findViewById<TextView>(R.id.tv_user_signature)
        // The no-signature placeholder is left out, so the signature key is missing rather than
        // set to that text.
        if (signature.text.toString() != resources.getString(R.string.mine3_edit_no_signature)){
            param["signature"] = signature.text.toString()
        }
        //城市
        param["area"] = findViewById<TextView>(R.id.tv_user_city).text.toString()

        // List-type fields are sent as the text shown, which may be the layout's default text when
        // nothing was ever set.
        param["occupation"] = findViewById<TextView>(R.id.tv_user_professional).text.toString()

        param["education"] = findViewById<TextView>(R.id.tv_user_education).text.toString()

        param["annualIncome"] = findViewById<TextView>(R.id.tv_user_income).text.toString()

        param["stature"] = findViewById<TextView>(R.id.tv_user_height).text.toString()

        param["weight"] = findViewById<TextView>(R.id.tv_user_weight).text.toString()

        param["figure"] = findViewById<TextView>(R.id.tv_user_figure).text.toString()

        param["disposition"] = findViewById<TextView>(R.id.tv_user_nature).text.toString()

        param["affectiveState"] = findViewById<TextView>(R.id.tv_user_emotion).text.toString()

        // Only the exact text "不接受" maps to "0"; every other value, the default text included,
        // maps to "1".
        param["engagement"] =
            if (findViewById<TextView>(R.id.tv_user_appointment).text.toString() == "不接受") "0" else "1"

        // Sends all six categories, including empty ones, with their color fields.
        param["hobbies"] = JSON.toJSONString(hobbyList)

        presenter.updateUserInfo(param, isClose)
    }

    /**
     * Formats the date as yyyy-MM-dd, so (1995, 7, 3) becomes "1995-07-03", and updates the zodiac
     * from the same month and day.
     */
    fun setBirthday(year: Int, month: Int, day: Int) {
        findViewById<TextView>(R.id.tv_user_birthday).text = "$year-${twoDigits(month)}-${twoDigits(day)}"
        findViewById<TextView>(R.id.tv_user_constellation).text = DateUtils.getZodiac(month, day)
    }

    fun setCity(province: String, city: String) {
        this.province = province
        this.city = city
        // When the province is the default-location string, it is shown alone; otherwise the text
        // is "province city" with one space, and this text is what saveUserInfo sends as area.
        findViewById<TextView>(R.id.tv_user_city).text = if (province == getString(R.string.common_default_location)){
            province
        }else {
            "$province $city"
        }
    }

    /**
     * With unsaved changes, the dialog either saves and then closes through showUpdateResult, or
     * closes without saving.
     */
    override fun back() {
        if (hasChanges) {
            CommonDialog(hostContext)
                .setTitleText("保存")
                .setContentText("有修改信息未保存，是否保存？")
                .setDefineListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        // This path calls saveUserInfo directly, without the video upload step
                        // that the save button takes.
                        saveUserInfo(true)
                    }
                })
                .setCancelListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        finish()
                    }
                })
                .setShowCancelButton(true)
                .show()
        } else {
            finish()
        }
    }

    /**
     * All change flags are reset only on a successful save, except that a picked video whose upload
     * failed stays pending. The "pending review" message is shown only when a newly picked video
     * was part of this save.
     */
    override fun showUpdateResult(isClose: Boolean) {
        // Example: a picked video whose upload failed leaves isVideoSelected true and
        // isVideoUploaded false, so the change stays pending and hasChanges stays true.
        val videoPending = isVideoSelected && !isVideoUploaded
        if (isVideoSelected && isVideoUploaded) {
            ToastUtils.showSuccess2("保存成功，待审核中")
        } else {
            ToastUtils.showSuccess2("保存成功")
        }
        isVideoSelected = videoPending
        isVideoUploaded = false
        hasChanges = videoPending
        if (isClose){
            finish()
        }
    }

    /**
     * The three accepted result codes cover normal returns and permission results; a null Intent
     * is ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK || resultCode == PermissionsChecker.PERMISSIONS_DENIED || resultCode == PermissionsChecker.PERMISSIONS_GRANTED) {
            var textView: TextView? = null
            // List-screen request codes only choose the target TextView here, and the shared
            // "data" extra is written to it below.
            if (data != null) {
                if (requestCode == UserEditListActivity.STATUS_OCCUPATION) {
                    textView = findViewById(R.id.tv_user_professional)
                } else if (requestCode == UserEditListActivity.STATUS_EDUCATION) {
                    textView = findViewById(R.id.tv_user_education)
                } else if (requestCode == UserEditListActivity.STATUS_ANNUAL_INCOME) {
                    textView = findViewById(R.id.tv_user_income)
                } else if (requestCode == UserEditListActivity.STATUS_STATURE) {
                    textView = findViewById(R.id.tv_user_height)
                } else if (requestCode == UserEditListActivity.STATUS_WEIGHT) {
                    textView = findViewById(R.id.tv_user_weight)
                } else if (requestCode == UserEditListActivity.STATUS_FIGURE) {
                    textView = findViewById(R.id.tv_user_figure)
                } else if (requestCode == UserEditListActivity.STATUS_DISPOSITION) {
                    textView = findViewById(R.id.tv_user_nature)
                } else if (requestCode == UserEditListActivity.STATUS_AFFECTIVE_STATE) {
                    textView = findViewById(R.id.tv_user_emotion)
                } else if (requestCode == UserEditListActivity.STATUS_ENGAGEMENT) {
                    textView = findViewById(R.id.tv_user_appointment)
                } else if (requestCode == UserEditNameActivity.REQUEST_CODE) {
                    findViewById<TextView>(R.id.tv_user_name).text = data.getStringExtra("nickname")
                } else if (requestCode == 4) {
                    findViewById<TextView>(R.id.tv_user_signature).text = data.getStringExtra("signature")
                    audioIntroduce = data.getStringExtra("auditAudioIntroduce")
                } else if (requestCode == PermissionsChecker.REQUEST_CODE) {
                    if (resultCode == PermissionsChecker.PERMISSIONS_DENIED) {
                        ToastUtils.showFail2(R.string.str_alert_exceed_max_length_input)
                    }
                } else if (requestCode == UserEditHobbiesActivity.getRequestCode()) {
                    // Replaces the tags of the category with the same name; a returned name that
                    // matches no category changes nothing.
                    val modifyInterestEntity = data.getSerializableExtra("data") as ModifyInterestEntity
                    for (entity in hobbyList) {
                        if (modifyInterestEntity.name == entity.name) {
                            entity.list.clear()
                            entity.list.addAll(modifyInterestEntity.list)
                            break
                        }
                    }
                    hobbyAdapter.notifyDataSetChanged()
                } else if (requestCode == 1234) {
                    isVideoSelected = true
                    videoPath = data.getStringExtra("SELECT_VIDEO")
                    selectedVideoUri = data.getStringExtra("SELECT_VIDEO_URI")
                    onVideoAdded()
                }
                if (textView != null) {
                    textView.text = data.getStringExtra("data")
                }
                // Any other handled result, including permission results, counts as a change.
                if (requestCode != UserEditNameActivity.REQUEST_CODE && requestCode != 4) {
                    hasChanges = true
                }
            }
        }
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Photo taps pick and upload a replacement, delete taps clear a slot locally, and row taps
     * open the matching editor or picker.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_edit -> showUploadExample()
            R.id.iv_user_head1 -> chooseImage(1)
            R.id.iv_user_head2 -> chooseImage(2)
            R.id.iv_user_head3 -> chooseImage(3)
            R.id.iv_user_head4 -> chooseImage(4)
            R.id.iv_user_head5 -> previewVideo()
            R.id.iv_delete1 -> setPhotoUrl(1, "")
            R.id.iv_delete2 -> setPhotoUrl(2, "")
            R.id.iv_delete3 -> setPhotoUrl(3, "")
            R.id.iv_delete4 -> setPhotoUrl(4, "")
            R.id.iv_delete5 -> confirmDeleteVideo()
            R.id.layout_user_name -> UserEditNameActivity.start(
                this,
                findViewById<TextView>(R.id.tv_user_name).text.toString()
            )
            // The pickers exist only after loading finishes, so taps before then do nothing.
            R.id.layout_user_birthday -> {
                if (birthdayPicker != null){
                    birthdayPicker!!.show()
                }
            }
            R.id.layout_user_signature -> SignatureActivity.start(
                this,
                findViewById<TextView>(R.id.tv_user_signature).text.toString(),
                audioIntroduce
            )
            R.id.layout_user_city -> {
                if (areaPicker != null){
                    areaPicker!!.show()
                }
            }
            R.id.tv_user_professional -> UserEditListActivity.start(
                this,
                UserEditListActivity.STATUS_OCCUPATION,
                findViewById<TextView>(R.id.tv_user_professional).text.toString()
            )
            R.id.tv_user_education -> UserEditListActivity.start(
                this,
                UserEditListActivity.STATUS_EDUCATION,
                findViewById<TextView>(R.id.tv_user_education).text.toString()
            )
            R.id.tv_user_income -> UserEditListActivity.start(
                this,
                UserEditListActivity.STATUS_ANNUAL_INCOME,
                findViewById<TextView>(R.id.tv_user_income).text.toString()
            )
            R.id.tv_user_height -> UserEditListActivity.start(
                this,
                UserEditListActivity.STATUS_STATURE,
                findViewById<TextView>(R.id.tv_user_height).text.toString()
            )
            R.id.tv_user_weight -> UserEditListActivity.start(
                this,
                UserEditListActivity.STATUS_WEIGHT,
                findViewById<TextView>(R.id.tv_user_weight).text.toString()
            )
            R.id.tv_user_figure -> UserEditListActivity.start(
                this,
                UserEditListActivity.STATUS_FIGURE,
                findViewById<TextView>(R.id.tv_user_figure).text.toString()
            )
            R.id.tv_user_nature -> UserEditListActivity.start(
                this,
                UserEditListActivity.STATUS_DISPOSITION,
                findViewById<TextView>(R.id.tv_user_nature).text.toString()
            )
            R.id.tv_user_emotion -> UserEditListActivity.start(
                this,
                UserEditListActivity.STATUS_AFFECTIVE_STATE,
                findViewById<TextView>(R.id.tv_user_emotion).text.toString()
            )
            R.id.tv_user_appointment -> UserEditListActivity.start(
                this,
                UserEditListActivity.STATUS_ENGAGEMENT,
                findViewById<TextView>(R.id.tv_user_appointment).text.toString()
            )
        }
    }

    /**
     * Posts the session's real-name info on EventBus and drops the picker references.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().post(RealNameInfoHolder(UserSession.getInstance().userRealInfo))
        areaPicker = null
        birthdayPicker = null

    }

    /**
     * Each row is one hobby category: a label that opens the category editor, and a tag flow of
     * its chosen tags.
     */
    class HobbyAdapter : BaseListAdapter<ModifyInterestEntity>{
        constructor(context: Context, dataList: List<ModifyInterestEntity>) : super(context, dataList) {

        }
        override fun getLayoutId(position: Int): Int {
            return R.layout.adapter_modify_interests_snow
        }
        override fun bindItem(itemView: View, data: ModifyInterestEntity, position: Int) {
            itemView.findViewById<TextView>(R.id.tvLabel).text = data.name
            // Tapping a category opens its editor. The result comes back to the activity's
            // onActivityResult with UserEditHobbiesActivity.getRequestCode().
            itemView.findViewById<LinearLayout>(R.id.item_rl_item).setOnClickListener(HobbyClickListener(itemView, this, data))

            // Tags are always drawn in the category's selected colors.
            itemView.findViewById<TagFlowLayout>(R.id.flowlayout).adapter = HobbyTagAdapter(data, data.list, itemView, this, data)
        }
        /**
         * Builds a rounded rectangle with 25dp corners, converted to pixels through the
         * application context.
         */
        fun createBackground(fillColor: Int, strokeColor: Int, strokeWidth: Int): GradientDrawable {
            val gd = GradientDrawable()
            gd.setColor(fillColor)
            gd.setStroke(strokeWidth, strokeColor)
            gd.cornerRadius = DensityUtils.dp2px(LiveApplication.getInstance(), 25f).toFloat() // 设置圆角半径
            gd.shape = GradientDrawable.RECTANGLE

            return gd
        }
        class HobbyClickListener: OnClickListener {
            private lateinit var itemView: View
            private lateinit var adapter: HobbyAdapter
            private lateinit var entity: ModifyInterestEntity
            constructor(itemView: View, adapter: HobbyAdapter, entity: ModifyInterestEntity) : super() {
                this.itemView = itemView
                this.adapter = adapter
                this.entity = entity
            }
            /**
             * Casts the adapter's context to Activity, so the adapter must be built with an
             * Activity context such as hostContext.
             */
            override fun onClick(v: View?) {
                UserEditHobbiesActivity.start(adapter.mContext as Activity, entity)
            }
        }

        /**
         * Turns each chosen tag of a category into a TextView inflated from item_radio.
         */
        class HobbyTagAdapter: TagAdapter<ModifyInterestListEntity> {
            private lateinit var entity: ModifyInterestEntity
            private lateinit var view: View
            private lateinit var adapter: HobbyAdapter
            private lateinit var entity1: ModifyInterestEntity
            constructor(entity: ModifyInterestEntity, list: List<ModifyInterestListEntity>, view: View, adapter: HobbyAdapter, entity1: ModifyInterestEntity) : super(list) {
                this.entity = entity
                this.view = view
                this.adapter = adapter
                this.entity1 = entity1
            }
            override fun getView(parent: FlowLayout, position: Int, content: ModifyInterestListEntity): View {
                val tvLabel:TextView = LayoutInflater.from(adapter.mContext).inflate(R.layout.item_radio, parent, false) as TextView

                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse, so the category colors must be valid hex strings.
                val bg:GradientDrawable = adapter.createBackground(Color.parseColor(entity.selectBgColor), R.color.c_bbbbbb, 0)
                tvLabel.background = bg
                tvLabel.setTextColor(Color.parseColor(entity.selectTextColor))
                tvLabel.text = content.title
                return tvLabel
            }
        }
    }

    companion object {
        fun createBackground(fillColor: Int, strokeColor: Int, strokeWidth: Int): GradientDrawable {
            val gd = GradientDrawable()
            gd.setColor(fillColor)
            gd.setStroke(strokeWidth, strokeColor)
            gd.cornerRadius = DensityUtils.dp2px(LiveApplication.getInstance(), 25f).toFloat()
            gd.shape = GradientDrawable.RECTANGLE

            return gd
        }

        /**
         * Starts the activity with an empty intent; the profile to edit always comes from the
         * session's user id.
         */
        @JvmStatic fun launch(context: Context) {
            context.startActivity(Intent(context, UserEditActivity::class.java))
        }
    }

}

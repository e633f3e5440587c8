/*
 * Shows one community post: its author, its text, its like and comment counts, and either pictures
 * or a video preview. initData reads the post id from the launching intent, creates the list and
 * detail presenters, registers both, and asks the detail presenter to load. The result comes back
 * through onDetailLoaded, which fills the views and ends any pull-to-refresh. Pulling down reloads
 * the same id. Tapping the video converts the detail into a HomeCommunityItemEntity so the video
 * screen can open it.
 */
package com.garribex.live.ui.dynamic.activity

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.community.detail.CommunityDetailPresenter
import com.garribex.live.community.detail.CommunityPresenter
import com.garribex.live.community.pic.CommunityPicAdapter
import com.garribex.live.config.AppConfig
import com.garribex.live.session.UserSession
import com.garribex.live.ui.community.activity.HomepageActivity
import com.garribex.live.ui.community.entity.CommunityDetailEntity
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity
import com.garribex.live.ui.live.activity.VideoDyActivity
import com.garribex.lib.utils.DensityUtils
import com.garribex.live.utils.ImageUtils
import com.garribex.live.widget.QiniuDraweeView
import com.garribex.live.widget.UserHeadView
import com.galreren.live.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// 动态详情
class DynamicDetailActivity : KotBaseActivity(),
    CommunityPresenter.CommunityView,
    CommunityDetailPresenter.CommunityDetailView {

    override fun showPosts(dataList: MutableList<HomeCommunityItemEntity>?, isRefresh: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateLikeState(postId: String?, isLike: Boolean) {

    }

    override fun getLayoutId(): Int = R.layout.activity_dynamic_detail



    /**
     * Post type codes, compared as strings with data.type in onDetailLoaded. Any other value hides
     * the cover, the picture grid and the video area.
     */
    private val picType = "1"
    private val videoType = "2"
    private var presenter: CommunityPresenter? = null
    private var detailPresenter: CommunityDetailPresenter? = null
    /**
     * Set by parseDetailId. The refresh listener reads it at refresh time, so it must be set
     * before any refresh happens.
     */
    private lateinit var detailId: String

    override fun initData() {
        parseDetailId()

        // 初始化 Presenter
        presenter = CommunityPresenter(this)
        detailPresenter = CommunityDetailPresenter(this)
        setPresenter(presenter)
        setPresenter(detailPresenter)



        // Initial load. The result arrives in onDetailLoaded.
        detailPresenter?.loadDetail(detailId)
    }



    /**
     * A deep link must carry an id query parameter, and a plain launch must carry a detailId
     * extra; a missing value throws at !!. The extra is read only when the intent has no data URI,
     * because the let block returns a non-null Unit once its assignment succeeds.
     */
    private fun parseDetailId() {
        // 从 Intent 获取
        intent.data?.let { uri ->
            detailId = uri.getQueryParameter("id")!!
        } ?: run {
            detailId = intent.getStringExtra("detailId")!!
        }
    }


    override fun initView() {
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).apply {
            setOnRefreshListener {
                detailPresenter?.loadDetail(detailId)
            }
            setRefreshHeader(ClassicsHeader(hostContext))
            setRefreshFooter(ClassicsFooter(hostContext))
        }
    }

    /**
     * Copies the fields the video screen is given. Detail fields that are not assigned here, such
     * as picList, likeCount or faceUrl, are not carried over.
     */
    fun toHomeCommunityItem(data: CommunityDetailEntity): HomeCommunityItemEntity {
        return HomeCommunityItemEntity().apply {
            userId = data.userId
            nickname = data.nickname
            _id = data._id
            title = data.title
            type = data.type
            cover = data.cover
            coverWidth = data.coverWidth
            coverHeight = data.coverHeight
            video = data.video
            commentCount = data.commentCount
            createdTime = data.createdTime
            setIsAttention(data.getIsAttention())
            setIsLike(data.getIsLike())
            createdTime = data.createdTime

        }
    }

    override fun onDetailLoaded(detail: CommunityDetailEntity?) {

        // The refresh animation is stopped before the null check, so it also ends when detail is
        // null; in that case the views keep their previous contents.
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()
        detail?.let { data ->
            // 基本信息
            findViewById<TextView>(R.id.tv_top_title).text = data.nickname
            findViewById<TextView>(R.id.tv_user_name).text = data.nickname
            findViewById<UserHeadView>(R.id.iv_user_head).setUserImageUrl(data.faceUrl)
            findViewById<UserHeadView>(R.id.iv_user_head).setOnClickListener{
                HomepageActivity.start(hostContext, data.userId)
            }

            findViewById<TextView>(R.id.tv_dynamic_content).text = data.title
            // 关注状态
            findViewById<TextView>(R.id.tv_attention).apply {
                isSelected = data.isAttention()
                text = if (data.isAttention()) "已关注" else "关注"
                // The follow button is hidden on the viewer's own post.
                isGone = UserSession.isCurrentUser(data.userId)
            }

            // 时间和点赞
            findViewById<TextView>(R.id.tv_create_time).text = data.createdTime
            findViewById<ImageView>(R.id.iv_dynamic_like).isSelected = data.isZan
            findViewById<TextView>(R.id.tv_dynamic_like).text = data.likeCount
            findViewById<TextView>(R.id.tv_dynamic_comment).text = data.commentCount

            // 内容类型处理
            findViewById<ImageView>(R.id.iv_dynamic_cover).apply {
                // A picture post with an empty picList falls back to the single cover, and a
                // non-empty list uses the grid. A null picList makes size == 0 false and size != 0
                // true, so the grid is shown and the cover is hidden.
                isVisible = data.type.equals(picType) && data.picList?.size == 0
            }

            findViewById<RecyclerView>(R.id.rv_dynamic_pic).apply {
                isVisible = data.type.equals(picType) && data.picList?.size != 0
            }

            findViewById<RelativeLayout>(R.id.layout_dynamic_video).apply {
                isVisible = data.type.equals(videoType)
            }


            when (data.type) {
                picType -> {
                    if (data.picList?.size == 0){
                        // The cover path is relative and gets the Qiniu domain prepended. The
                        // corners are rounded by 8dp, converted to pixels for this screen.
                        ImageUtils
                            .loadRoundedImage(
                                hostContext,
                                AppConfig.getQiniuDomain() + data.cover,
                                findViewById(R.id.iv_dynamic_cover),
                                DensityUtils.dip2px(hostContext, 8f)
                            )
                    }else{
                        findViewById<RecyclerView>(R.id.rv_dynamic_pic).apply {
                            adapter = CommunityPicAdapter(hostContext, data._id, data.picList)
                        }
                    }

                }

                videoType -> {
                    // Passes the video URL to the view through setVideoPic. A tap opens
                    // VideoDyActivity with the converted item.
                    findViewById<QiniuDraweeView>(R.id.jcv_video_player).apply {
                        setVideoPic(data.video)
                        setOnClickListener {
                            VideoDyActivity.launch(hostContext, toHomeCommunityItem(data))
                        }
                    }
                }

                else -> {
                }
            }
        }
    }


    companion object {

    }
}

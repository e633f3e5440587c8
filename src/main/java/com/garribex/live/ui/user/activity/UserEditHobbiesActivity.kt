/*
 * Lets the user pick hobbies within one preset category and returns the picks to the calling
 * screen. A caller opens it through start with a ModifyInterestEntity, and initData parses the
 * built-in category table to find the category whose name matches. initData then copies the
 * caller's selections onto that category's items by title and shows them in a four-column grid.
 * Tapping a label flips its isSelected flag in place. saveHobbies collects the flagged items back
 * into the entity and returns it with RESULT_OK under the same "data" key.
 */
package com.garribex.live.ui.user.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.live.LiveApplication
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.ui.user.entity.ModifyInterestEntity
import com.garribex.live.ui.user.entity.ModifyInterestListEntity
import com.garribex.lib.utils.DensityUtils
import com.galreren.live.R
import kotlinx.android.synthetic.main.activity_edit_hobby.*

class UserEditHobbiesActivity : KotBaseActivity() {

    // The category received from the caller; saveHobbies overwrites its list and sends it back as
    // the result.
    lateinit var entity: ModifyInterestEntity

    // The preset category matched by name; its items are the ones the grid shows and mutates, so
    // their isSelected flags are the source of truth for saving.
    lateinit var hobbies: ModifyInterestEntity

    companion object {

        /**
         * The caller should compare this against the request code it gets back in onActivityResult
         * to recognise this screen's result.
         */
        fun getRequestCode(): Int {
            return 100
        }

        /**
         * Puts the entity under "data", the same key initData reads and saveHobbies writes, so the
         * round trip uses one key.
         */
        @JvmStatic
        fun start(activity: Activity, entity: ModifyInterestEntity) {
            val intent = Intent(activity, UserEditHobbiesActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("data", entity)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, getRequestCode())
        }

    }

    // Preset hobby categories with their labels and display colors
    private val interestJson = "[\n" +
            "    {\n" +
            "        \"name\":\"运动\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"跑步\"},\n" +
            "            {\"title\":\"球类\"},\n" +
            "            {\"title\":\"游泳\"},\n" +
            "            {\"title\":\"武术\"},\n" +
            "            {\"title\":\"爬山\"},\n" +
            "            {\"title\":\"滑冰\"},\n" +
            "            {\"title\":\"钓鱼\"},\n" +
            "            {\"title\":\"麻将\"},\n" +
            "            {\"title\":\"王者\"},\n" +
            "            {\"title\":\"吃鸡\"},\n" +
            "            {\"title\":\"健美操\"},\n" +
            "            {\"title\":\"自行车\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#78BB92\",\n" +
            "        \"selectBgColor\":\"#E9F7EE\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"美食\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"炒菜\"},\n" +
            "            {\"title\":\"凉菜\"},\n" +
            "            {\"title\":\"烧烤\"},\n" +
            "            {\"title\":\"炸串\"},\n" +
            "            {\"title\":\"卤味\"},\n" +
            "            {\"title\":\"速食\"},\n" +
            "            {\"title\":\"火锅\"},\n" +
            "            {\"title\":\"快餐\"},\n" +
            "            {\"title\": \"西餐\"},\n" +
            "            {\"title\":\"甜点\"},\n" +
            "            {\"title\":\"烘焙\"},\n" +
            "            {\"title\":\"沙拉\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#F27E6D\",\n" +
            "        \"selectBgColor\":\"#FFE4E0\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"音乐\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"说唱\"},\n" +
            "            {\"title\":\"古风\"},\n" +
            "            {\"title\":\"民谣\"},\n" +
            "            {\"title\":\"喊麦\"},\n" +
            "            {\"title\":\"影视\"},\n" +
            "            {\"title\":\"动漫\"},\n" +
            "            {\"title\":\"日语歌\"},\n" +
            "            {\"title\":\"英语歌\"},\n" +
            "            {\"title\":\"流行歌曲\"},\n" +
            "            {\"title\":\"原创曲目\"},\n" +
            "            {\"title\":\"网络曲目\"},\n" +
            "            {\"title\":\"经典曲目\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#AB8FE5\",\n" +
            "        \"selectBgColor\":\"#F1EAFF\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"旅行\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"国外游\"},\n" +
            "            {\"title\":\"国内游\"},\n" +
            "            {\"title\":\"周边游\"},\n" +
            "            {\"title\":\"自驾游\"},\n" +
            "            {\"title\":\"穷游\"},\n" +
            "            {\"title\":\"跟团游\"},\n" +
            "            {\"title\":\"邮轮游\"},\n" +
            "            {\"title\":\"自由行\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#8BBDEB\",\n" +
            "        \"selectBgColor\":\"#DAEDFF\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"电影\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"爱情片\"},\n" +
            "            {\"title\":\"喜剧片\"},\n" +
            "            {\"title\":\"恐怖片\"},\n" +
            "            {\"title\":\"惊悚片\"},\n" +
            "            {\"title\":\"悬疑片\"},\n" +
            "            {\"title\":\"科幻片\"},\n" +
            "            {\"title\":\"纪录片\"},\n" +
            "            {\"title\":\"文艺片\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#F5A622\",\n" +
            "        \"selectBgColor\":\"#FFEED2\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"书籍\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"小说\"},\n" +
            "            {\"title\":\"文学\"},\n" +
            "            {\"title\":\"两性\"},\n" +
            "            {\"title\":\"军事\"},\n" +
            "            {\"title\":\"家居\"},\n" +
            "            {\"title\":\"时尚\"},\n" +
            "            {\"title\":\"传记\"},\n" +
            "            {\"title\":\"艺术\"},\n" +
            "            {\"title\":\"管理\"},\n" +
            "            {\"title\":\"经济\"},\n" +
            "            {\"title\":\"法律\"},\n" +
            "            {\"title\": \"哲学\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#CBA48A\",\n" +
            "        \"selectBgColor\":\"#F5E8DF\"\n" +
            "    }\n" +
            "]"


    override fun getLayoutId(): Int {
        return R.layout.activity_edit_hobby
    }

    override fun initData() {
        // The extra must be present and be a ModifyInterestEntity, otherwise this cast throws.
        entity = intent.getSerializableExtra("data") as ModifyInterestEntity
        // Takes the first preset whose name equals the caller's name. If none matches, hobbies is
        // never assigned and the read below throws UninitializedPropertyAccessException, so
        // entity.name must be one of the preset category names.
        for (item in JSON.parseArray(interestJson, ModifyInterestEntity::class.java)) {
            if (item.name == entity.name) {
                hobbies = item
                break
            }
        }

        tv_label_title.text = entity.name

        // Copies selection state by title. For example, if the caller holds an item with a given
        // title and isSelected true, the preset item with that same title becomes selected. Caller
        // items whose title has no preset match are skipped, so saveHobbies drops them.
        for (hobby in entity.list) {

            for (hotItem in hobbies.list) {

                if (hotItem.title == hobby.title) {
                    hotItem.isSelected = hobby.isSelected
                    break
                }

            }

        }

        // Four labels per row.
        val hobbyManager = GridLayoutManager(getHostContext(), 4)
        rv_hobbies.layoutManager = hobbyManager
        val hobbyAdapter = HobbyGridAdapter(hobbies.list)
        // Colours come from the caller's entity, not from the matched preset, so the caller's
        // entity must carry valid colour strings. Color.parseColor throws IllegalArgumentException
        // on a malformed value. The setters run before the adapter is attached, so the first bind
        // already uses these colours.
        hobbyAdapter.setNormalBgColor(Color.parseColor(entity.normalBgColor))
        hobbyAdapter.setNormalTextColor(Color.parseColor(entity.normalTextColor))
        hobbyAdapter.setSelectBgColor(Color.parseColor(entity.selectBgColor))
        hobbyAdapter.setSelectTextColor(Color.parseColor(entity.selectTextColor))
        rv_hobbies.adapter = hobbyAdapter

    }

    override fun initView() {
        setTopTitle("兴趣爱好")
        // Saving only happens through this button. Leaving by back finishes without RESULT_OK, and
        // the caller's entity is left unchanged.
        setTopButton("完成", View.OnClickListener {
            saveHobbies()
        })
    }

    fun saveHobbies() {

        // The list is rebuilt in preset order, so the returned order follows the table, not the
        // order the user tapped. If nothing is selected, an empty list is returned.
        var selectList: ArrayList<ModifyInterestListEntity> = ArrayList()

        for (item in hobbies.list) {
            if (item.isSelected) {
                selectList.add(item)
            }
        }

        // This replaces the list on the local deserialized copy. The caller only sees the change
        // through the returned extra.
        entity.list = selectList

        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("data", entity)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    // toMutableList makes a new list but keeps the same item objects. Toggling isSelected here
    // therefore changes the items in hobbies.list, which saveHobbies reads.
    class HobbyGridAdapter(data: List<ModifyInterestListEntity>) : BaseQuickAdapter<ModifyInterestListEntity, BaseViewHolder>(
        R.layout.item_hobby_label, data.toMutableList()) {

        /**
         * These colour fields stay 0, which is fully transparent, until the setters are called.
         */
        private var normalBgColor: Int = 0

        private var normalTextColor: Int = 0

        private var selectTextColor: Int = 0

        private var selectBgColor: Int = 0

        fun setNormalBgColor(normalBgColor: Int) {
            this.normalBgColor = normalBgColor
        }

        fun setNormalTextColor(normalTextColor: Int) {
            this.normalTextColor = normalTextColor
        }

        fun setSelectTextColor(selectTextColor: Int) {
            this.selectTextColor = selectTextColor
        }

        fun setSelectBgColor(selectBgColor: Int) {
            this.selectBgColor = selectBgColor
        }

        /**
         * Each bind restyles the label from the item's current isSelected flag, so the look always
         * follows the data after a refresh.
         */
        override fun convert(holder: BaseViewHolder, entity: ModifyInterestListEntity) {
            val tvLabel = holder.getView<TextView>(R.id.tv_label_content)
            val olLabel = holder.getView<View>(R.id.ol_label_item)

            holder.setText(R.id.tv_label_content, entity.title)

            if (entity.isSelected) {
                // A selected label gets a zero-width stroke and so has no visible border; its
                // colour is shown only by the fill and text colour.
                olLabel.background = createItemBackground(selectBgColor, ContextCompat.getColor(holder.itemView.context, R.color.line1), 0)
                tvLabel.setTextColor(selectTextColor)
            } else {
                // An unselected label gets a one-pixel border in the shared grey, since setStroke
                // takes its width in pixels.
                olLabel.background = createItemBackground(normalBgColor, ContextCompat.getColor(holder.itemView.context, R.color.c_bbbbbb), 1)
                tvLabel.setTextColor(normalTextColor)
            }

            // The listener is set again on every bind, so it always captures the item currently
            // bound to this recycled view.
            holder.getView<View>(R.id.ol_label_item).setOnClickListener {
                entity.isSelected = !entity.isSelected
                // notifyDataSetChanged rebinds every visible label, so the tapped one redraws with
                // its new style. It is coarser than refreshing a single position.
                notifyDataSetChanged()
            }

        }

        /**
         * Builds a fresh drawable for each bind, so labels never share a mutable background.
         */
        fun createItemBackground(fillColor: Int, strokeColor: Int, strokeW: Int): GradientDrawable {
            val background = GradientDrawable()
            background.setColor(fillColor)
            background.setStroke(strokeW, strokeColor)
            // The 35dp radius is converted to pixels for the current screen, so corners stay the
            // same physical size across densities. GradientDrawable limits the radius to half the
            // shorter side, which gives short labels fully rounded ends.
            background.cornerRadius = DensityUtils.dp2px(LiveApplication.getInstance(), 35f).toFloat()
            background.shape = GradientDrawable.RECTANGLE
            return background
        }

    }

}

/*
 * Shows a single-choice list for one profile field and returns the tapped entry to the caller. A
 * caller launches it through start with one of the nine STATUS_ codes and the field's current
 * value. The code also serves as the request code, so the caller's onActivityResult can tell which
 * field came back. initView calls loadOptions to pick the title and list, then binds them to
 * OptionAdapter, which marks the row equal to the current value; tapping a row returns its text
 * under "data" with RESULT_OK.
 */
package com.garribex.live.ui.user.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.session.UserSession
import com.galreren.live.R
import kotlinx.android.synthetic.main.activity_user_edit_list.*

class UserEditListActivity : KotBaseActivity() {
    private var currentStatus = 0
    private var key = ""

    // The STATUS_ codes run consecutively from 1001 to 1009, and each must stay distinct because
    // it doubles as the request code.
    companion object {
        val STATUS_OCCUPATION = 1001//职业
        val STATUS_EDUCATION = STATUS_OCCUPATION + 1//学历
        val STATUS_ANNUAL_INCOME = STATUS_EDUCATION + 1//年薪
        val STATUS_STATURE = STATUS_ANNUAL_INCOME + 1//身高
        val STATUS_WEIGHT = STATUS_STATURE + 1//体重
        val STATUS_FIGURE = STATUS_WEIGHT + 1//身形
        val STATUS_DISPOSITION = STATUS_FIGURE + 1//性格
        val STATUS_AFFECTIVE_STATE = STATUS_DISPOSITION + 1//感情状态
        val STATUS_ENGAGEMENT = STATUS_AFFECTIVE_STATE + 1//婚恋状态


        private const val KEY_OCCUPATION = "occupation"//职业
        private const val KEY_EDUCATION = "education"//学历
        private const val KEY_ANNUAL_INCOME = "annualIncome"//年薪
        private const val KEY_STATURE = "stature"//身高
        private const val KEY_WEIGHT = "weight"//体重
        private const val KEY_FIGURE = "figure"//身形
        private const val KEY_DISPOSITION = "disposition"//性格
        private const val KEY_AFFECTIVE_STATE = "affectiveState"//感情状态
        private const val KEY_ENGAGEMENT = "engagement"//婚恋状态


        @JvmStatic
        fun start(activity: Activity, status: Int, key: String) {
            val intent = Intent(activity, UserEditListActivity::class.java)
            intent.putExtra("status", status)
            intent.putExtra("key", key)
            // Passing status as the request code lets the caller route the returned "data" extra
            // to the right field.
            activity.startActivityForResult(intent, status)
        }

    }

    // Reads both extras, then sets the title and fills options for the matching code. A missing
    // "status" reads as 0, and any code outside the nine leaves the lateinit options unset, so
    // initView's read of it throws.
    fun loadOptions() {
        key = intent.getStringExtra("key")
        currentStatus = intent.getIntExtra("status", 0)
        if (currentStatus == STATUS_OCCUPATION) {//职业
            setTitle(R.string.user_info_occupation)
            options = resources.getStringArray(R.array.user_professional_list).toList()
        } else if (currentStatus == STATUS_EDUCATION) {//学历
            setTitle(R.string.user_info_education)
            options = resources.getStringArray(R.array.user_education_list).toList()
        } else if (currentStatus == STATUS_ANNUAL_INCOME) {//年薪
            setTitle(R.string.user_info_income)
            options = resources.getStringArray(R.array.user_year_list).toList()
        } else if (currentStatus == STATUS_STATURE) {//身高
            setTitle(R.string.user_info_stature)
            // Height options are one below-range entry, each centimetre from 150 to 200 inclusive
            // (51 entries) and one above-range entry, 53 strings in all.
            val data = ArrayList<String>()
            data.add("150cm以下")
            for (i in 150..200) {
                data.add("${i}cm")
            }
            data.add("200cm以上")
            options = data
        } else if (currentStatus == STATUS_WEIGHT) {//体重
            setTitle(R.string.user_info_weight)
            // Weight has the same shape: 40 to 100 kg inclusive is 61 entries, plus the two
            // bounds, 63 in all.
            val data = ArrayList<String>()
            data.add("40kg以下")
            for (i in 40..100) {
                data.add("${i}kg")
            }
            data.add("100kg以上")
            options = data
        } else if (currentStatus == STATUS_FIGURE) {//身形
            setTitle(R.string.user_info_figure)
            // The figure list depends on the gender held in the current UserSession, so female and
            // male users see different choices.
            if (UserSession.isFemaleGender(UserSession.getInstance().userInfo.gender)) {
                options = resources.getStringArray(R.array.user_figure_list).toList()
            } else {
                options = resources.getStringArray(R.array.user_figure_male_list).toList()
            }
        } else if (currentStatus == STATUS_DISPOSITION) {//性格
            setTitle(R.string.user_info_disposition)
            options = resources.getStringArray(R.array.user_nature_list).toList()
        } else if (currentStatus == STATUS_AFFECTIVE_STATE) {//感情状态
            setTitle(R.string.user_info_affective_state)
            options = resources.getStringArray(R.array.user_emotion_list).toList()
        } else if (currentStatus == STATUS_ENGAGEMENT) {//婚恋状态
            setTitle(R.string.user_info_engagement)
            options = resources.getStringArray(R.array.user_appointment_list).toList()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_edit_list
    }

    lateinit var options: List<String>
    override fun initView() {
        loadOptions()
        rv_user_edit_data.layoutManager = LinearLayoutManager(this)
        // The adapter receives a mutable copy of options, so later reassignment of options does
        // not reach the list.
        val adapter = OptionAdapter(options, key)
        rv_user_edit_data.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tag holds the row's text, which OptionAdapter.convert stores, and that text
                // is the value handed back.
                val data = view.tag as String
                val intent = Intent()
                intent.putExtra("data", data)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun initData() {
    }

    class OptionAdapter(data: List<String>, private val key: String) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.act_user_edit_list_item, data.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_title, item)
            addChildClickViewIds(R.id.item_div)
            holder.getView<View>(R.id.item_div).tag = item
            val view = holder.getView<View>(R.id.iv_select_status)
            // Selection is an exact string match, so a current value that is not in the list
            // leaves every row unselected.
            view.isSelected = item == key
        }
    }

}

/*
 * Lets the user search for a union by the typed text and shows the single match it gets back.
 * initData creates the UnionPresenter and an adapter over the unions list. Tapping either the
 * search icon or the search text runs searchUnion, which passes the trimmed input to the
 * presenter. The presenter answers through showUnion, which either shows the empty-state text or
 * replaces the list with the one result.
 */
package com.garribex.live.ui.mine

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.garribex.lib.utils.ToastUtils
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.ui.mine.adapter.UnionAdapter
import com.garribex.live.ui.mine.entity.UnionEntity
import com.garribex.live.ui.mine.presenter.UnionPresenter
import com.galreren.live.R
import kotlinx.android.synthetic.main.activity_search.*

class UnionSearchActivity : KotBaseActivity(),UnionPresenter.UnionView{
    lateinit var unionSearchPresenter:UnionPresenter

    lateinit var unionAdapter:UnionAdapter
    private val unions= arrayListOf<UnionEntity>()

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initData() {
        unionSearchPresenter= UnionPresenter(this)
        setPresenter(unionSearchPresenter)

        unionAdapter= UnionAdapter(hostContext, unions)
        rv_union.adapter = unionAdapter
    }

    override fun initView() {
        iv_union_search.setOnClickListener { searchUnion() }
        tv_union_search.setOnClickListener { searchUnion() }

        setTopTitle("搜索直播公会")
    }

    // A null result only swaps visibility and leaves any old entry in unions. A non-null one
    // clears the list first, so unions holds at most one entry.
    override fun showUnion(data: UnionEntity?) {
        if (data == null) {
            tv_union_emtpy.visibility=View.VISIBLE
            rv_union.visibility=View.GONE
        } else {
           unions.clear()
            unions.add(data)
            tv_union_emtpy.visibility=View.GONE
            rv_union.visibility=View.VISIBLE
            unionAdapter.notifyDataSetChanged()
        }
    }

    fun searchUnion() {
        // Because the input is trimmed, text of only spaces such as "   " counts as empty: it
        // shows the prompt toast and sends no request.
        val key = et_union_search.text.toString().trim()
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showFail2("请输入公会邀请码或公会昵称")
            return
        }
        unionSearchPresenter.loadUnion(key)
    }

    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context,UnionSearchActivity::class.java))
        }
    }

}

/*
 * Shows a pull-to-refresh list of the user's interaction items and opens the community detail
 * screen for a tapped item. The same data list is handed to both InteractAdapter and
 * MyInterActModel, and the click handler reads items from it by adapter position. onCreate builds
 * the adapter before attaching the click listener, because adapter is lateinit. It then starts the
 * loader, which is given the recycler view and the FMPtrFrameLayout for list, load-state and
 * refresh display.
 */
package com.garribex.live.ui.mine

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.garribex.lib.base.BaseActivity
import com.garribex.lib.base.loader.helper.LoadStateHelper
import com.garribex.lib.base.loader.helper.RecyclerViewHelper
import com.garribex.lib.base.loader.helper.RefreshViewHelper
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout
import com.garribex.lib.base.widget.ptr.ViewPtrHandler
import com.garribex.live.ui.community.activity.CommunityDetailActivity
import com.garribex.live.ui.mine.adapter.InteractAdapter
import com.garribex.live.ui.mine.mvp.MyInterActModel
import com.garribex.live.ui.user.entity.InterActItemEntity
import com.levylin.lib.net.loader.ListLoader
import com.galreren.live.R

/**
 * <p>Desc:&nbsp&nbsp我的互动</p>
 */
class MyInterActActivity : BaseActivity() {
    @BindView(R.id.mFmPtrFrameLayout)
    lateinit var mFmPtrFrameLayout: FMPtrFrameLayout

    @BindView(R.id.f_recycle_view)
     lateinit var mRecyclerView: RecyclerView

    lateinit var adapter:InteractAdapter

    private lateinit var loader:ListLoader<*,*>

    /**
     * The click handler indexes this list with the adapter position, so its order must match the
     * rows the adapter shows.
     */
    val data= arrayListOf<InterActItemEntity>()

    override fun getLayoutId(): Int {
        return R.layout.layout_base_list
    }

    private fun initRecyclerView(){
        adapter= InteractAdapter(data)
        mRecyclerView.layoutManager= LinearLayoutManager(this)
        mRecyclerView.adapter=adapter

    }

    private fun initLoader(){
        loader=ListLoader(this,MyInterActModel(data))
        loader.setListViewHelper(RecyclerViewHelper(mRecyclerView))
        loader.setLoadStateHelper(LoadStateHelper(mFmPtrFrameLayout))
        loader.setRefreshViewHelper(RefreshViewHelper(mFmPtrFrameLayout,ViewPtrHandler(mRecyclerView)))
        // Loading begins as soon as the screen is created, after all three helpers are attached.
        loader.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        adapter.setOnItemClickListener { _, _, position ->
            val item = data[position]
            // Only the item's id is passed on, so the detail screen gets nothing else from this
            // list.
            CommunityDetailActivity.start(this@MyInterActActivity, item.id)
        }

        initLoader()
    }

    companion object
}

/*
 * Shows a fans list or a following list, chosen by the PAGETYPE stored in the arguments by
 * newInstance. initView builds the adapter over the items list, then initLoader gives that same
 * list to FansAndAttentionModel, which a ListLoader fills while driving pull-to-refresh and load
 * states. The presenter shares the same model and list, so item actions can change rows and then
 * call back notifyItemChanged or notifyItemRemoved here. An EmptyModelA event on EventBus reloads
 * the list.
 */
package com.garribex.live.ui.mine.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.garribex.lib.base.BaseFragment
import com.garribex.lib.base.loader.helper.LoadStateHelper
import com.garribex.lib.base.loader.helper.RecyclerViewHelper
import com.garribex.lib.base.loader.helper.RefreshViewHelper
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout
import com.garribex.lib.base.widget.ptr.ViewPtrHandler
import com.garribex.live.dicegame.event.EmptyModelA
import com.garribex.live.enums.PAGETYPE
import com.garribex.live.ui.mine.adapter.FansAndAttentionAdapter
import com.garribex.live.ui.mine.entity.FansAndAttentionItemEntity
import com.garribex.live.ui.mine.presenter.FansAttentionPresenter
import com.garribex.live.ui.mine.presenter.FansAttentionPresenter.FansAttentionView
import com.garribex.live.ui.mine.mvp.FansAndAttentionModel
import com.levylin.lib.net.loader.ListLoader
import com.galreren.live.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFansAndAttentionFrg : BaseFragment(), FansAttentionView {

    @BindView(R.id.rv_fans_att)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.fm_pfl_fans_att)
    lateinit var mFmPtrFrameLayout: FMPtrFrameLayout

    lateinit var pageType: PAGETYPE

    val items = ArrayList<FansAndAttentionItemEntity>()

    lateinit var adapter: FansAndAttentionAdapter
    lateinit var presenter: FansAttentionPresenter

    private lateinit var loader: ListLoader<*, *>
    lateinit var loadStateHelper: LoadStateHelper


    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_fans_and_attention
    }

    override fun initView(mainView: View?) {
        // initView can run again for the same fragment instance while the registration lasts until
        // onDestroy, and EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The fragment must be created through newInstance: without the pageType argument, this
        // non-null cast throws.
        pageType = arguments?.getSerializable(ARG_PAGE_TYPE) as PAGETYPE

        adapter = FansAndAttentionAdapter(items, pageType)

        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
        // Clicks on these child ids reach the listener below, and view.id tells the presenter
        // which of them was hit.
        adapter.addChildClickViewIds(R.id.ivAvatar, R.id.view_fans_attention_presenter, R.id.view_fans_attention_presenter_2, R.id.view_fans_attention_presenter_3)
        // presenter is only assigned later, in initLoader, but this listener can only fire after
        // initView has returned, so presenter is set by then.
        adapter.setOnItemChildClickListener { _, view, position ->
            presenter.onItemAction(context, items, position, view.id, pageType)
        }
        initLoader()
    }

    private fun initLoader() {
        // The model gets the same items instance that the adapter renders, so whatever the loader
        // writes into it is what the list shows.
        val model = FansAndAttentionModel(items, pageType)
        this.loader = ListLoader(this, model)

        this.loader.setListViewHelper(RecyclerViewHelper(mRecyclerView))

        loadStateHelper = LoadStateHelper(mFmPtrFrameLayout)
        loader.setLoadStateHelper(loadStateHelper)
        loader.setRefreshViewHelper(RefreshViewHelper(mFmPtrFrameLayout, ViewPtrHandler(mRecyclerView)))

        // Loading starts before the presenter exists, because the presenter is needed only for
        // click actions and their callbacks.
        loader.load()

        presenter = FansAttentionPresenter(model, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun notifyItemChanged(index: Int) {
        adapter.notifyItemChanged(index)
    }

    override fun notifyItemRemoved(index: Int) {
        adapter.notifyItemRemoved(index)
        // When a removal leaves the list empty, the empty state is shown directly, because no
        // reload happens here.
        if (items.size == 0) {
            loadStateHelper.showEmpty()
        }
    }

    companion object {
        private val ARG_PAGE_TYPE = "pageType"

        /**
         * Exposes the argument key so other code can read or supply the page type under the same
         * name.
         */
        fun getPageTypeKey(): String {
            return ARG_PAGE_TYPE
        }

        /**
         * @param pageType [PAGETYPE]
         * @return A new instance of fragment MineFansAndAttentionFrg.
         */
        fun newInstance(pageType: PAGETYPE): MineFansAndAttentionFrg? {
            val fragment = MineFansAndAttentionFrg()
            val args = Bundle()
            args.putSerializable(ARG_PAGE_TYPE, pageType)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyModelA) {
        // Reuses the loader from initLoader, which is created in initView before any event can
        // arrive.
        loader.load()
    }

}

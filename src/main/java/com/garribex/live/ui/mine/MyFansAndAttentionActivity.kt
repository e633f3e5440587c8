/*
 * Hosts two MineFansAndAttentionFrg tabs: attention at index 0 and fans at index 1. Each fragment
 * gets its PAGETYPE as a serializable argument. The "pageType" extra picks which tab starts
 * selected, and the title shows the current user's nickname.
 */
package com.garribex.live.ui.mine

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.garribex.lib.base.BaseActivity
import com.garribex.lib.widget.pager.TabFragmentAdapter
import com.garribex.live.enums.PAGETYPE
import com.garribex.live.session.UserSession
import com.garribex.live.ui.mine.fragment.MineFansAndAttentionFrg
import com.garribex.live.widget.MyTabLayout
import com.galreren.live.R

/**
 * 我的关注
 */
class MyFansAndAttentionActivity : BaseActivity() {

    @BindView(R.id.f_tab)
    lateinit var mTabLayout: MyTabLayout

    @BindView(R.id.f_pager)
    lateinit var mViewPager: ViewPager

    override fun getLayoutId(): Int = R.layout.activity_fans_and_attention

    /**
     * The fragment reads its mode from this argument under the key from getPageTypeKey.
     */
    private fun createFragment(pageType: PAGETYPE): MineFansAndAttentionFrg {
        val frg = MineFansAndAttentionFrg()
        val bundle = Bundle()
        bundle.putSerializable(MineFansAndAttentionFrg.getPageTypeKey(), pageType)
        frg.arguments = bundle
        return frg
    }

    /**
     * 初始化ViewPager
     */
    private fun initTabs() {
        val userInfo = UserSession.getInstance().userInfo
        setTitle(userInfo.nickname)

        val attentionPageType = PAGETYPE.ATTENTION
        val fansPageType = PAGETYPE.FANS
        val fragments = ArrayList<Fragment>()
        // Adding fragments and titles in the same order keeps each tab's title matched to its page
        // and makes 0/1 in setSelectedTab mean attention/fans.
        fragments.add(createFragment(attentionPageType))
        fragments.add(createFragment(fansPageType))

        val titles = ArrayList<String>()
        titles.add(getString(R.string.attention))
        titles.add(getString(R.string.fans))
        val adapter = TabFragmentAdapter(supportFragmentManager, fragments, titles)
        mViewPager.adapter = adapter

        // 将TabLayout添加TabItem和ViewPager关联起来
        mTabLayout.setupWithViewPager(mViewPager)
        mTabLayout.setTabIndicatorRes(R.drawable.tabindicator_orange2_2dp)
        mTabLayout.setTitle(titles)
        //设置当前页
        val pageType = intent.getSerializableExtra("pageType")
        // Identity comparison works because deserializing an enum gives back the same constant.
        // With no extra or any other value, neither call is made and the selection stays as the
        // tab layout set it up.
        if(pageType === fansPageType) {
            mTabLayout.setSelectedTab(1)
        }else if(pageType === attentionPageType) {
            mTabLayout.setSelectedTab(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTabs()
    }

    companion object
}

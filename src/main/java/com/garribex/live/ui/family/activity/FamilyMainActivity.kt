/*
 * Shows a screen of three tabbed pages, each a FamilyFragment, in a ViewPager2 with a TabLayout
 * above it. initView wires the back button, and initData builds the page list and title list and
 * then hands both to setupTabs. setupTabs registers a selection listener that restyles each tab's
 * custom view, then attaches a TabLayoutMediator that inflates that custom view per position.
 * Pages and titles are paired by index, so both lists must stay the same length and order.
 */
package com.garribex.live.ui.family.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garribex.lib.widget.pager.FragmentListAdapter
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.family.ui.FamilyFragment
import com.galreren.live.R

/**
 *
 * 我的家族
 */
public class FamilyMainActivity : KotBaseActivity() {

    /**
     * Pages in tab order, filled in initData; index i is shown under titles[i] in setupTabs.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    override fun getLayoutId(): Int = R.layout.activity_family

    override fun initView() {
        val backView: ImageView = findViewById(R.id.iv_back)
        backView.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

        // Three separate instances of the same fragment, one per title added below; a page without
        // a matching title makes titles[position] throw IndexOutOfBoundsException.
        fragments.add(FamilyFragment())
        fragments.add(FamilyFragment())
        fragments.add(FamilyFragment())

        val homeViewPage: ViewPager2 = findViewById(R.id.vp_family_list)
        homeViewPage.adapter = FragmentListAdapter(supportFragmentManager, lifecycle, fragments)

        val tabTitles: ArrayList<String> = ArrayList()
        tabTitles.add("推荐")
        tabTitles.add("日榜")
        tabTitles.add("月榜")

        val tabLayout: TabLayout = findViewById(R.id.tab_family)
        setupTabs(tabLayout,tabTitles)
    }

    private fun setupTabs(tabLayout: TabLayout, titles: List<String>) {

        // Selected tabs get the purple color, 16sp text and a visible indicator; unselected ones
        // get grey, 14sp and INVISIBLE, which keeps the indicator's space. The !! relies on
        // onConfigureTab having set a custom view on every tab.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.tab_name).apply {
                    setTextColor(ContextCompat.getColor(this@FamilyMainActivity, R.color.color_A0A0A0))
                    textSize = 14.0f
                }
                tab.customView!!.findViewById<View>(R.id.iv_tab_indicator).visibility = View.INVISIBLE

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {

                tab.customView!!.findViewById<TextView>(R.id.tab_name).apply {
                    setTextColor(ContextCompat.getColor(this@FamilyMainActivity, R.color.color_8C31FF))
                    textSize = 16.0f
                }
                tab.customView!!.findViewById<View>(R.id.iv_tab_indicator).visibility = View.VISIBLE

            }

        })

        // The mediator creates one tab per adapter item and keeps tab and page selection in step;
        // onConfigureTab runs once for each position.
        TabLayoutMediator(tabLayout, findViewById(R.id.vp_family_list),
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    val tabView: View = View.inflate(this@FamilyMainActivity, R.layout.layout_tab_item, null)
                    tabView.findViewById<TextView>(R.id.tab_name).apply {
                        text = titles[position]

                        // Position 0 is styled as selected up front, matching onTabSelected,
                        // because the first page is the one shown when the screen opens.
                        if (position == 0){
                            apply {
                                setTextColor(ContextCompat.getColor(this@FamilyMainActivity, R.color.color_8C31FF))
                                textSize = 16.0f
                            }

                            tabView.findViewById<View>(R.id.iv_tab_indicator).visibility = View.VISIBLE

                        }else{
                            apply {
                                setTextColor(ContextCompat.getColor(this@FamilyMainActivity, R.color.color_A0A0A0))
                                textSize = 14.0f
                            }

                            tabView.findViewById<View>(R.id.iv_tab_indicator).visibility = View.INVISIBLE

                        }
                    }
                    tab.customView = tabView
                }
        }).attach()

    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, FamilyMainActivity::class.java))
    }
}

/*
 * Hosts a two-tab screen: the first tab is a native feedback form (GiveFeedbackFragment) and the
 * second is a web page (WebFragment2), both held by a ViewPager and its tab strip. readIntent
 * fills the URLs and titles before onCreate builds the fragments, because both the web fragment
 * and the tab titles use those values. Once registered with EventBus, the activity answers scan
 * requests by sending the scanned text into the page. It also answers token events by handing the
 * current auth token to the page's getToken function. Back handling depends on which tab is
 * showing.
 */
package com.garribex.live.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.R;
import com.garribex.live.dicegame.event.EmptyModelS;
import com.garribex.live.event.MarkerE;
import com.garribex.live.utils.ScanManager;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GiveFeedBackActivity extends BaseActivity {
    @BindView(R.id.tab_layout_web)
    MyTabLayout tabLayoutWeb;

    @BindView(R.id.vp_web_content)
    ViewPager vpWebContent;

    GiveFeedbackFragment feedbackFragment;
    private WebFragment2 webFragment;

    private List<Fragment> fragments;

    /**
     * Both titles start with the same default text. The title extras replace them only when the
     * activity is started without a data URI.
     */
    private String url, firstTitle="详情", secondTitle="详情";

    private String secondUrl;

    public static void start(Context context,String firstUrl,String firstTitle,String secondUrl,String secondTitle) {
        Intent intent = new Intent(context, GiveFeedBackActivity.class);
        intent.putExtra("webUrl1", firstUrl);
        intent.putExtra("title1", firstTitle);
        intent.putExtra("webUrl2", secondUrl);
        intent.putExtra("title2", secondTitle);
        context.startActivity(intent);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * The token reaches the page as a javascript: URL that calls getToken. If the fragment has not
     * created its WebView yet, nothing is sent.
     */
    private void injectToken() {
        if (webFragment.webView != null) {
            webFragment.webView.loadUrl("javascript:getToken('" + HeaderHelper.getInstance().getToken() + "')");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callScan(MarkerE scanEvent) {
        // JSONObject.quote turns the scanned text into a quoted, escaped JavaScript string
        // literal, so a result such as He said "hi" arrives as "He said \"hi\"" and cannot break
        // the callScan expression.
        WebView webView = webFragment.webView;
        // the scanner's text goes to the page
        ScanManager.getInstance().startScan(this).subscribe(result -> webView.evaluateJavascript("callScan(" + JSONObject.quote(result) + ")", null));
    }

    @Override
    public void onBackPressed() {
        webFragment.goBackOrFinish();
    }

    @OnClick(R.id.action_bar_back)
    public void onClickBack() {
        // Page 0 is the feedback form, which has no history, so the arrow closes the screen at
        // once. On the web tab, goBackIfPossible gets the first chance, and the screen closes only
        // when it reports false.
        if(vpWebContent.getCurrentItem()==0){
            finish();
        }else{
            if (!webFragment.goBackIfPossible()) {
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();

        feedbackFragment = GiveFeedbackFragment.newInstance();
        // The arguments follow the same order WebActivity uses (url, title, shareId, then four
        // flags). Here shareId is empty and the only flag set is the third one, which is joinToken
        // in WebActivity.
        webFragment = WebFragment2.newInstance(secondUrl, secondTitle,
                "", false,
                false, true, false);

        tabLayoutWeb.setSelectedTabIndicatorHeight(0);
        tabLayoutWeb.setTabIndicatorRes(R.drawable.shape_tab_selected);

        List<String> titles = new ArrayList<>();
        titles.add(firstTitle);
        titles.add(secondTitle);

        // The list order fixes the tab indexes: feedback is 0 and web is 1. onClickBack relies on
        // that mapping, and the titles list must keep the same order.
        fragments = new ArrayList<>(2);
        fragments.add(feedbackFragment);
        fragments.add(webFragment);

        vpWebContent.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayoutWeb.setupWithViewPager(vpWebContent);
        tabLayoutWeb.setTitle(titles);
        // Registration comes last, so the event handlers never run before webFragment is assigned.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onWebTokenEvent(EmptyModelS event) {
        // This subscriber has no threadMode, so EventBus runs it on whatever thread posted the
        // event. Posting to the WebView moves injectToken onto the UI thread, where the WebView
        // must be used.
        if (webFragment.webView != null) {
            webFragment.webView.post(this::injectToken);
        }

    }

    protected void readIntent() {

        Uri uri = getIntent().getData();
        // A deep link supplies only the url query parameter. The titles and secondUrl then keep
        // their defaults, because the extras are read only in the else branch.
        if (uri != null) {
            url = uri.getQueryParameter("url");
        } else {
            url = getIntent().getStringExtra("webUrl1");
            firstTitle = getIntent().getStringExtra("title1");

            secondUrl = getIntent().getStringExtra("webUrl2");
            secondTitle = getIntent().getStringExtra("title2");
        }
    }
}

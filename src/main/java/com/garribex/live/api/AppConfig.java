/*
 * Computes, once when the class is initialized, the server base URLs and web-page URLs the app
 * uses, the app key, secret and id, and a list of allowed hosts. The static block assigns one set
 * of host and key values and then overwrites them, takes the backend host from the live.backend
 * system property, and builds most service URLs by appending a path segment to baseUrl. The final
 * page URLs are built from the H5 bases, so those bases must be set first. Other classes read the
 * public statics directly, and all of them except the finals can be reassigned.
 */
package com.garribex.live.api;

import java.util.ArrayList;
import java.util.List;

 public class AppConfig {

        private static final int TEST = 1;
        private static final int PRODUCT = 2;

        private static int environment = PRODUCT;

        /**
         * Every isTestEnvironment() choice in the static block goes through this comparison; while
         * environment stays PRODUCT it returns false and each ternary takes its second operand.
         */
        public static boolean isTestEnvironment() {
                return TEST == environment;
        }

        public static  String baseUrl;
        /**
         * A host with an optional port and no scheme; it is also the first entry added to
         * allowedHosts.
         */
        private static  String baseHost;


        public static String douyinBaseUrl = System.getProperty("live.douyin.api", "https://open.douyin.com/"); // the setting points it at another server
        public static String appSecret;
        public static Long appId;
        public static String appKey;

        public static String mainUrl;

        public static String defaultUrl;

        public static String indexUrl;

        public static String orderUrl;

        public static String agentUrl;

        public static String settlementUrl;

        public static String shareUrl;

        public static String giftUrl;

        public static String nodejsUrl;

        public static String reportUrl;

        public static String wealthUrl;

        public static String adminUrl;

        public static String goodsUrl;

        public static String mallUrl;

        public static String socialUrl;

        public static String rootUrl;

        public static String shareH5Url;
        public static String indexH5Url;
        public static String userH5Url;

        /**
         * Blank finals, which Java requires to be assigned exactly once; the static block assigns
         * them only after shareH5Url, userH5Url and indexH5Url are set.
         */
        public static final String dialPageUrl;
        public static final String pkPropUrl;
        public static final String pkTopUrl;

        public static final String buyDetailUrl;
        public static final String diamondConversionUrl;
        public static final String integralExpUrl;

        //贸易公会合作协议
        public static final String tradeTreatyUrl;
        //隐私政策
        public static final String privacyUrl;
        //海图隐私
        public static final String garremexPrivacyUrl;

        // the app's package, as the manifest gives it
        public static final String packageName = "com.galreren.live";

        /**
         * Holds host strings without a scheme, in insertion order; an ArrayList keeps duplicates,
         * so a live.backend value equal to one of the fixed names appears twice.
         */
        public static List<String> allowedHosts = new ArrayList<>();

        static {

            // development values, replaced right below by the production ones
            baseUrl = "http://172.17.11.9:9999/";
            baseHost = "172.17.11.9:9999";
            appSecret = "YOUR_DEV_APP_SECRET";
            appId = 0L;
            appKey = "YOUR_DEV_APP_KEY";

            // the setting live.backend points the app at another backend (host:port)
            baseHost = System.getProperty("live.backend", "app.prod.example");
            // Built from the overriding host so baseUrl and baseHost agree. Every URL derived
            // below reads baseUrl after this line, so moving them above it would capture the
            // earlier value.
            baseUrl = "http://" + baseHost + "/";
            appId = 0L;
            appKey = "YOUR_APP_KEY";
            appSecret = "YOUR_APP_SECRET";

            mainUrl = baseUrl + "main/";

            // indexUrl, giftUrl and the H5 bases use their own hosts, not baseHost, so
            // live.backend does not move them.
            indexUrl = "http://" + (isTestEnvironment() ? "test.index.example" : "test.index.example") + "/webindex/activity/";

            defaultUrl = baseUrl;
            orderUrl = baseUrl + "order/";

            agentUrl = baseUrl + "agent/";

            settlementUrl = baseUrl + "settlement/";

            // Only shareUrl can be replaced as a whole by a system property; the override is used
            // as given, with nothing appended.
            shareUrl = System.getProperty("live.share", "http://" + (isTestEnvironment() ? "test.share.example" : "test.share.example") + "/webshare/");

            giftUrl = "http://" + (isTestEnvironment() ? "test.gift.example" : "test.gift.example") + "/webgiftmanage/";

            nodejsUrl = baseUrl + "nodejs/";

            reportUrl = baseUrl + "report/";

            wealthUrl = baseUrl + "wealth/";

            adminUrl = baseUrl + "admin/";

            goodsUrl = baseUrl + "goods/";

            mallUrl = baseUrl + "mall/";

            socialUrl = baseUrl + "social/";


            rootUrl = baseUrl;

            shareH5Url = "https://" + (isTestEnvironment() ? "test.web.example" : "test.web.example") + "/webshare/";
            indexH5Url = "https://" + (isTestEnvironment() ? "test.web.example" : "test.web.example") + "/webindex/";
            userH5Url = "https://" + (isTestEnvironment() ? "test.web.example" : "test.web.example") + "/webuser/";

            // baseHost is added after live.backend is applied, so an overridden backend host is in
            // the list.
            allowedHosts.add(baseHost);
            allowedHosts.add("test.index.example");
            allowedHosts.add("test.user.example");
            allowedHosts.add("test.order.example");
            allowedHosts.add("test.share.example");
            allowedHosts.add("test.gift.example");
            allowedHosts.add("test.sns.example");

            dialPageUrl = shareH5Url + "dial/main";
            pkPropUrl = shareH5Url + "pk/propexp";
            pkTopUrl = shareH5Url + "pk/top";

            buyDetailUrl = userH5Url + "user/getMyBuyDetail";
            diamondConversionUrl = userH5Url + "user/conversionDiamond";
            integralExpUrl = userH5Url + "user/integralExp";

            tradeTreatyUrl = indexH5Url + "web/tradeUnionTreaty";
            privacyUrl = indexH5Url + "web/privacy";
            garremexPrivacyUrl = indexH5Url + "web/garremexPrivacy";
        }



}

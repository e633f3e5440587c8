// Stand-in for the app backend's wallet, recharge, task, income, withdrawal, bank card, VIP order, anchor goods, backpack and medal endpoints.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

class MineEndpoints {
    private static final AtomicLong SEQ = new AtomicLong(1000);

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        Map<String, Object> users = s.table("users");
        Map<String, Object> tokens = s.table("tokens");
        Map<String, Object> cards = s.table("bank_cards");
        Map<String, Object> thirds = s.table("third_accounts");
        Map<String, Object> codes = s.table("bank_codes");
        Map<String, Object> applies = s.table("withdraw_applies");
        Map<String, Object> orders = s.table("vip_orders");
        // The catalogues (seed/mine.json): banks the settlement service takes cards of; withdrawal meals (withdrawMoney in
        // yuan, paid from the user's "income"); diamond packages; VIP plans; tasks (done as their "doneBy" says, see taskDone).
        Map<String, Object> banks = s.table("banks");
        Map<String, Object> meals = s.table("withdraw_meals");
        Map<String, Object> diamonds = s.table("diamond_packages");
        Map<String, Object> vipPlans = s.table("vip_plans");
        Map<String, Object> taskList = s.table("tasks");

        s.on("/settlement/settlebankcard/getBankCode", req -> inOrder(banks));
        s.on("/settlement/settlebankcard/getRegisterCode/*", req -> {
            String phone = req.lastSegment();
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            codes.put(phone, code);
            System.out.println("[backend] bank card code for " + phone + ": " + code);
            return null;
        });
        s.on("/settlement/settlebankcard/bind", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String channel = req.get("channel", "BANKCARD");
            if (req.get("code") != null && !req.get("code").equals(codes.remove(req.get("phone")))) throw new ApiError(1, "验证码错误");
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("userId", me.get("userId"));
            record.put("realName", req.require("realName"));
            if ("ZFB".equals(channel)) {
                record.put("userName", req.get("realName"));
                record.put("thirdAccount", req.require("phone"));
                thirds.put(me.get("userId") + "/ZFB", record);
            } else {
                String id = String.valueOf(SEQ.incrementAndGet());
                record.put("id", id);
                record.put("openCardNo", req.require("openCardNo"));
                for (String k : new String[]{"bankCode", "bankName", "bankShortName", "logo", "city"}) record.put(k, req.get(k));
                cards.put(id, record);
            }
            return record;
        });
        s.on("/settlement/settlebankcard/getByUserId/*", req -> cardsOf(cards, AccountEndpoints.me(users, tokens, req)));
        s.on("/settlement/settlebankcard/getDefaultByUserId/*", req -> first(cardsOf(cards, AccountEndpoints.me(users, tokens, req))));
        s.on("/settlement/settlebankcard/getDefaultBankCard", req -> first(cardsOf(cards, AccountEndpoints.me(users, tokens, req))));
        s.on("/settlement/settlebankcard/delete/*", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            String id = req.lastSegment();
            Map<String, Object> card = (Map<String, Object>) cards.get(id);
            if (card == null || !me.equals(card.get("userId"))) return false;
            cards.remove(id);
            return true;
        });
        s.on("/settlement/settlethirdopenrecord/getById/*", req -> thirds.get(AccountEndpoints.me(users, tokens, req).get("userId")
                + "/" + req.lastSegment()));
        s.on("/settlement/settlewithdrawchannel/findOpenChannel/*", req -> {
            List<Map<String, Object>> channels = new ArrayList<>();
            for (String code : new String[]{"BANK_CARD", "ZFB"}) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Object m : inOrder(meals)) items.add(new LinkedHashMap<>(Map.of("money", ((Map<String, Object>) m).get("withdrawMoney"), "channelStatus", 0)));
                Map<String, Object> channel = new LinkedHashMap<>();
                channel.put("channelCode", code);
                channel.put("channelItemList", items);
                channels.add(channel);
            }
            return channels;
        });
        s.on("/user/api/social/home/getUserEarnings/MAHUA", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            Map<String, Object> earnings = new LinkedHashMap<>();
            earnings.put("mmoney", String.valueOf(balance(me)));
            earnings.put("meals", inOrder(meals));
            return earnings;
        });
        s.on("/settlement/settlewithdrawapply/addWithdrawApply", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String mealId = req.require("withdrawMealId");
            Map<String, Object> meal = (Map<String, Object>) meals.get(mealId);
            if (meal == null) throw new ApiError(1, "提现套餐不存在");
            long money = Long.parseLong(String.valueOf(meal.get("withdrawMoney")));
            if (money > balance(me)) throw new ApiError(1, "余额不足");
            me.put("income", balance(me) - money);
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("id", String.valueOf(SEQ.incrementAndGet()));
            apply.put("userId", me.get("userId"));
            apply.put("money", meal.get("withdrawMoney"));
            apply.put("channel", req.get("channel"));
            apply.put("bankCard", req.get("bankCard"));
            apply.put("bankCardName", "ZFB".equals(req.get("channel")) ? "支付宝" : req.get("bankCardName"));
            apply.put("practicalMoney", meal.get("withdrawMoney")); // no fee is taken
            apply.put("withdrawNo", "W" + apply.get("id"));
            apply.put("day", java.time.LocalDate.now().toString());
            apply.put("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            apply.put("updateTime", apply.get("createTime"));
            apply.put("realName", ((Map<String, Object>) me.getOrDefault("real", Map.of())).get("name"));
            apply.put("withdrawStatus", "03"); // in progress until paid out
            applies.put((String) apply.get("id"), apply);
            return apply;
        });
        s.on("/settlement/settlewithdrawapply/getDailyWithdrawTimes/*", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            String today = java.time.LocalDate.now().toString();
            // the withdrawals left today: three a day
            return 3 - applies.values().stream().map(a -> (Map<String, Object>) a)
                    .filter(a -> me.equals(a.get("userId")) && today.equals(a.get("day"))).count();
        });
        s.on("/settlement/settlewithdrawapply/getDetailById/*", req -> applies.get(req.lastSegment()));

        // The plans are the shop's catalogue; the days left are the signed-in user's.
        s.on("/order/account/getvipchangelist", req -> {
            Object token = req.header("token") == null ? null : tokens.get(req.header("token"));
            Map<String, Object> me = token == null ? Map.of() : (Map<String, Object>) users.getOrDefault(String.valueOf(token), Map.of());
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("vip_change", inOrder(vipPlans));
            change.put("pay_type", List.of("4", "5"));
            // no days left: no time, which the page shows as 未开通
            String days = String.valueOf(me.getOrDefault("vipSurplusDays", 0));
            change.put("vip_time", "0".equals(days) ? "" : days);
            return change;
        });
        s.on("/order/account/vippay", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String planId = req.require("change_id");
            Map<String, Object> plan = (Map<String, Object>) vipPlans.get(planId);
            if (plan == null) throw new ApiError(1, "套餐不存在");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("o_id", "V" + SEQ.incrementAndGet());
            order.put("userId", me.get("userId"));
            order.put("change_rmb", plan.get("change_rmb"));
            order.put("paid", false);
            orders.put((String) order.get("o_id"), order);
            return order;
        });
        // The order's pay page: nothing pays it here, so the order stays unpaid.
        s.on("/order/pay/getvipxiaopayinfo", req -> {
            Map<String, Object> order = (Map<String, Object>) orders.get(req.require("o_id"));
            if (order == null) throw new ApiError(1, "订单不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("pay_url", "http://127.0.0.1/pay/" + order.get("o_id") + "?type=" + req.get("pay_type", ""));
            return info;
        });

        // Gifts received: the gift orders sent to the signed-in user, newest first, a page at a time; total is all of them.
        BackendServer.Endpoint received = req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            List<Map<String, Object>> got = s.table("gift_orders").values().stream().map(o -> (Map<String, Object>) o)
                    .filter(o -> me.equals(o.get("receiveUserId")))
                    .sorted((a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time"))).collect(Collectors.toList());
            int size = Integer.parseInt(req.get("size", "10")), from = (Integer.parseInt(req.get("current", "1")) - 1) * size;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> o : got.subList(Math.min(from, got.size()), Math.min(from + size, got.size()))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("count", String.valueOf(o.get("value")));
                item.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((Long) o.get("time"))));
                items.add(item);
            }
            Map<String, Object> income = new LinkedHashMap<>();
            income.put("ordCharmList", items);
            income.put("total", got.stream().mapToLong(o -> ((Number) o.get("value")).longValue()).sum());
            return income;
        };
        s.on("/report/top/pageMyStartLight", received);
        s.on("/report/top/pageMyIncome", received);

        // The anchor's goods, added from the cloud shop, and the ones on the room's shelf (the mini shop).
        Map<String, Object> goods = s.table("anchor_goods");
        s.on("/mall/cloudgoods/addCloudGoodByRoomNo", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : new String[]{"goodsId", "title", "mainImage", "sellPrice", "skuFlag", "skuList", "anchorRatio", "roomNo"}) item.put(k, req.get(k));
            item.put("userId", me.get("userId"));
            item.put("miniPrice", req.get("sellPrice"));
            item.put("priceScope", req.get("sellPrice"));
            // what the anchor earns of a sale: anchorRatio percent of the price, as the app counts a commission
            item.put("earnScope", java.math.BigDecimal.valueOf(Double.parseDouble(req.get("anchorRatio", "0")) / 100 * Double.parseDouble(req.get("sellPrice", "0")))
                    .setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            item.put("sellNum", "0");
            goods.put(me.get("userId") + "/" + req.require("goodsId"), item);
            // an added goods goes into the room's mini shop (onto the shelf), as the add-goods page counts it
            List<String> shelf = new ArrayList<>((List<String>) me.getOrDefault("shelfGoodsIds", List.of()));
            if (!shelf.contains(req.get("goodsId"))) shelf.add(req.get("goodsId"));
            me.put("shelfGoodsIds", shelf);
            return Map.of("msg", "添加成功");
        });
        s.on("/mall/store/pageAnchorGoods", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            List<String> shelf = (List<String>) me.getOrDefault("shelfGoodsIds", List.of());
            List<Map<String, Object>> mine = goods.values().stream().map(g -> new LinkedHashMap<>((Map<String, Object>) g))
                    .filter(g -> me.get("userId").equals(g.get("userId")) && String.valueOf(g.get("title")).contains(req.get("keyWord", "")))
                    .peek(g -> g.put("selectFlag", shelf.contains(g.get("goodsId")))).collect(Collectors.toList());
            int size = Integer.parseInt(req.get("size", "10")), from = (Integer.parseInt(req.get("current", "1")) - 1) * size;
            return Map.of("goodsList", mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size())), "shelfGoodsIds", shelf);
        });
        // The anchor's shop: the cloud shop account, the goods on the room's shelf, and the orders of the shop's goods ("mall_orders":
        // anchorId, orderNo, goodsId, goodsTitle, goodsImageUrl, orderPrice, promotionAward, orderStatus 1 open, 2 done, 3 closed,
        // statusName, createTime): their counts by status, and the anchor's award of them (all but the closed; usable once done).
        Map<String, Object> mallOrders = s.table("mall_orders");
        s.on("/mall/store/getAnchorShop", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            Object shop = s.table("cloud_shops").get(String.valueOf(me.get("userId")));
            if (shop == null) throw new ApiError(1, "店铺未开通");
            List<String> shelf = (List<String>) me.getOrDefault("shelfGoodsIds", List.of());
            List<Map<String, Object>> sold = rowsOf(mallOrders, "anchorId", me.get("userId"));
            Map<String, Object> info = new LinkedHashMap<>(Map.of("cloudInfoVo", shop, "nickName", me.get("nickname"), "head", String.valueOf(me.get("faceUrl")),
                    "goodsList", shelf, "shelfNum", String.valueOf(shelf.size()), "incomeVO", award(sold)));
            for (String[] count : new String[][]{{"onNum", "1"}, {"overNum", "2"}, {"closeNum", "3"}})
                info.put(count[0], String.valueOf(sold.stream().filter(o -> count[1].equals(String.valueOf(o.get("orderStatus")))).count()));
            return info;
        });
        // the shop's orders, of one status (the tab: 0 all), a page at a time, with the anchor's award
        s.on("/mall/store/pageOrderList", req -> {
            List<Map<String, Object>> sold = rowsOf(mallOrders, "anchorId", AccountEndpoints.me(users, tokens, req).get("userId"));
            String state = req.get("state", "0");
            return Map.of("income", award(sold), "orderList", pageOf(sold.stream().filter(o -> "0".equals(state) || state.equals(String.valueOf(o.get("orderStatus"))))
                    .sorted((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime")))).collect(Collectors.toList()), req, null));
        });
        s.on("/mall/store/batchShelf", req -> {
            AccountEndpoints.me(users, tokens, req).put("shelfGoodsIds", List.of(req.require("goodsIds").split(",")));
            return null;
        });
        // The cloud shop that anchors sell from (the settings CATEGORY_URL and STORE_URL point at it): an anchor's shop account
        // ("cloud_shops" by anchor id: appKey, appSecret, enterpriseId, memberId, goodsType), its categories ("cloud_categories":
        // enterpriseCategoryId, categoryName, enterpriseId) and goods ("cloud_goods": goodsId, title, sellPrice, oneCategoryId, ...).
        // Each call names the shop by its appKey and signs its query with the shop's secret; answers carry code 101.
        Map<String, Object> shops = s.table("cloud_shops");
        String here = BackendServer.here();
        s.table("config").putIfAbsent("CATEGORY_URL", here + "/cloudshop/category/list");
        s.table("config").putIfAbsent("STORE_URL", here + "/cloudshop/goods/list");
        // the VIP page that the me page's VIP icon opens (VIP_NO_OPEN_URL, VIP_OPEN_URL): its button calls the app's bridge
        s.table("config").putIfAbsent("VIP_NO_OPEN_URL", here + "/h5/vip");
        s.table("config").putIfAbsent("VIP_OPEN_URL", here + "/h5/vip");
        s.plain.add("/h5/vip");
        s.on("/h5/vip", req -> "<html><body><button onclick=\"JavaScriptInterface.vipRecharge()\">开通会员</button></body></html>");
        s.on("/cloudshop/category/list", req -> cloudAnswer(rowsOf(s.table("cloud_categories"), "enterpriseId", cloudShop(shops, req).get("enterpriseId"))));
        s.on("/cloudshop/goods/list", req -> {
            Map<String, Object> shop = cloudShop(shops, req);
            String category = req.get("categoryId", "");
            List<Map<String, Object>> all = rowsOf(s.table("cloud_goods"), "enterpriseId", shop.get("enterpriseId")).stream()
                    .filter(g -> category.isEmpty() || category.equals(g.get("oneCategoryId")))
                    .filter(g -> String.valueOf(g.get("title")).contains(req.get("title", ""))).collect(Collectors.toList());
            // its one caller (ShopSearchResultModel) names the list loader's page (from 1) plus one: its first page is 2
            int size = Integer.parseInt(req.get("size", "10")), from = Math.max(Integer.parseInt(req.get("currentPage", "2")) - 2, 0) * size;
            return cloudAnswer(Map.of("records", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())), "total", all.size(),
                    "current", from / size + 2, "size", size, "pages", (all.size() + size - 1) / size));
        });

        // The user's backpack: mounts (goodsType 0) and props (1); wearing one takes the others of its kind off.
        Map<String, Object> packages = s.table("packages");
        s.on("/wealth/usrwealthpackage/getPackageByUserId", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            List<Object> mine = packages.values().stream().filter(p -> me.equals(((Map<String, Object>) p).get("userId"))
                    && req.get("goodsType", "0").equals(String.valueOf(((Map<String, Object>) p).get("goodsType")))).collect(Collectors.toList());
            int size = Integer.parseInt(req.get("size", "10")), from = Math.max(0, Integer.parseInt(req.get("current", "1")) - 1) * size; // page 0 is the first, as 1
            return Map.of("records", mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size())));
        });
        s.on("/wealth/usrwealthpackage/beltOrnament", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            Map<String, Object> item = (Map<String, Object>) packages.get(req.require("userPackageId"));
            if (item == null || !me.equals(item.get("userId"))) throw new ApiError(1, "物品不存在");
            boolean wear = "1".equals(req.get("type"));
            for (Object p : packages.values()) {
                Map<String, Object> other = (Map<String, Object>) p;
                if (me.equals(other.get("userId")) && item.get("goodsType").equals(other.get("goodsType"))) other.put("belt", false);
            }
            item.put("belt", wear);
            return Map.of("msg", wear ? "已装备" : "已解除");
        });

        // Recharge: the diamond packages and pay channels, and the order a package makes; nothing pays it here.
        Map<String, Object> recharges = s.table("recharge_orders");
        s.table("config").putIfAbsent("ENCRYPTION_KEY", java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        s.table("config").putIfAbsent("ENCRYPTION_IV", java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        s.on("/order/api/getGoodsList", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("total", s.table("wealth").getOrDefault(String.valueOf(me.get("userId")), 0));
            // type MAHUA_VIP: the VIP plans, as goods of that type (value: the days)
            account.put("goodsList", !"MAHUA_VIP".equals(req.get("type", "")) ? inOrder(diamonds) : inOrder(vipPlans).stream().map(o -> (Map<String, Object>) o).map(v -> Map.of("id", v.get("id"),
                    "payGoodsAmont", String.valueOf(((Number) v.get("change_rmb")).intValue()), "payGoodsValue", String.valueOf(v.get("days")), "payGoodsName", v.get("name"), "payGoodsType", "MAHUA_VIP")).collect(Collectors.toList()));
            // the day a plan bought now starts, after the VIP days the user has left (the VIP page counts each plan's end from it)
            account.put("startDate", System.currentTimeMillis() + Long.parseLong(String.valueOf(me.getOrDefault("vipSurplusDays", 0))) * 24 * 3600 * 1000);
            // each channel's picture (img, in the file storage): the pay-type dialog shows only that
            account.put("channelList", List.of(Map.of("id", "ALIPAY", "type", "ALIPAY", "img", "pay/pay_alipay.png"), Map.of("id", "WEIXIN", "type", "WEIXIN", "img", "pay/pay_weixin.png")));
            return account;
        });
        // the channels' pictures: plain placeholders (stubs/backend/files), a blue bar reading 支付宝 for Alipay, a green one reading 微信支付 for WeChat
        s.on("/pay/*", req -> BackendServer.file(req.lastSegment()));
        s.on("/happy/flower/buy", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            Map<String, Object> pack = (Map<String, Object>) diamonds.get(req.get("id"));
            Map<String, Object> plan = (Map<String, Object>) vipPlans.get(req.get("id", ""));
            if (pack == null && plan == null) throw new ApiError(1, "套餐不存在");
            String channel = req.require("channelId");
            if (!channel.equals("ALIPAY") && !channel.equals("WEIXIN")) throw new ApiError(1, "支付方式不存在");
            String id = (pack == null ? "V" : "R") + SEQ.incrementAndGet();
            if (pack == null) orders.put(id, new LinkedHashMap<>(Map.of("o_id", id, "userId", me.get("userId"), "planId", plan.get("id"), "change_rmb", plan.get("change_rmb"), "channel", channel, "paid", false)));
            else recharges.put(id, new LinkedHashMap<>(Map.of("o_id", id, "userId", me.get("userId"), "goodsId", pack.get("id"), "money", pack.get("payGoodsAmont"), "diamonds", pack.get("payGoodsValue"), "channel", channel, "paid", false)));
            // WeChat gets its pay request for the app's WeChat id (channel 1), Alipay its SDK's order string encrypted
            // with the app's payment key (channel 0).
            return channel.equals("WEIXIN") ? Map.of("channel", "1", "params", com.alibaba.fastjson.JSON.toJSONString(Map.of("appid", s.table("config").get("WEIXIN_APPID"), "prepayid", id,
                    "partnerid", "live", "noncestr", id, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packages", "Sign=WXPay", "sign", id)))
                    : Map.of("channel", "0", "params", encrypt(s, "out_trade_no=" + id + "&total_amount=" + (pack == null ? plan.get("change_rmb") : pack.get("payGoodsAmont"))));
        });

        // The task center: each task open (1), done (2) or its points taken (3); the user's points.
        s.on("/task/taskCenterApi/getUserTaskList", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            List<Object> claimed = (List<Object>) me.getOrDefault("claimedTasks", List.of());
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (Object t : inOrder(taskList)) {
                Map<String, Object> task = new LinkedHashMap<>((Map<String, Object>) t);
                task.put("integralDesc", "+" + task.get("integral"));
                task.computeIfPresent("jumpUrl", (k, v) -> here + v); // a page of this server
                task.put("status", claimed.contains(task.get("id")) ? 3 : taskDone(s, me, task) ? 2 : 1);
                tasks.add(task);
            }
            Map<String, Object> info = new LinkedHashMap<>(Map.of("integral", me.getOrDefault("integral", 0), "level", String.valueOf(me.getOrDefault("level", 1))));
            return Map.of("userInfo", info, "userTaskList", tasks);
        });
        s.on("/task/taskCenterApi/getTaskAward", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String id = req.require("taskId");
            Map<String, Object> task = (Map<String, Object>) taskList.get(id);
            if (task == null || !taskDone(s, me, task)) throw new ApiError(1, "任务未完成");
            List<Object> claimed = (List<Object>) me.computeIfAbsent("claimedTasks", k -> new ArrayList<>());
            if (claimed.contains(id)) throw new ApiError(1, "奖励已领取");
            claimed.add(id);
            me.put("integral", ((Number) me.getOrDefault("integral", 0)).intValue() + ((Number) task.get("integral")).intValue());
            s.table("integral_records").put(me.get("userId") + "/" + id, new LinkedHashMap<>(Map.of("userId", me.get("userId"), "taskId", id, "taskTitle", task.get("title"),
                    "integral", task.get("integral"), "createdTime", java.time.LocalDate.now().toString())));
            return null;
        });

        s.on("/main/user/myMedalInfo", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            List<Map<String, Object>> medals = (List<Map<String, Object>>) me.computeIfAbsent("medals", k -> new ArrayList<>());
            // each medal with the number of users who got it
            for (Map<String, Object> medal : medals) medal.put("medalNum", String.valueOf(users.values().stream().filter(u -> ((List<Map<String, Object>>) ((Map<String, Object>) u)
                    .getOrDefault("medals", List.of())).stream().anyMatch(m -> medal.get("name").equals(m.get("name")) && Boolean.TRUE.equals(m.get("gain")))).count()));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", "成就勋章");
            group.put("list", medals);
            group.put("groupMedalsNum", String.valueOf(medals.stream().filter(m -> Boolean.TRUE.equals(m.get("gain"))).count()));
            group.put("allGroupMedalsNum", String.valueOf(medals.size()));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("head", me.get("faceUrl"));
            info.put("medalsNum", group.get("groupMedalsNum"));
            info.put("medalList", medals.isEmpty() ? List.of() : List.of(group));
            return info;
        });
        s.on("/main/user/medal/description", req -> List.of());
        // My guards: the anchors the signed-in user guards ("guards" rows: guardUserId, anchorId, total, endTime), as rank rows, live as their room is;
        // an anchor (the guard ranking) gets the users who guard them.
        s.on("/report/topguard/getMyAnchorGuardList", req -> {
            Map<String, Object> mine = AccountEndpoints.me(users, tokens, req);
            Object me = mine.get("userId");
            boolean ofAnchor = "ANCHOR".equals(mine.get("userType"));
            List<Map<String, Object>> anchors = new ArrayList<>();
            for (Object g : s.table("guards").values()) {
                Map<String, Object> guard = (Map<String, Object>) g, anchor = (Map<String, Object>) users.get(String.valueOf(guard.get(ofAnchor ? "guardUserId" : "anchorId")));
                if (!me.equals(guard.get(ofAnchor ? "anchorId" : "guardUserId")) || anchor == null) continue;
                anchors.add(new LinkedHashMap<>(Map.of("userId", anchor.get("userId"), "nickname", anchor.get("nickname"), "head", String.valueOf(anchor.get("faceUrl")),
                        "gender", sex(anchor), "total", String.valueOf(guard.get("total")),
                        "level", level(s, anchor), "anchorState", String.valueOf(((Map<String, Object>) s.table("rooms").getOrDefault(String.valueOf(anchor.get("userId")), Map.of())).getOrDefault("anchorState", "0")),
                        "roomNo", String.valueOf(anchor.get("roomNo")), "guardEndTime", String.valueOf(guard.get("endTime")))));
            }
            return anchors;
        });
        // Fans and following, from the "follows" table ("fan>star" keys).
        Map<String, Object> follows = s.table("follows");
        s.on("/main/user/pageFans", req -> pageOf(related(users, follows, AccountEndpoints.me(users, tokens, req).get("userId"), false).stream()
                .map(u -> new LinkedHashMap<String, Object>(Map.of("id", u.get("userId"), "nickname", u.get("nickname"), "head", String.valueOf(u.get("faceUrl")),
                        "sex", sex(u), "autograph", String.valueOf(u.getOrDefault("signature", "")), "level", level(s, u))))
                .collect(Collectors.toList()), req, "records"));
        s.on("/main/user/pageAttention", req -> pageOf(related(users, follows, AccountEndpoints.me(users, tokens, req).get("userId"), true).stream()
                .map(u -> new LinkedHashMap<String, Object>(Map.of("userId", u.get("userId"), "nickname", u.get("nickname"), "head", String.valueOf(u.get("faceUrl")),
                        "sex", sex(u), "roomNo", String.valueOf(u.get("roomNo")), "level", level(s, u))))
                .collect(Collectors.toList()), req, "records"));
        for (String kind : new String[]{"pageFans", "pageAttention"}) {
            s.on("/social/api/social/attention/" + kind, req -> {
                Object of = req.require("userId");
                return pageOf(related(users, follows, of, kind.equals("pageAttention")).stream().map(u -> new LinkedHashMap<String, Object>(Map.of(
                        "userId", u.get("userId"), "nickname", u.get("nickname"), "faceUrl", String.valueOf(u.get("faceUrl")), "gender", sex(u),
                        "age", String.valueOf(u.getOrDefault("age", "")), "signature", String.valueOf(u.getOrDefault("signature", "")),
                        "mutualConcern", follows.containsKey(u.get("userId") + ">" + of) && follows.containsKey(of + ">" + u.get("userId")) ? 1 : 0)))
                        .collect(Collectors.toList()), req, "records");
            });
        }

        // Letters: the messages sent to the user ("letters": userId, msgType, msgContent, pushTime, userName, headIcon, read),
        // one line per type with its newest message and unread count; opening a type's list reads them.
        Map<String, Object> letters = s.table("letters");
        s.on("/marketing/clientpushmsg/getPushMsg", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            Map<Object, Map<String, Object>> byType = new LinkedHashMap<>();
            for (Map<String, Object> l : rowsOf(letters, "userId", me)) {
                Map<String, Object> line = byType.computeIfAbsent(l.get("msgType"), t -> new LinkedHashMap<>(Map.of("msgType", t, "noReadCount", 0, "lastTime", "")));
                if (String.valueOf(l.get("pushTime")).compareTo(String.valueOf(line.get("lastTime"))) >= 0) {
                    line.put("msgContent", l.get("msgContent"));
                    line.put("lastTime", l.get("pushTime"));
                }
                if (!Boolean.TRUE.equals(l.get("read"))) line.put("noReadCount", (Integer) line.get("noReadCount") + 1);
            }
            return new ArrayList<>(byType.values());
        });
        s.on("/marketing/clientpushmsg/getPushMsgList", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            String type = req.require("msgType");
            List<Map<String, Object>> list = rowsOf(letters, "userId", me).stream().filter(l -> type.equals(String.valueOf(l.get("msgType"))))
                    .collect(Collectors.toList());
            list.forEach(l -> l.put("read", true));
            return pageOf(list, req, "msgList");
        });

        // Interactions: likes and comments others left on the user's posts, newest first.
        s.on("/user/api/dynamics/interact", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map.Entry<String, Object> like : s.table("likes").entrySet()) {
                String[] key = like.getKey().split(">");
                Map<String, Object> post = (Map<String, Object>) s.table("posts").get(key[1]);
                if (post != null && me.equals(String.valueOf(post.get("userId"))) && !me.equals(key[0])) records.add(interaction(users, key[0], post, 1, "赞了你的动态", String.valueOf(like.getValue())));
            }
            for (Object c : s.table("comments").values()) {
                Map<String, Object> comment = (Map<String, Object>) c, post = (Map<String, Object>) s.table("posts").get(String.valueOf(comment.get("dynamicId")));
                if (post != null && me.equals(String.valueOf(post.get("userId"))) && !me.equals(String.valueOf(comment.get("userId"))))
                    records.add(interaction(users, String.valueOf(comment.get("userId")), post, 2, String.valueOf(comment.get("content")), String.valueOf(comment.getOrDefault("createdTime", ""))));
            }
            return pageOf(records, req, "records");
        });

        // the level page: the wealth level (table "levels"), its exp and the exp still to the next level, and the privileges of
        // seed/mine.json's "level_privileges", those of grades up to the user's level unlocked
        s.on("/main/user/userLevelInfo", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            Map<String, Object> level = (Map<String, Object>) s.table("levels").getOrDefault(String.valueOf(me.get("userId")), Map.of());
            int userLevel = ((Number) level.getOrDefault("wealthLevel", 0)).intValue(), now = ((Number) level.getOrDefault("nowWealthExp", 0)).intValue();
            List<Object> privileges = inOrder(s.table("level_privileges"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userLevel", userLevel);
            info.put("userNickName", me.get("nickname"));
            info.put("userImg", me.getOrDefault("faceUrl", ""));
            info.put("nowExp", now);
            info.put("nextExp", Math.max(((Number) level.getOrDefault("nextWealthExp", 0)).intValue() - now, 0));
            info.put("unlockNum", privileges.stream().filter(p -> Integer.parseInt(String.valueOf(((Map<String, Object>) p).get("grade"))) <= userLevel).count());
            info.put("levelList", privileges);
            return info;
        });

        // Gifts sent and received, and what the user spent: the "gift_orders" table (userId sends value diamonds to receiveUserId).
        s.on("/user/userGiftList", req -> Map.of("giftList", giftLines(users, s.table("gift_orders"), AccountEndpoints.me(users, tokens, req).get("userId"), true)));
        // type "0" the gifts received (收礼明细), "1" those sent (送礼明细)
        s.on("/user/giftListDetail", req -> Map.of("giftDetail", giftLines(users, s.table("gift_orders"), AccountEndpoints.me(users, tokens, req).get("userId"),
                "1".equals(req.get("type")))));
        s.on("/order/api/pageOrder", req -> spending(users, s.table("gift_orders"), AccountEndpoints.me(users, tokens, req).get("userId"), "userId", "receiveUserId", req));
        s.on("/order/socialchat/pageAnchorGiftOrder", req -> spending(users, s.table("gift_orders"), AccountEndpoints.me(users, tokens, req).get("userId"), "receiveUserId", "userId", req));
        // Game history: the user's rows of "game_records".
        s.on("/order/account/getdetail", req -> pageOf(rowsOf(s.table("game_records"), "userId", AccountEndpoints.me(users, tokens, req).get("userId")), req, null));

        // Bills: paid recharges (diamonds in), and the income changes: withdrawals out, gifts received in.
        s.on("/wealth/usrrechargerecord/getAppRechangeList", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            return pageOf(rowsOf(recharges, "userId", me).stream().filter(o -> Boolean.TRUE.equals(o.get("paid")))
                    .map(o -> new LinkedHashMap<String, Object>(Map.of("diamond", String.valueOf(o.get("diamonds")), "rechargeMoney", String.valueOf(o.get("money")),
                            "createTime", String.valueOf(o.getOrDefault("createTime", ""))))).collect(Collectors.toList()), req, "records");
        });
        s.on("/user/api/social/income/page", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            List<Map<String, Object>> records = new ArrayList<>();
            if ("1".equals(req.get("changeType"))) {
                for (Map<String, Object> a : rowsOf(applies, "userId", me))
                    records.add(new LinkedHashMap<>(Map.of("type", "WITHDRAW_APPLY", "orderId", a.get("id"), "mmoney", "-" + a.get("money"), "remark", "提现", "createTime", a.get("day"))));
            } else {
                for (Map<String, Object> o : rowsOf(recharges, "userId", me))
                    if (Boolean.TRUE.equals(o.get("paid"))) records.add(new LinkedHashMap<>(Map.of("type", "RECHARGE", "diamond", "+" + o.get("diamonds"), "remark", "充值", "createTime", "")));
                for (Map<String, Object> o : rowsOf(s.table("gift_orders"), "userId", me))
                    records.add(new LinkedHashMap<>(Map.of("type", "GIFT", "diamond", "-" + o.get("value"), "remark", "送礼", "createTime", time(o))));
            }
            return pageOf(records, req, "records");
        });

        // The anchor center: the anchor's profile, fans, guards' heads and this month's charm (gifts received).
        s.on("/user/api/anchor/info", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            Object id = me.get("userId");
            Map<String, Object> info = new LinkedHashMap<>(Map.of("userId", id, "nickname", me.get("nickname"), "head", String.valueOf(me.get("faceUrl")), "gender", sex(me),
                    "age", Integer.parseInt(String.valueOf(me.getOrDefault("age", "0"))), "roomNo", Integer.parseInt(String.valueOf(me.getOrDefault("roomNo", "0"))),
                    "fansNum", related(users, follows, id, false).size(), "realAuthStatus", Boolean.TRUE.equals(me.get("realAuthStatus"))));
            info.put("monthStar", rowsOf(s.table("gift_orders"), "receiveUserId", id).stream().mapToLong(o -> ((Number) o.get("value")).longValue()).sum());
            info.put("guardHeads", s.table("guards").values().stream().map(g -> (Map<String, Object>) g).filter(g -> id.equals(g.get("anchorId")))
                    .map(g -> String.valueOf(((Map<String, Object>) users.getOrDefault(String.valueOf(g.get("guardUserId")), Map.of())).get("faceUrl"))).collect(Collectors.toList()));
            info.put("dayLiveTime", "0");
            return info;
        });
        // My lives: the user's "live_times" rows (date yyyy-MM-dd, time, totalTime) of the month asked for.
        s.on("/main/anchor/pageAnchorTime", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            int month = Integer.parseInt(req.require("month"));
            return pageOf(rowsOf(s.table("live_times"), "userId", me).stream().filter(t -> Integer.parseInt(String.valueOf(t.get("date")).substring(5, 7)) == month)
                    .collect(Collectors.toList()), req, null);
        });
        // Unions: found by id or by a part of the name; none found answers no union (the search shows its empty state).
        s.on("/agent/agtagent/getByParam/*", req -> {
            String param = java.net.URLDecoder.decode(req.lastSegment(), java.nio.charset.StandardCharsets.UTF_8);
            return s.table("unions").values().stream().map(u -> (Map<String, Object>) u)
                    .filter(u -> param.equals(u.get("deptId")) || String.valueOf(u.get("name")).contains(param)).findFirst().orElse(null);
        });
        // Real-name check of an ID card number and name: an 18-character number passes and is kept as the user's real name.
        s.on("/user/api/authentication/cardVerify/*", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String[] parts = req.path.split("/");
            String card = parts[parts.length - 2], name = java.net.URLDecoder.decode(parts[parts.length - 1], java.nio.charset.StandardCharsets.UTF_8);
            if (!card.matches("\\d{17}[\\dXx]")) throw new ApiError(1, "身份证号码有误");
            ((Map<String, Object>) me.computeIfAbsent("real", k -> new LinkedHashMap<>())).putAll(Map.of("name", name, "cardNo", card));
            me.put("realNameStatus", true);
            return null;
        });
        // The shop: mounts and props on sale ("shop_goods", in key order); whether the user holds one already (backpack rows by goodsId).
        s.on("/goods/ornamentApi/getShopIndex", req -> Map.of("shopList", inOrder(s.table("shop_goods")), "bannerList", List.of(), "broadList", List.of()));
        s.on("/goods/ornamentApi/checkIsBuy/*", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            boolean held = rowsOf(packages, "userId", me).stream().anyMatch(p -> req.lastSegment().equals(String.valueOf(p.get("goodsId"))));
            // bought before: the user confirms buying it again, for its days more
            return Map.of("bBuy", held, "msg", held ? "您已拥有该商品，再次购买将延长有效期" : "");
        });
        // Points: the points each claimed task paid.
        s.on("/task/taskCenterApi/getIntegralRecord", req -> pageOf(rowsOf(s.table("integral_records"), "userId", AccountEndpoints.me(users, tokens, req).get("userId")), req, null));

    }

    /** A "phone" task is done once the user has one; an "invite" one once a user has bound this one as inviter; a "purchase" one once the user holds
     *  something from the shop in the backpack; a "sign" one once the user signed in the task center today; a "paidRecharge" one once one of the
     *  user's recharge orders is paid. */
    @SuppressWarnings("unchecked")
    private static boolean taskDone(BackendServer s, Map<String, Object> me, Map<String, Object> task) {
        if ("phone".equals(task.get("doneBy"))) return me.get("phone") != null;
        if ("invite".equals(task.get("doneBy"))) return s.table("users").values().stream().anyMatch(u -> me.get("userId").equals(((Map<String, Object>) u).get("invitedBy")));
        if ("purchase".equals(task.get("doneBy"))) return !rowsOf(s.table("packages"), "userId", me.get("userId")).isEmpty();
        if ("sign".equals(task.get("doneBy"))) return java.time.LocalDate.now().toString().equals(((Map<String, Object>) s.table("card_signins").getOrDefault(me.get("userId"), Map.of())).get("last"));
        return s.table("recharge_orders").values().stream().map(o -> (Map<String, Object>) o)
                .anyMatch(o -> me.get("userId").equals(o.get("userId")) && Boolean.TRUE.equals(o.get("paid")));
    }

    /** The cloud shop whose appKey the request names, once its signature (md5 of the sorted query, then the secret) holds. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> cloudShop(Map<String, Object> shops, Request req) throws ApiError {
        Map<String, Object> shop = shops.values().stream().map(r -> (Map<String, Object>) r).filter(r -> String.valueOf(r.get("appKey")).equals(req.header("appKey")))
                .findFirst().orElseThrow(() -> new ApiError(1, "appKey无效"));
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> p : new java.util.TreeMap<>(req.params).entrySet()) {
                if (!p.getValue().isEmpty()) query.append(query.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(java.net.URLEncoder.encode(p.getValue(), "UTF-8"));
            }
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest((query + String.valueOf(shop.get("appSecret"))).getBytes());
            if (!String.format("%032x", new java.math.BigInteger(1, md5)).equalsIgnoreCase(req.header("accessToken"))) throw new ApiError(1, "签名错误");
        } catch (java.security.NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return shop;
    }

    private static BackendServer.Bare cloudAnswer(Object data) {
        BackendServer.Bare answer = new BackendServer.Bare();
        answer.put("code", 101);
        answer.put("data", data);
        return answer;
    }

    /** A catalogue's rows in the order of their keys (shorter keys first, so "d6" comes before "d30"). */
    private static List<Object> inOrder(Map<String, Object> catalogue) {
        return catalogue.entrySet().stream().sorted((a, b) -> a.getKey().length() != b.getKey().length() ? a.getKey().length() - b.getKey().length()
                : a.getKey().compareTo(b.getKey())).map(Map.Entry::getValue).collect(Collectors.toList());
    }

    /** A page of the list (current from 1, size 10 unless asked), bare or under the given key. */
    private static Object pageOf(List<Map<String, Object>> all, Request req, String key) {
        int size = Integer.parseInt(req.get("size", req.get("r", "10"))), from = (Integer.parseInt(req.get("current", req.get("p", "1"))) - 1) * size;
        List<Map<String, Object>> page = new ArrayList<>(all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + size, all.size())));
        return key == null ? page : Map.of(key, page, "total", all.size());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rowsOf(Map<String, Object> table, String field, Object value) {
        return table.values().stream().map(r -> (Map<String, Object>) r).filter(r -> String.valueOf(value).equals(String.valueOf(r.get(field)))).collect(Collectors.toList());
    }

    /** The users whom id follows (stars) or who follow id (fans). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> related(Map<String, Object> users, Map<String, Object> follows, Object id, boolean stars) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String key : follows.keySet()) {
            String[] pair = key.split(">");
            String other = stars ? (pair[0].equals(String.valueOf(id)) ? pair[1] : null) : (pair[1].equals(String.valueOf(id)) ? pair[0] : null);
            if (other != null && users.get(other) != null) out.add((Map<String, Object>) users.get(other));
        }
        return out;
    }

    /** A user's wealth level, from the "levels" table, 0 when none. */
    @SuppressWarnings("unchecked")
    private static String level(BackendServer s, Map<String, Object> user) {
        return String.valueOf(((Map<String, Object>) s.table("levels").getOrDefault(String.valueOf(user.get("userId")), Map.of())).getOrDefault("wealthLevel", 0));
    }

    /** The user's gender as the app's entities read it: 1 a woman, 0 a man. */
    private static int sex(Map<String, Object> user) {
        return BackendServer.female(user) ? 1 : 0;
    }

    private static String time(Map<String, Object> order) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(((Number) order.get("time")).longValue()));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> interaction(Map<String, Object> users, String from, Map<String, Object> post, int type, String content, String when) {
        Map<String, Object> u = (Map<String, Object>) users.getOrDefault(from, Map.of());
        Map<String, Object> item = new LinkedHashMap<>(Map.of("userId", Integer.parseInt(from), "nickname", String.valueOf(u.get("nickname")), "head", String.valueOf(u.get("faceUrl")),
                "gender", sex(u), "interactType", type, "type", type, "interactContent", content, "interactTime", when));
        item.put("id", String.valueOf(post.get("id")));
        item.put("dynamicsContent", String.valueOf(post.getOrDefault("content", "")));
        return item;
    }

    /** The user's gift orders, sent or received, one line each: who, how much and when. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> giftLines(Map<String, Object> users, Map<String, Object> orders, Object me, boolean sent) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(orders, sent ? "userId" : "receiveUserId", me)) {
            Object other = ((Map<String, Object>) users.getOrDefault(String.valueOf(o.get(sent ? "receiveUserId" : "userId")), Map.of())).get("nickname");
            lines.add(new LinkedHashMap<>(Map.of("date", time(o), "giftId", 0, "recordId", lines.size() + 1,
                    "info", (sent ? "送给 " : "收到 ") + other + " " + o.get("value") + "钻石", "pic", "")));
        }
        return lines;
    }

    /** The gift orders of the user (by field), newest first, as records are listed (the table keeps no order). */
    private static List<Map<String, Object>> ordersOf(Map<String, Object> orders, String field, Object me) {
        List<Map<String, Object>> rows = rowsOf(orders, field, me);
        rows.sort(java.util.Comparator.comparingLong(o -> -((Number) o.get("time")).longValue()));
        return rows;
    }

    /** Gift orders as spending rows: mine (by field) with the other side (otherField) named. */
    @SuppressWarnings("unchecked")
    private static Object spending(Map<String, Object> users, Map<String, Object> orders, Object me, String field, String otherField, Request req) {
        return pageOf(ordersOf(orders, field, me).stream().map(o -> {
            Map<String, Object> other = (Map<String, Object>) users.getOrDefault(String.valueOf(o.get(otherField)), Map.of());
            return new LinkedHashMap<String, Object>(Map.of("nickname", String.valueOf(other.get("nickname")), "head", String.valueOf(other.get("faceUrl")),
                    "goodsName", "礼物", "goodsUrl", "", "createTime", time(o), "totalPrice", String.valueOf(o.get("value"))));
        }).collect(Collectors.toList()), req, null);
    }

    /** The text encrypted as the app's payment strings are (triple DES, CBC, with the settings' key and iv), in Base64. */
    static String encrypt(BackendServer s, String text) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("desede/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("desede").generateSecret(
                    new javax.crypto.spec.DESedeKeySpec(String.valueOf(s.table("config").get("ENCRYPTION_KEY")).getBytes())),
                    new javax.crypto.spec.IvParameterSpec(String.valueOf(s.table("config").get("ENCRYPTION_IV")).getBytes()));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A purchase of the shop's goods: its price leaves the buyer's diamonds ("wealth") and the goods enter the backpack (a mount,
     * type 0, as goodsType 0, the others as props, 1) for their days, or for their days more if held already; worn at once,
     * taking off the others of the kind, when the order's extention asks (autoSetup).
     */
    @SuppressWarnings("unchecked")
    static Object purchase(BackendServer s, Map<String, Object> me, Map<String, Object> goods, String extention) throws ApiError {
        Map<String, Object> wealth = s.table("wealth"), packages = s.table("packages");
        String buyer = String.valueOf(me.get("userId")), kind = "0".equals(String.valueOf(goods.get("type"))) ? "0" : "1";
        int price = ((Number) goods.get("price")).intValue(), left;
        synchronized (wealth) {
            int diamonds = ((Number) wealth.getOrDefault(buyer, 0)).intValue();
            if (diamonds < price) throw new ApiError(20020, "M豆不足，请充值");
            wealth.put(buyer, left = diamonds - price);
        }
        Map<String, Object> item = rowsOf(packages, "userId", buyer).stream().filter(p -> String.valueOf(goods.get("goodsId")).equals(String.valueOf(p.get("goodsId"))))
                .findFirst().orElse(null);
        if (item == null) {
            String id = "pk-" + goods.get("goodsId") + "-" + buyer;
            item = new LinkedHashMap<>(Map.of("id", id, "goodsId", goods.get("goodsId"), "userId", buyer, "goodsType", kind, "itemType", Integer.parseInt(kind),
                    "goodsName", goods.get("name"), "goodsPic", String.valueOf(goods.get("imgUrl")), "deadTime", java.time.LocalDate.now().toString(), "belt", false));
            packages.put(id, item);
        }
        java.time.LocalDate end = java.time.LocalDate.parse(String.valueOf(item.get("deadTime")));
        item.put("deadTime", (end.isBefore(java.time.LocalDate.now()) ? java.time.LocalDate.now() : end).plusDays(((Number) goods.get("days")).longValue()).toString());
        if (extention.replace(" ", "").contains("\"autoSetup\":true")) {
            for (Map<String, Object> other : rowsOf(packages, "userId", buyer)) if (item.get("goodsType").equals(other.get("goodsType"))) other.put("belt", false);
            item.put("belt", true);
        }
        return Map.of("wealth", String.valueOf(left));
    }

    /** The anchor's award of the shop's orders: the total of all but the closed ones (status 3), usable of the done ones (status 2). */
    private static Map<String, Object> award(List<Map<String, Object>> orders) {
        double total = 0, usable = 0;
        for (Map<String, Object> o : orders) {
            double award = Double.parseDouble(String.valueOf(o.get("promotionAward")));
            String status = String.valueOf(o.get("orderStatus"));
            if (!"3".equals(status)) total += award;
            if ("2".equals(status)) usable += award;
        }
        return Map.of("total", Math.round(total * 100) / 100.0, "usable", Math.round(usable * 100) / 100.0);
    }

    /** A gift's value received by the user adds to the user's income. */
    @SuppressWarnings("unchecked")
    static void earn(BackendServer s, Object userId, long value) {
        Map<String, Object> user = (Map<String, Object>) s.table("users").get(String.valueOf(userId));
        if (user != null) synchronized (user) {
            user.put("income", balance(user) + value);
        }
    }

    /** The user's withdrawable balance in yuan (the record's "income", 0 when none). */
    private static long balance(Map<String, Object> user) {
        return Long.parseLong(String.valueOf(user.getOrDefault("income", 0)));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cardsOf(Map<String, Object> cards, Map<String, Object> me) {
        return cards.values().stream().map(c -> (Map<String, Object>) c)
                .filter(c -> me.get("userId").equals(c.get("userId"))).collect(Collectors.toList());
    }

    private static Object first(List<Map<String, Object>> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}

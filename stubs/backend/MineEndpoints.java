// Stand-in for the app backend's wallet, recharge, task, income, withdrawal, bank card, VIP order, anchor goods, backpack and medal endpoints (the me part).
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

    /** The banks the settlement service takes cards of (its catalogue). */
    private static final String[][] BANKS = {{"ICBC", "中国工商银行", "工商银行"}, {"CCB", "中国建设银行", "建设银行"}, {"ABC", "中国农业银行", "农业银行"}};
    /** Withdrawal meals: id and amount in yuan; the balance is the user's "income" field, in yuan. */
    private static final String[][] MEALS = {{"1", "50"}, {"2", "100"}, {"3", "500"}};
    /** Diamond packages: id, price in yuan, diamonds. */
    private static final String[][] DIAMONDS = {{"d6", "6", "60"}, {"d30", "30", "300"}, {"d98", "98", "980"}};
    /** Tasks: id, title, points, jump type; a task is done when the user's state shows it (see taskDone). */
    private static final String[][] TASKS = {{"t-phone", "绑定手机", "10", "6"}, {"t-recharge", "首次充值", "50", "5"}};
    /** VIP plans: id, name, days, price. */
    private static final String[][] VIP_PLANS = {{"v30", "月卡", "30", "30.0"}, {"v90", "季卡", "90", "80.0"}};

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        Map<String, Object> users = s.table("users");
        Map<String, Object> tokens = s.table("tokens");
        Map<String, Object> cards = s.table("bank_cards");
        Map<String, Object> thirds = s.table("third_accounts");
        Map<String, Object> codes = s.table("bank_codes");
        Map<String, Object> applies = s.table("withdraw_applies");
        Map<String, Object> orders = s.table("vip_orders");

        s.on("/settlement/settlebankcard/getBankCode", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] b : BANKS) {
                Map<String, Object> bank = new LinkedHashMap<>();
                bank.put("bankCode", b[0]);
                bank.put("bankName", b[1]);
                bank.put("bankShortName", b[2]);
                bank.put("logo", "");
                list.add(bank);
            }
            return list;
        });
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
            for (String code : new String[]{"BANKCARD", "ZFB"}) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (String[] m : MEALS) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("money", m[1]);
                    item.put("channelStatus", 0);
                    items.add(item);
                }
                Map<String, Object> channel = new LinkedHashMap<>();
                channel.put("channelCode", code);
                channel.put("channelItemList", items);
                channels.add(channel);
            }
            return channels;
        });
        s.on("/user/api/social/home/getUserEarnings/MAHUA", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            List<Map<String, Object>> meals = new ArrayList<>();
            for (String[] m : MEALS) {
                Map<String, Object> meal = new LinkedHashMap<>();
                meal.put("id", m[0]);
                meal.put("withdrawMoney", m[1]);
                meal.put("meal", true);
                meals.add(meal);
            }
            Map<String, Object> earnings = new LinkedHashMap<>();
            earnings.put("mmoney", String.valueOf(balance(me)));
            earnings.put("meals", meals);
            return earnings;
        });
        s.on("/settlement/settlewithdrawapply/addWithdrawApply", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String mealId = req.require("withdrawMealId");
            String[] meal = row(MEALS, mealId);
            if (meal == null) throw new ApiError(1, "提现套餐不存在");
            long money = Long.parseLong(meal[1]);
            if (money > balance(me)) throw new ApiError(1, "余额不足");
            me.put("income", balance(me) - money);
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("id", String.valueOf(SEQ.incrementAndGet()));
            apply.put("userId", me.get("userId"));
            apply.put("money", meal[1]);
            apply.put("channel", req.get("channel"));
            apply.put("bankCard", req.get("bankCard"));
            apply.put("bankCardName", req.get("bankCardName"));
            apply.put("day", java.time.LocalDate.now().toString());
            applies.put((String) apply.get("id"), apply);
            return apply;
        });
        s.on("/settlement/settlewithdrawapply/getDailyWithdrawTimes/*", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            String today = java.time.LocalDate.now().toString();
            return applies.values().stream().map(a -> (Map<String, Object>) a)
                    .filter(a -> me.equals(a.get("userId")) && today.equals(a.get("day"))).count();
        });
        s.on("/settlement/settlewithdrawapply/getDetailById/*", req -> applies.get(req.lastSegment()));

        // The plans are the shop's catalogue; the days left are the signed-in user's.
        s.on("/order/account/getvipchangelist", req -> {
            Object token = req.header("token") == null ? null : tokens.get(req.header("token"));
            Map<String, Object> me = token == null ? Map.of() : (Map<String, Object>) users.getOrDefault(String.valueOf(token), Map.of());
            List<Map<String, Object>> plans = new ArrayList<>();
            for (String[] p : VIP_PLANS) {
                Map<String, Object> plan = new LinkedHashMap<>();
                plan.put("id", p[0]);
                plan.put("name", p[1]);
                plan.put("days", Integer.parseInt(p[2]));
                plan.put("change_rmb", Double.parseDouble(p[3]));
                plans.add(plan);
            }
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("vip_change", plans);
            change.put("pay_type", List.of("4", "5"));
            change.put("vip_time", String.valueOf(me.getOrDefault("vipSurplusDays", 0)));
            return change;
        });
        s.on("/order/account/vippay", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String planId = req.require("change_id");
            String[] plan = row(VIP_PLANS, planId);
            if (plan == null) throw new ApiError(1, "套餐不存在");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("o_id", "V" + SEQ.incrementAndGet());
            order.put("userId", me.get("userId"));
            order.put("change_rmb", plan[3]);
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
        s.on("/report/top/pageMyStartLight", req -> {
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
            income.put("total", got.stream().mapToLong(o -> (Long) o.get("value")).sum());
            return income;
        });

        // The anchor's goods, added from the cloud shop, and the ones on the room's shelf (the mini shop).
        Map<String, Object> goods = s.table("anchor_goods");
        s.on("/mall/cloudgoods/addCloudGoodByRoomNo", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : new String[]{"goodsId", "title", "mainImage", "sellPrice", "skuFlag", "skuList", "anchorRatio", "roomNo"}) item.put(k, req.get(k));
            item.put("userId", me.get("userId"));
            item.put("miniPrice", req.get("sellPrice"));
            item.put("priceScope", req.get("sellPrice"));
            item.put("sellNum", "0");
            goods.put(me.get("userId") + "/" + req.require("goodsId"), item);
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
        s.on("/mall/store/batchShelf", req -> {
            AccountEndpoints.me(users, tokens, req).put("shelfGoodsIds", List.of(req.require("goodsIds").split(",")));
            return null;
        });

        // The user's backpack: mounts (goodsType 0) and props (1); wearing one takes the others of its kind off.
        Map<String, Object> packages = s.table("packages");
        s.on("/wealth/usrwealthpackage/getPackageByUserId", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            List<Object> mine = packages.values().stream().filter(p -> me.equals(((Map<String, Object>) p).get("userId"))
                    && req.get("goodsType", "0").equals(String.valueOf(((Map<String, Object>) p).get("goodsType")))).collect(Collectors.toList());
            int size = Integer.parseInt(req.get("size", "10")), from = (Integer.parseInt(req.get("current", "1")) - 1) * size;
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
        s.on("/order/api/getGoodsList", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            List<Map<String, Object>> packs = new ArrayList<>();
            for (String[] d : DIAMONDS) packs.add(new LinkedHashMap<>(Map.of("id", d[0], "payGoodsAmont", d[1], "payGoodsValue", d[2], "payGoodsName", d[2] + "钻石")));
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("total", s.table("wealth").getOrDefault(String.valueOf(me.get("userId")), 0));
            account.put("goodsList", packs);
            account.put("channelList", List.of(Map.of("id", "ALIPAY", "type", "ALIPAY"), Map.of("id", "WEIXIN", "type", "WEIXIN")));
            return account;
        });
        s.on("/happy/flower/buy", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String[] pack = row(DIAMONDS, req.get("id"));
            if (pack == null) throw new ApiError(1, "套餐不存在");
            String channel = req.require("channelId");
            if (!channel.equals("ALIPAY") && !channel.equals("WEIXIN")) throw new ApiError(1, "支付方式不存在");
            String id = "R" + SEQ.incrementAndGet();
            recharges.put(id, new LinkedHashMap<>(Map.of("o_id", id, "userId", me.get("userId"), "goodsId", pack[0], "money", pack[1], "diamonds", pack[2], "channel", channel, "paid", false)));
            // WeChat gets its pay request (channel 1), Alipay the cashier's form (channel 7).
            return channel.equals("WEIXIN") ? Map.of("channel", "1", "params", com.alibaba.fastjson.JSON.toJSONString(Map.of("appid", "wx-live", "prepayid", id,
                    "partnerid", "live", "noncestr", id, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packages", "Sign=WXPay", "sign", id)))
                    : Map.of("channel", "7", "params", "out_trade_no=" + id + "&total_amount=" + pack[1]);
        });

        // The task center: each task open (1), done (2) or its points taken (3); the user's points.
        s.on("/task/taskCenterApi/getUserTaskList", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            List<Object> claimed = (List<Object>) me.getOrDefault("claimedTasks", List.of());
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (String[] t : TASKS) {
                tasks.add(new LinkedHashMap<>(Map.of("id", t[0], "title", t[1], "integralDesc", "+" + t[2], "jumpType", Integer.parseInt(t[3]),
                        "totalFinishMax", 1, "status", claimed.contains(t[0]) ? 3 : taskDone(s, me, t[0]) ? 2 : 1)));
            }
            Map<String, Object> info = new LinkedHashMap<>(Map.of("integral", me.getOrDefault("integral", 0), "level", String.valueOf(me.getOrDefault("level", 1))));
            return Map.of("userInfo", info, "userTaskList", tasks);
        });
        s.on("/task/taskCenterApi/getTaskAward", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String id = req.require("taskId");
            String[] task = row(TASKS, id);
            if (task == null || !taskDone(s, me, id)) throw new ApiError(1, "任务未完成");
            List<Object> claimed = (List<Object>) me.computeIfAbsent("claimedTasks", k -> new ArrayList<>());
            if (claimed.contains(id)) throw new ApiError(1, "奖励已领取");
            claimed.add(id);
            me.put("integral", ((Number) me.getOrDefault("integral", 0)).intValue() + Integer.parseInt(task[2]));
            return null;
        });

        s.on("/main/user/myMedalInfo", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            List<Map<String, Object>> medals = (List<Map<String, Object>>) me.computeIfAbsent("medals", k -> new ArrayList<>());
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
    }

    /** Binding a phone is done once the user has one; the first recharge once one of the user's recharge orders is paid. */
    @SuppressWarnings("unchecked")
    private static boolean taskDone(BackendServer s, Map<String, Object> me, String task) {
        if (task.equals("t-phone")) return me.get("phone") != null;
        return s.table("recharge_orders").values().stream().map(o -> (Map<String, Object>) o)
                .anyMatch(o -> me.get("userId").equals(o.get("userId")) && Boolean.TRUE.equals(o.get("paid")));
    }

    /** The user's withdrawable balance in yuan (the record's "income", 0 when none). */
    /** The catalogue's row whose first column is id, or null. */
    private static String[] row(String[][] catalogue, String id) {
        for (String[] r : catalogue) if (r[0].equals(id)) return r;
        return null;
    }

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

/*
 * Turns an action name into two text fragments through two separate string switches:
 * getActionConnector gives a lead-in that mostly ends just before an object, such as 对 or 把, and
 * getActionDescription gives the phrase that follows it. Both methods are static and stateless,
 * share no fields, and match the action by exact, case-sensitive string equality. Unknown names
 * yield an empty string from each, never null.
 */
package com.garribex.live.utils;

public class ActionTextMapper {


    /**
     * Returns the closing fragment for an action; for 壁咚 it is the wall-push line that follows the
     * connector 把. A null action throws NullPointerException, since a switch on a String calls
     * hashCode on it.
     */
    public static String getActionDescription(String action) {
        // Starting empty means any unmatched action, and any case that only breaks, returns an
        // empty string rather than null.
        String text = "";

        // Each case assigns one fixed fragment and breaks, with no fall-through between assigning
        // cases, so the order of the cases does not change any result.
        switch (action) {
            case "侍寝":
                text = "大喊：“爱妃！侍寝！”";
                break;
            case "初夜":
                text = "说，你刚才的表情让我有了第一次的冲动。";
                break;
            case "吐槽":
                text = "说：“你今天妆化成这样是要唱一出什么大戏啊？”";
                break;
            case "壁咚":
                text = "推倒在墙上，霸气的说道：“你是我的！”";
                break;
            case "宠爱":
                text = "的头，轻声说：“宝贝，我只喜欢你。”";
                break;
            case "强吻":
                text = "的嘴，深情的吻了起来。";
                break;
            case "幸运":
                text = "说道：“你是我的幸运星，你说压哪就压哪！”";
                break;
            case "思念":
                text = "唱到：“思念是一种病~我想你到天明~”";
                break;
            case "扑倒":
                text = "，说道：“给你看看我的夜光手表！最新款！”";
                break;
            case "摸头":
                text = "的头顶，轻轻的揉了揉，眼神充满了宠溺";
                break;
            case "比心":
                text = "比了一个心。";
                break;
            case "求婚":
                text = "面前，深情的说道：“嫁给我吧，我会一直守护你！”";
                break;
            case "永恒":
                text = "把头靠在自己肩上说道：“一起守护我们永恒的爱吧，BABY。”";
                break;
            case "牵手":
                text = "不注意，牵起了她的小手。";
                break;
            case "献花":
                // This fragment names the flowers, while the connector 为最心爱的 supplies the
                // recipient.
                text = "献上了999朵玫瑰花";
                break;
            case "私奔":
                text = "，大声呐喊：“宝贝儿！我要带你私奔到月球！”";
                break;
            case "约会":
                // 约会 follows a connector ending in 跟, which this fragment completes with 有个约会.
                text = "有个约会，抱起了人儿就冲出直播间，众人一片愕然。";
                break;
            case "腰痛":
                text = "说道：“亲爱的，得劲啊！”";
                break;
            case "表白":
                text = "的小脸，悄声说道：“我好喜欢你呀！”";
                break;
            case "袭胸":
                text = "委屈的说道：“我能试试你的手感吗？”";
                break;
            case "装醉":
                text = "揽入怀中，说道：“宝贝儿，我醉了！”";
                break;
            case "赞美":
                text = "唱起了小曲儿：“你辣么美~你辣么美~你辣么美美美！”";
                break;
            case "鞠躬":
                text = "鞠了个躬，说道：“这表演酸爽！”";
                break;
            case "么么哒":
                text = "说：“亲爱的么么哒！”";
                break;
            case "亮宝贝":
                text = "大声喊道：“给你看看我的宝贝！”";
                break;
            // Fragments such as this one, 吻额头 and 挑下巴 are short because their connectors carry
            // most of the sentence; 公主抱 pairs 帅气的将心动女神 with just 抱起.
            case "公主抱":
                text = "抱起";
                break;
            case "吹口哨":
                text = "吹了个口哨说道：“HI！美女！”";
                break;
            case "吻额头":
                text = "的额头";
                break;
            case "嘴巴污":
                text = "一顿胡诌：“一人我饮酒醉，300个小姐姐陪我睡！”";
                break;
            case "小皮鞭":
                text = "说：“淘气！小鞭鞭抽你凶哦！”";
                break;
            case "快上车":
                text = "上车，来一场说走就走的恋爱。";
                break;
            case "想睡你":
                text = "说道：“就等你上床了啊，老妹儿””";
                break;
            case "挑下巴":
                text = "的下巴。";
                break;
            case "漏腹肌":
                text = "说道：“上车不？！直接开高速的那种！”";
                break;
            case "系皮带":
                text = "面前把裤子提到了胸口并且系上皮带，问道：“潮吗？”";
                break;
            case "翻身骑":
                text = "身上，大喊套马的汉子你威武雄壮！";
                break;
            case "舔嘴唇":
                text = "说道：“渴吗？我的爱人。”";
                break;
            case "脱衣服":
                text = "说：“约吗？宝贝。”";
                break;
            case "解内衣":
                text = "的内衣，撒腿就跑。";
                break;
            case "送礼物":
                text = "说道：“宝贝，你想要什么礼物我都刷给你。”";
                break;
            case "飞机场":
                text = "的胸口，嘴里发出飞机起飞的声音。";
                break;
            case "风油精":
                text = "说：“想当年我都用风油精润滑的，不这小娃娃懂都不懂。”";
                break;
            case "风流话":
                text = "说：“人不风流枉少年！不要依恋哥，哥只是个传说！”";
                break;
            case "一滴液体":
                text = "说道：“年轻人，我装逼的时候你还是一滴液体。”";
                break;
            // Only the object of the verb remains here, since the connector for 偷看洗澡 already ends
            // in 偷看.
            case "偷看洗澡":
                text = "洗澡。";
                break;
            case "套路撩妹":
                text = "说道：“丑的人需要套路，像我这样的人只需要套套。”";
                break;
            case "等待睡你":
                text = "念叨：“睡，不睡，睡，不睡。。。睡！”";
                break;
            // 爱心 shares the default branch, so it returns the empty initial value even though
            // getActionConnector gives it its own phrase.
            case "爱心":
            default:
                break;
        }

        // Never null for a non-null action.
        return text;
    }


    /**
     * Returns the lead-in fragment for an action, under the same exact-match and null rules as
     * getActionDescription.
     */
    public static String getActionConnector(String action) {
        // The starting value 对 is what the break-only group below returns; the default branch
        // replaces it with an empty string, so unknown actions never get 对.
        String connector = "对";

        switch (action) {
            // These nine actions keep the plain connector 对, and their descriptions mostly open
            // with a speaking or singing verb such as 说 or 大喊.
            case "侍寝":
            case "初夜":
            case "吐槽":
            case "幸运":
            case "赞美":
            case "吹口哨":
            case "小皮鞭":
            case "风油精":
            case "风流话":
                break;
            case "壁咚":
                connector = "把";
                break;
            case "宠爱":
                connector = "宠溺的摸了摸";
                break;
            case "强吻":
                connector = "突然狠狠的堵住了";
                break;
            case "思念":
                connector = "清了清嗓子深情的对";
                break;
            case "扑倒":
                connector = "突然扑倒了";
                break;
            case "摸头":
                connector = "慢慢把手放在";
                break;
            case "比心":
                connector = "兴奋的伸出大拇指和食指向";
                break;
            case "求婚":
                connector = "突然单膝跪在了";
                break;
            case "永恒":
                connector = "让";
                break;
            // 爱心 appears only here; its description is empty, so this phrase, ending in 送给, is the
            // whole text for that action.
            case "爱心":
                connector = "从口袋掏出自己的小心心送给";
                break;
            case "牵手":
                connector = "趁";
                break;
            case "献花":
                connector = "为最心爱的";
                break;
            case "私奔":
                connector = "抱气了";
                break;
            case "约会":
                connector = "鼓起勇气决定跟";
                break;
            case "腰痛":
                // Several connectors, like this one, end in 对 after a short action of their own,
                // so the matching description still opens with a speaking verb such as 说道.
                connector = "默默撕了一块暖宝宝贴在腰上，对";
                break;
            case "表白":
                connector = "用脸颊轻轻的摩擦着";
                break;
            case "袭胸":
                connector = "轻轻捏了下自己的胸，对";
                break;
            case "装醉":
                connector = "喝了一杯啤酒，将";
                break;
            case "鞠躬":
                connector = "向";
                break;
            case "么么哒":
                connector = "咬了咬下唇对";
                break;
            case "亮宝贝":
                connector = "冲进浴室躺在浴缸里对";
                break;
            case "公主抱":
                connector = "帅气的将心动女神";
                break;
            case "吻额头":
                connector = "微微低头亲昵的轻吻了";
                break;
            case "嘴巴污":
                connector = "刚开口就对";
                break;
            case "快上车":
                connector = "在直播间狂按喇叭，示意";
                break;
            case "想睡你":
                connector = "扣了扣鼻孔对";
                break;
            case "挑下巴":
                connector = "轻轻的摸了摸";
                break;
            case "漏腹肌":
                connector = "摸了摸自己的16块腹肌，对";
                break;
            case "系皮带":
                connector = "在";
                break;
            case "翻身骑":
                connector = "喝醉了酒翻身就骑在了";
                break;
            case "舔嘴唇":
                connector = "舔了舔嘴唇对";
                break;
            case "脱衣服":
                connector = "撩开了自己的衣衫，含情脉脉的对";
                break;
            case "解内衣":
                connector = "解开了";
                break;
            case "送礼物":
                connector = "深情的对";
                break;
            case "飞机场":
                connector = "摸了摸";
                break;
            case "一滴液体":
                connector = "意味深长的对";
                break;
            case "偷看洗澡":
                connector = "一脚踹开了浴室门，偷看";
                break;
            case "套路撩妹":
                connector = "撑着门口对";
                break;
            case "等待睡你":
                connector = "掰着玫瑰花瓣，对";
                break;
            // Clearing the preset 对 keeps unknown actions from reading as a generic lead-in;
            // without this line their result would change from empty to 对.
            default:
                connector = "";
                break;
        }

        return connector;
    }
}

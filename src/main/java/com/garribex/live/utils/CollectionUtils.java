package com.garribex.live.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    /**
     *
     * @param object 传入的内容
     * @param action 当内容不为null或者不为empty的时候将执行此操作
     *
     */
    public static void runIfNotEmpty(Object object, CollectionUtils.Action action) {
        // The action runs only for a non-empty String or a non-empty Collection. Null and every
        // other type do nothing.
        if (null == object) {
            return;
        }
        if (object instanceof String) {
            if (TextUtils.isEmpty(((String) object))) {
                return;
            } else {
                action.run();
            }
        }
        // A String never passes this check, so the action runs at most once.
        if (object instanceof Collection) {
            if (!com.garribex.lib.utils.CollectionUtils.isEmpty((Collection) object)) {
                action.run();
            } else {
                return;
            }
        }
    }

    public interface Action {
        void run();
    }

    /**
     * 判断两个List中满足条件的元素
     * @param list1 list集合1
     * @param list2 list集合2
     * @param listMatcher 判断是否满足条件的接口
     * @param <T> 列表项类型
     * @return 符合条件的子项列表
     */
    public static <T> List<T> matchLists(List<T> list1, List<T> list2, ListMatcher<T> listMatcher) {
        // Every pair is tested, so the cost is size1 × size2, and an item is added once per match.
        // For example, one left item matching two right items is added twice when keepLeft is
        // true.
        List<T> matchList = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            for (int j = 0; j < list2.size(); j++) {
                if (listMatcher.matches(list1.get(i), list2.get(j))) {
                    if (listMatcher.keepLeft()) {
                        matchList.add(list1.get(i));
                    } else {
                        matchList.add(list2.get(j));
                    }
                }
            }
        }
        return matchList;
    }

    public interface ListMatcher<T> {
        boolean matches(T left, T right);

        /**
         * @return 满足条件返回left还是right
         */
        boolean keepLeft();
    }

    /**
     * A null or empty list does nothing. The size is reread on each pass.
     */
    public static <T> void forEachIndexed(List<T> list, IndexConsumer<T> consumer) {
        runIfNotEmpty(list, new Action() {
            @Override
            public void run() {
                for (int index = 0; index < list.size(); index ++) {
                    consumer.accept(list.get(index), index);
                }
            }
        });
    }

    /**
     * 带索引迭代List中的元素
     * @param <T> 列表项类型
     */
    public interface IndexConsumer<T> {

        /**
         * do something by list item and its index
         * @param t list item
         * @param index index of the list item
         */
        void accept(T t, int index);
    }
}

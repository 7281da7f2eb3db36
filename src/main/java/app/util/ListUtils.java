package app.util;

import java.util.List;

public class ListUtils {
    /**
     * 判断是否是空列表
     *
     * @param list
     * @return true if list is null or empty,otherwise false
     */
    public static <V> boolean isEmpty(List<V> list) {
        // Null counts as empty, so callers need no separate null check.
        return list == null || list.size() == 0;
    }
}

// Stand-in for Alibaba Ariver's kernel CollectionUtils (com.alibaba.ariver.kernel.common.utils):
// null-safe isEmpty and size of a collection.
package com.alibaba.ariver.kernel.common.utils;

import java.util.Collection;

public class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}

package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class wj {
    /** A map from each pair's first to its second, in the pairs' order. */
    public static Map<Object, Object> G(Iterable<en> pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (en pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}

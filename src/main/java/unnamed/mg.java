package unnamed;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The decoded images of all services, keyed by file, modification time and blur. Every image is
 * held softly in b; unless memory is short (a), it is also held strongly in c.
 */
public final class mg {
    public volatile boolean a;
    public final ConcurrentHashMap<String, SoftReference<bq>> b = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, bq> c = new ConcurrentHashMap<>();

    public bq get(String key) {
        bq image = c.get(key);
        if (image == null) {
            SoftReference<bq> ref = b.get(key);
            image = ref != null ? ref.get() : null;
        }
        return image;
    }

    public void put(String key, bq image) {
        b.put(key, new SoftReference<>(image));
        if (!a) {
            c.put(key, image);
        }
    }
}

/*
 * A two-level lookup of CachedImages shared across threads through concurrent maps.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The decoded strongImages of all services, keyed by file, modification time and blur. Every image is
 * held softly in softImages; unless memory is short (memoryLow), it is also held strongly in strongImages.
 */
public final class ImageCache {
    public volatile boolean memoryLow;
    public final ConcurrentHashMap<String, SoftReference<CachedImage>> softImages = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, CachedImage> strongImages = new ConcurrentHashMap<>();

    public CachedImage get(String key) {
        // The strong map is tried first. A soft entry whose image has been collected gives null,
        // as does an unknown key.
        CachedImage image = strongImages.get(key);
        if (image == null) {
            SoftReference<CachedImage> ref = softImages.get(key);
            image = ref != null ? ref.get() : null;
        }
        return image;
    }

    public void put(String key, CachedImage image) {
        // Every put goes into the soft map, so an image stored while memory is low can still be
        // found until it is collected.
        softImages.put(key, new SoftReference<>(image));
        if (!memoryLow) {
            strongImages.put(key, image);
        }
    }
}

/*
 * A read-only view; getContentInfo exposes the wrapped platform object for callers that need
 * platform APIs.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Reads a content info: its clip, source, flags and the platform object itself.
 */
public interface ContentInfoReader {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getContentInfo();
}

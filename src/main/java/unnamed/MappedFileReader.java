/*
 * Provides two static helpers: one turns a bit flag into an index, the other memory-maps a content
 * URI read-only. Animator start and end callbacks are forwarded to onAnimationStart and
 * onAnimationEnd.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class MappedFileReader implements AnimatorCallbacks {
    /**
     * Converts a single-bit type flag from 1 to 512 into its bit position; for example, 64 gives
     * 6. Any other value, including combined flags, goes to Bridge.invalidArgument and then yields
     * 0 if that returns.
     */
    public static int getTypeIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                Bridge.invalidArgument(type, "type needs to be >= FIRST and <= LAST, type=");
                return 0;
        }
    }

    /**
     * Returns null when the descriptor cannot be opened or is null, or on any IOException while
     * mapping.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ParcelFileDescriptor parcelFd;
            try {
                parcelFd = resolver.openFileDescriptor(uri, "r", null);
                if (parcelFd == null) {
                    if (parcelFd != null) parcelFd.close();
                    return null;
                }
            } catch (IOException e) {
                return null;
            }
            try (ParcelFileDescriptor descriptor = parcelFd;
                 FileInputStream fd = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel fileChannel = fd.getChannel();
                long fileSize = fileChannel.size();
                // Maps the whole file from offset 0. The mapping stays valid after
                // try-with-resources closes the channel and descriptor.
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileSize);
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onStart() { onAnimationStart(); }

    @Override
    public void onEnd() { onAnimationEnd(); }
}

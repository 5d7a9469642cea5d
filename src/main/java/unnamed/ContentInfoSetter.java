/*
 * The optional fields are set one by one before a builder finishes the object.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Sets the optional parts of a content info being built.
 */
public interface ContentInfoSetter {
    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}

/*
 * Declares the two abstract methods a contract implements: building the launch intent from an
 * input, and turning a result code and intent into an output.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * An activity-result contract: the intent that starts the activity for an input, and the output
 * read back from its result.
 */
public abstract class ResourceValue {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}

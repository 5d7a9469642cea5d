package unnamed;

import java.util.function.Consumer;

/**
 * Takes a value of any type; each implementer casts it to the type it expects.
 */
public interface ValueConsumer extends Consumer<Object> {
}

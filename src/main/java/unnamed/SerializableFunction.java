/*
 * Kotlin zero-argument function wrapper around a FunctionRef; invoke evaluates that reference
 * through LazyValues.evaluate.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionBase;

public final class SerializableFunction implements Function0, FunctionBase, Serializable {
    public final FunctionRef arity;
    public final boolean invoke;

    public SerializableFunction(FunctionRef functionRef) {
        this.arity = functionRef;
        this.invoke = false;
    }

    @Override
    public final Object invoke() {
        return LazyValues.evaluate(this.arity);
    }

    @Override
    public final int getArity() {
        // The constructor always sets invoke to false, so this returns 0.
        return this.invoke ? 1 : 0;
    }

    @Override
    public final String toString() {
        // 21 is the prefix length; the prefix is removed only when the name starts with it, and
        // other names are returned unchanged.
        String name = getClass().getGenericInterfaces()[0].toString();
        // strip the "kotlin.jvm.functions." prefix
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }
}

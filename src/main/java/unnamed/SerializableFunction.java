package unnamed;

import java.io.Serializable;

public final class SerializableFunction implements bf, zf, Serializable {
    public final FunctionRef arity;
    public final boolean invoke;

    public SerializableFunction(FunctionRef functionRef) {
        this.arity = functionRef;
        this.invoke = false;
    }

    @Override
    public final Object a() {
        return LazyValues.evaluate(this.arity);
    }

    @Override
    public final int b() {
        // Invoke is always false here, so this always returns 0.
        return this.invoke ? 1 : 0;
    }

    @Override
    public final String toString() {
        String name = getClass().getGenericInterfaces()[0].toString();
        // strip the "kotlin.jvm.functions." prefix
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }
}

package unnamed;

import java.lang.invoke.MethodType;

public final class mt {
    /** The Java class a reference stands for, boxed for a primitive: int.class gives Integer.class. */
    public static Class<?> w(ClassReference reference) {
        return MethodType.methodType(reference.jClass).wrap().returnType();
    }
}

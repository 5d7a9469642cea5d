/*
 * MethodType.wrap swaps a primitive type for its wrapper and leaves reference types as they are,
 * so String stays String.
 */
package unnamed;

import java.lang.invoke.MethodType;

public final class JvmClassMapping {
    /** The Java class a reference stands for, boxed for a primitive: int.class gives Integer.class. */
    public static Class<?> getJavaObjectType(ClassReference reference) {
        return MethodType.methodType(reference.jClass).wrap().returnType();
    }
}

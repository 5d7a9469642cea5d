package unnamed;

import kotlin.jvm.functions.Function2;

/** The function type of two arguments: Function2's invoke(Object, Object). */
public interface BinaryFunction extends Function2 {
}

/*
 * Wraps a Java Class as a ClassBasedDeclarationContainer and exposes it through the public jClass
 * field. Equality and hashing compare the classes that JvmClassMapping.getJavaObjectType gives for
 * each reference, and toString labels the wrapped class with a fixed suffix. When the class loads,
 * a static block pairs the 23 Kotlin function interfaces, Function0 through Function22, with their
 * positions and passes the pairs to MapsKt.toMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;

/**
 * Equality and hash both go through JvmClassMapping.getJavaObjectType, so two references that are equal always produce the same
 * hash code.
 */
public final class ClassReference implements ClassBasedDeclarationContainer {
    /**
     * Final and assigned only by the constructor, so a reference never changes which class it
     * wraps.
     */
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    public final String toString() {
        // For example, wrapping String.class gives "class java.lang.String (Kotlin reflection is
        // not available)".
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    public final boolean equals(Object other) {
        // The instanceof test makes null or any non-ClassReference unequal before either mapping
        // call runs.
        return other instanceof ClassReference
                && JvmClassMapping.getJavaObjectType(this).equals(JvmClassMapping.getJavaObjectType((ClassReference)other));
    }

    public final int hashCode() {
        return JvmClassMapping.getJavaObjectType(this).hashCode();
    }

    static {
        // The array order fixes each class's index: Function0 gets 0 and Function22, the last of the 23, gets 22.
        Iterable<Class<?>> functionClasses = Arrays.asList(
                new Class<?>[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class}
        );
        // Pairs each function class with its index
        ArrayList<Pair<Class<?>, Integer>> indexedClasses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(functionClasses, 10));
        int index = 0;
        for (Class<?> functionClass : functionClasses) {
            // The next index is taken before the check, and the pair is added only after it, so
            // each pair gets the index from before the increment.
            int nextIndex = index + 1;
            // This fires only if index had wrapped past Integer.MAX_VALUE into negatives; with 23
            // classes it runs from 0 to 22.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            Integer boxedIndex = index;
            indexedClasses.add(new Pair<>(functionClass, boxedIndex));
            index = nextIndex;
        }

        MapsKt.toMap(indexedClasses);
    }
}

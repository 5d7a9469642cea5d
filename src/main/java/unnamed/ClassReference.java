package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Equality and hash both go through mt.w, so two references that are equal always produce the same
 * hash code.
 */
public final class ClassReference implements x6 {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    public final boolean equals(Object other) {
        return other instanceof ClassReference
                && mt.w(this).equals(mt.w((ClassReference)other));
    }

    public final int hashCode() {
        return mt.w(this).hashCode();
    }

    static {
        // The array order fixes each class's index: bf gets 0 and qf, the last of the 23, gets 22.
        Iterable<Class<?>> functionClasses = Arrays.asList(
                new Class<?>[]{bf.class, nf.class, rf.class, wt.class, sf.class, tf.class, uf.class, vf.class, wf.class, xf.class, cf.class, df.class, ef.class, ff.class, gf.class, hf.class, jf.class, kf.class, lf.class, mf.class, of.class, pf.class, qf.class}
        );
        // Associa cada classe de função ao seu índice
        ArrayList<en> indexedClasses = new ArrayList<>(e7.c0(functionClasses));
        int index = 0;
        for (Class<?> functionClass : functionClasses) {
            int nextIndex = index + 1;
            // The index turns negative only after int overflow, so this stops with an error rather
            // than storing a wrapped index.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            Integer boxedIndex = index;
            indexedClasses.add(new en(functionClass, boxedIndex));
            index = nextIndex;
        }

        wj.G(indexedClasses);
    }
}

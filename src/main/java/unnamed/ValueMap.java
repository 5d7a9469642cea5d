/*
 * Stores terms in two parallel lists of equal length, pairing keys[i] with values[i]; every lookup
 * is a linear search by equals.
 */
package unnamed;

import java.util.ArrayList;

/** The (variable, coefficient) terms of a row, in the order they were added. */
public final class ValueMap {
    private final ArrayList<SolverVariable> keys = new ArrayList<>();
    private final ArrayList<Float> values = new ArrayList<>();

    public int getCurrentSize() {
        return keys.size();
    }

    public SolverVariable getVariable(int index) {
        return keys.get(index);
    }

    public float getVariableValue(int index) {
        return values.get(index);
    }

    /** Adds value to the variable's coefficient; a term whose coefficient ends near 0 is dropped. */
    public void add(SolverVariable variable, float value) {
        int i = keys.indexOf(variable);
        // A new variable is appended even when its coefficient is 0; only an existing term is
        // tested against the threshold.
        if (i < 0) {
            keys.add(variable);
            values.add(value);
        } else if (Math.abs(values.get(i) + value) < 1.0E-4f) {
            remove(variable);
        } else {
            values.set(i, values.get(i) + value);
        }
    }

    /** Drops the variable's term and returns its coefficient, 0 if there was none. */
    public float remove(SolverVariable variable) {
        int i = keys.indexOf(variable);
        if (i < 0) {
            return 0.0f;
        }
        // Both lists drop the same index, which keeps the pairs aligned.
        keys.remove(i);
        return values.remove(i);
    }
}

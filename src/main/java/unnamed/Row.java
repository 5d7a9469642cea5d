/*
 * One linear row of the solver, made of a constant, a defining variable and a map of weighted
 * terms. getPivotCandidate scans the terms for the most negative coefficient, and updateFromRow
 * substitutes another row's definition into this one.
 */
package unnamed;

/** A row of the constraint solver: variable = constantValue + the sum of the terms in variables. */
public class Row {
    public float constantValue;
    public SolverVariable variable;
    public final ValueMap variables = new ValueMap();

    public Row(PreferenceHelper cache) {
    }

    /** The variable with the most negative coefficient, leaving out those marked in avoid by id; null if none. */
    public SolverVariable getPivotCandidate(boolean[] avoid) {
        SolverVariable best = null;
        // Starting at 0 means only negative coefficients qualify, so a row with none returns null.
        float lowest = 0.0f;
        for (int i = 0; i < variables.getCurrentSize(); i++) {
            SolverVariable candidate = variables.getVariable(i);
            float value = variables.getVariableValue(i);
            // Strict less-than keeps the first of several equal coefficients.
            if (value < lowest && !avoid[candidate.id]) {
                lowest = value;
                best = candidate;
            }
        }
        return best;
    }

    public boolean isEmpty() {
        return variable == null && constantValue == 0.0f && variables.getCurrentSize() == 0;
    }

    /** Replaces the definition's variable, where this row uses it, by the definition's terms. */
    public void updateFromRow(LinearSystem system, Row definition, boolean removeFromDefinition) {
        // Example: if this row holds 3·x and x is defined as 2 + 4·y, then x is removed, the
        // constant gains 6, and y is added with coefficient 12.
        float value = variables.remove(definition.variable);
        constantValue += definition.constantValue * value;
        ValueMap terms = definition.variables;
        // When the removed value is zero, the loop adds no terms.
        for (int i = 0; value != 0.0f && i < terms.getCurrentSize(); i++) {
            variables.add(terms.getVariable(i), terms.getVariableValue(i) * value);
        }
    }
}

/*
 * Holds a goal row and a variable that the caller sets; toString prints the variable followed by
 * its strength vector.
 */
package unnamed;

import java.util.Arrays;

/** Points at one variable of a goal row, to read, update and print its strengths. */
public final class RowCursor {
    public final GoalRowSolver row;
    public SolverVariable variable;

    public RowCursor(GoalRowSolver row) {
        this.row = row;
    }

    @Override
    public String toString() {
        // variable must be set before this is called.
        return variable + " " + Arrays.toString(variable.strengthVector);
    }
}

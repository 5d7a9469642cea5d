/*
 * Carries a solver variable's id, goal flag and strengths, and records each row it joins at most
 * once.
 */
package unnamed;

import java.util.ArrayList;

/** A variable of the constraint solver; strengthVector holds its nine goal strengths. */
public class SolverVariable {
    public int id;
    public boolean inGoal;
    public final float[] strengthVector = new float[9];
    /** The rows this variable was added to. */
    public final ArrayList<Row> rows = new ArrayList<>();

    public final void addToRow(Row row) {
        // contains compares by equals and scans the whole list, so each add is linear in the
        // number of rows.
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}

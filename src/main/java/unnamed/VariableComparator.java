/*
 * Integer.compare avoids the overflow that subtracting ids of opposite sign could cause.
 */
package unnamed;

import java.util.Comparator;

/** Orders solver variables by id. */
public final class VariableComparator implements Comparator<SolverVariable> {
    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        return Integer.compare(a.id, b.id);
    }
}

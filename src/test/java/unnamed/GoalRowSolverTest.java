/*
 * Tests GoalRowSolver's goal row, whose rows are variables kept in an array sorted by id; each is
 * marked inGoal and linked back to the solver while present. v builds a variable with a given id
 * and leading strengthVector values, leaving the rest at zero. The pivot and updateFromRow tests
 * show how strength vectors pick a candidate and how they are merged when a defining row is
 * substituted.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class GoalRowSolverTest {
    final GoalRowSolver g = new GoalRowSolver(null);

    /**
     * Copies only the given strengths, so s must not be longer than strengthVector.
     */
    static SolverVariable v(int id, float... s) {
        SolverVariable x = new SolverVariable();
        x.id = id;
        System.arraycopy(s, 0, x.strengthVector, 0, s.length);
        return x;
    }

    @Test
    public void addRowGrowsAndSorts() {
        assertTrue(g.isEmpty());
        // Adding ids in descending order makes every insert land at the front, testing both sorted
        // insertion and growth to 130 rows.
        for (int id = 129; id >= 0; id--) g.addRow(v(id));
        assertEquals(130, g.size);
        for (int i = 0; i < 130; i++) {
            assertEquals(i, g.rows[i].id);
            assertTrue(g.rows[i].inGoal);
            assertTrue(g.rows[i].rows.contains(g));
        }
    }

    @Test
    public void removeRow() {
        SolverVariable a = v(1), b = v(2), c = v(3);
        // c is stored twice; removeRow drops only one copy, leaving a and c, yet still clears c's
        // inGoal flag.
        g.addRow(a); g.addRow(b); g.addRow(c); g.addRow(c);
        g.removeRow(b);
        g.removeRow(c);
        assertEquals(Arrays.asList(a, c), Arrays.asList(g.rows).subList(0, g.size));
        assertFalse(b.inGoal);
        assertFalse(c.inGoal);
        // Removing a variable that isn't present changes neither the size nor its inGoal flag.
        b.inGoal = true;
        g.removeRow(b);
        assertEquals(2, g.size);
        assertTrue(b.inGoal);
    }

    @Test
    public void pivotCandidate() {
        SolverVariable d = v(3, 0, 0, 0, 0, 0, 0, 0, -2, 0);
        g.addRow(v(0));
        g.addRow(v(1, -5, 0, 0, 0, 0, 0, 0, 0, 1));
        g.addRow(v(2, 0, 0, 0, 0, 0, 0, 0, -1, 0));
        g.addRow(d);
        g.addRow(v(4, 0, 0, 0, 0, 0, 0, 0, -3, 0));
        g.addRow(v(5, 0, 0, 0, 0, 0, 0, 5, -2, 0));
        g.addRow(v(6, 0, 0, 0, 0, 0, 0, 0, -2, 0));
        // used is indexed by id. With id 4 (-3 at index 7) excluded, ids 3, 5 and 6 tie at -2
        // there. id 5 loses on its +5 at index 6, and id 3 beats id 6 by coming first. id 1 is
        // ruled out by its +1 at index 8 despite its -5 at index 0, so comparison starts from the
        // last index.
        boolean[] used = new boolean[7];
        used[4] = true;
        assertSame(d, g.getPivotCandidate(used));
        Arrays.fill(used, true);
        // With every id used there is no candidate, and null comes back.
        assertNull(g.getPivotCandidate(used));
    }

    @Test
    public void updateFromRow() {
        SolverVariable p = v(0, 1, 2, 1e-5f), m = v(1, 0.5f, 1), k = v(2, 0.5f, 0, 0, 0, 0, 0, 0, 0, 1), n = v(3, 0, 0, 0, 0, 0, 7);
        g.addRow(p); g.addRow(m); g.addRow(k);
        Row r = new Row(null);
        r.variable = p;
        r.constantValue = 2;
        r.variables.add(m, -0.5f);
        r.variables.add(k, 1);
        r.variables.add(n, 3);
        // Substituting p's row adds coefficient times p's vector [1, 2, 1e-5]. k becomes [1.5, 2,
        // ..., 1] with the 1e-5 zeroed as negligible. m gets -0.5 x p, cancels to about zero and
        // leaves the goal. n, not yet in the goal, takes 3 x p in place of its old vector, losing
        // its 7. p itself leaves.
        g.updateFromRow(new LinearSystem(), r, true);
        assertEquals(7f, g.constantValue, 0);
        assertEquals(Arrays.asList(k, n), Arrays.asList(g.rows).subList(0, g.size));
        assertFalse(m.inGoal || p.inGoal);
        assertTrue(n.inGoal);
        assertArrayEquals(new float[]{1.5f, 2, 0, 0, 0, 0, 0, 0, 1}, k.strengthVector, 0);
        assertArrayEquals(new float[]{3, 6, 0, 0, 0, 0, 0, 0, 0}, n.strengthVector, 0);
        assertEquals(" goal -> (7.0) : v2 " + Arrays.toString(k.strengthVector) + " v3 " + Arrays.toString(n.strengthVector) + " ", g.toString());
    }
}

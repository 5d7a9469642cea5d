/*
 * Keeps a goal row as a list of SolverVariable entries, each ranked by a nine-slot strengthVector.
 * updateFromRow folds a pivoted row into the goal, addRow and removeRow keep the array and each
 * variable's inGoal flag in step, and getPivotCandidate picks the entry to pivot on. All these
 * methods and toString share one RowCursor and repoint cursor.variable before using it.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRowSolver extends Row {

  public RowCursor cursor;
  public SolverVariable[] rows;
  public SolverVariable[] rowsCopy;
  public int size;

  /**
   * Returns the entry, not flagged in usedInDependencyGraph by id, whose strengthVector is
   * smallest when compared from slot 8 down to slot 0; returns null if there is none. The first
   * accepted entry must have a negative value at its highest nonzero slot, so all-zero and
   * positive-led vectors are skipped. A later entry replaces the best only when it is strictly
   * smaller at the first differing slot, so ties keep the earlier one. Example: best has slot 8 =
   * 0 and slot 7 = -1; a candidate with slot 8 = 0 and slot 7 = -2 wins.
   */
  @Override
  public final SolverVariable getPivotCandidate(boolean[] usedInDependencyGraph) {
    int row = -1;
    candidates:
    for (int i = 0; i < this.size; i++) {
      SolverVariable[] rows = this.rows;
      SolverVariable candidate = rows[i];
      if (!usedInDependencyGraph[candidate.id]) {
        RowCursor cursor2 = this.cursor;
        cursor2.variable = candidate;
        int k = 8;
        if (row == -1) {
          while (true) {
            if (k < 0) {
              continue candidates;
            }
            float value = cursor2.variable.strengthVector[k];
            if (value > 0.0f) {
              continue candidates;
            }
            if (value < 0.0f) {
              break;
            }
            k--;
          }
        } else {
          SolverVariable solverVariable = rows[row];
          while (true) {
            if (k >= 0) {
              float f = solverVariable.strengthVector[k];
              float c = cursor2.variable.strengthVector[k];
              if (c == f) {
                k--;
                continue;
              }
              if (c < f) {
                break;
              }
            }
            continue candidates;
          }
        }
        row = i;
      }
    }
    if (row == -1) {
      return null;
    }
    return this.rows[row];
  }

  @Override
  public final boolean isEmpty() {
    return this.size == 0;
  }

  /**
   * Substitutes the pivot row into the goal. For each variable of row with coefficient a, the
   * pivot's strengthVector times a is added to that variable's vector if it is already in the
   * goal; otherwise it replaces the vector and the variable is added. The goal constant grows by
   * row.constantValue times a, and the pivot is removed last. A null pivot leaves the goal
   * untouched.
   */
  @Override
  public final void updateFromRow(LinearSystem system, Row row, boolean removeFromDefinition) {
    SolverVariable pivot = row.variable;
    if (pivot != null) {
      float[] variableValues = pivot.strengthVector;
      ValueMap variables = row.variables;
      int variableSize = variables.getCurrentSize();
      for (int i = 0; i < variableSize; i++) {
        SolverVariable solverVariable = variables.getVariable(i);
        float variableValue = variables.getVariableValue(i);
        RowCursor cursor2 = this.cursor;
        cursor2.variable = solverVariable;
        boolean value = true;
        if (solverVariable.inGoal) {
          for (int j = 0; j < 9; j++) {
            float[] strengths = cursor2.variable.strengthVector;
            // Example: slot 0.5 plus pivot slot 1 times a = -0.5 gives 0; any result under 1e-4 in
            // magnitude is snapped to exactly 0.
            float v = strengths[j] + (variableValues[j] * variableValue);
            strengths[j] = v;
            if (Math.abs(v) < 1.0E-4f) {
              cursor2.variable.strengthVector[j] = 0.0f;
            } else {
              value = false;
            }
          }
          // The variable leaves the goal only when all nine slots ended at zero.
          if (value) {
            cursor2.row.removeRow(cursor2.variable);
          }
        } else {
          for (int j = 0; j < 9; j++) {
            float pivotValue = variableValues[j];
            if (pivotValue != 0.0f) {
              float scaled = pivotValue * variableValue;
              if (Math.abs(scaled) < 1.0E-4f) {
                scaled = 0.0f;
              }
              cursor2.variable.strengthVector[j] = scaled;
            } else {
              cursor2.variable.strengthVector[j] = 0.0f;
            }
          }
          addRow(solverVariable);
        }
        this.constantValue = (row.constantValue * variableValue) + this.constantValue;
      }
      removeRow(pivot);
    }
  }

  /**
   * Appends variable. If its id is not below the previous last entry's id, the order stays as it
   * is. Otherwise the live entries are copied to rowsCopy, sorted with VariableComparator and
   * copied back. Either way inGoal is set and variable.addToRow(this) runs.
   */
  public final void addRow(SolverVariable variable) {
    int required = this.size + 1;
    SolverVariable[] current = this.rows;
    // Growth doubles rows and sizes rowsCopy at twice the new length: with 128 slots full, the
    // 129th entry makes rows 256 and rowsCopy 512.
    if (required > current.length) {
      this.rows = Arrays.copyOf(current, current.length * 2);
      SolverVariable[] grown = this.rows;
      this.rowsCopy = Arrays.copyOf(grown, grown.length * 2);
    }
    SolverVariable[] target = this.rows;
    int index = this.size;
    target[index] = variable;
    int newSize = index + 1;
    this.size = newSize;
    if (newSize <= 1 || target[index - 1].id <= variable.id) {
      variable.inGoal = true;
      variable.addToRow(this);
      return;
    }
    int copyBack = 0;
    int copied = 0;
    while (true) {
      int count = this.size;
      if (copied < count) {
        this.rowsCopy[copied] = this.rows[copied];
        copied++;
      } else {
        Arrays.sort(this.rowsCopy, 0, count, new VariableComparator());
        while (copyBack < this.size) {
          this.rows[copyBack] = this.rowsCopy[copyBack];
          copyBack++;
        }
        variable.inGoal = true;
        variable.addToRow(this);
        return;
      }
    }
  }

  /**
   * Removes only the first identity match, shifting later entries left so their order holds, then
   * clears inGoal. An absent variable leaves size and inGoal unchanged.
   */
  public final void removeRow(SolverVariable variable) {
    int i = 0;
    while (i < this.size) {
      if (this.rows[i] == variable) {
        while (true) {
          int count = this.size;
          if (i < count - 1) {
            SolverVariable[] target = this.rows;
            int next = i + 1;
            target[i] = target[next];
            i = next;
          } else {
            this.size = count - 1;
            variable.inGoal = false;
            return;
          }
        }
      } else {
        i++;
      }
    }
  }

  @Override
  public final String toString() {
    RowCursor pool = this.cursor;
    String result = " goal -> (" + this.constantValue + ") : ";
    for (int i = 0; i < this.size; i++) {
      pool.variable = this.rows[i];
      result = result + pool + " ";
    }
    return result;
  }

  public GoalRowSolver(PreferenceHelper pool) {
    super(pool);
    this.rows = new SolverVariable[128];
    this.rowsCopy = new SolverVariable[128];
    this.cursor = new RowCursor(this);
  }
}

/*
 * Stores a sparse row of variable coefficients as a linked list threaded through three parallel
 * arrays, with head the first slot and -1 ending the chain. New entries are linked after the last
 * smaller id, so the chain stays in ascending id order. Slots come from tail + 1, from tail when
 * it was freed, or from a scan for id -1, and all three arrays double together when none is free.
 * putVariable sets a coefficient, addToVariable adds to it and drops it near zero, and
 * removeVariable unlinks it. Each keeps the variable's usageInRowCount and row back-link in step,
 * and the indexed getters walk the chain from head in linear time.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariableRow {

    /**
     * Row passed to addToRow and removeFromRow so each variable records which rows use it.
     */
    public final SolverRow row;
    /**
     * Count of linked entries; every walk also stops after size steps.
     */
    public int size = 0;
    /**
     * Current array length; starts at 8 and doubles on growth.
     */
    public int capacity = 8;
    public int[] variableIds = new int[capacity];
    public int[] nextIndices = new int[capacity];
    public float[] values = new float[capacity];
    /**
     * Slot of the first entry in the chain, -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Highest slot handed out in sequence; before full, the next fresh slot is tail + 1.
     */
    public int tail = -1;
    /**
     * Set once tail reaches the last slot; after that, new slots come from tail if it was freed,
     * or from a scan for id -1.
     */
    public boolean full = false;
    /**
     * Maps ids back to SolverVariable objects through its variables array; clear, getVariableAt
     * and toString use it.
     */
    public final VariableCache variablePool;

    public LinkedVariableRow(SolverRow row, VariableCache variablePool) {
        this.row = row;
        this.variablePool = variablePool;
    }

    /**
     * Adds amount to the variable's coefficient; an amount within ±0.001 is ignored, so 0.0005
     * changes nothing.
     */
    public final void addToVariable(SolverVariable solverVariable, float amount, boolean removeFromDefinition) {
        float epsilon = 0.001f;
        if (amount > -epsilon && amount < epsilon) {
            return;
        }
        // Empty row: slot 0 becomes head and the chain's only node.
        if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = amount;
            this.variableIds[this.head] = solverVariable.id;
            this.nextIndices[this.head] = -1;
            solverVariable.usageInRowCount++;
            solverVariable.addToRow(this.row);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int previousIndex = this.head;
        int lastIndex = -1;
        // Searches for the id, recording in lastIndex the last node with a smaller id; that node
        // becomes the predecessor if a new entry has to be inserted.
        for (int k = 0; previousIndex != -1 && k < this.size; k++) {
            int currentId = this.variableIds[previousIndex];
            int id = solverVariable.id;
            if (currentId == id) {
                float[] valueArray = this.values;
                float value = valueArray[previousIndex] + amount;
                // A sum within ±0.001 snaps to zero, e.g. 0.5 + -0.4995 gives 0.0005, which
                // becomes 0 and removes the entry.
                if (value > -epsilon && value < epsilon) {
                    value = 0.0f;
                }
                valueArray[previousIndex] = value;
                if (value == 0.0f) {
                    // Unlinks the zeroed node from head, or from lastIndex, which in ascending
                    // order is the node just before it.
                    if (previousIndex == this.head) {
                        this.head = this.nextIndices[previousIndex];
                    } else {
                        int[] links = this.nextIndices;
                        links[lastIndex] = links[previousIndex];
                    }
                    // The flag controls only the row back-link; the usage count and size drop
                    // either way.
                    if (removeFromDefinition) {
                        solverVariable.removeFromRow(this.row);
                    }
                    // When full, tail is pointed at the slot just unlinked.
                    if (this.full) {
                        this.tail = previousIndex;
                    }
                    solverVariable.usageInRowCount--;
                    this.size--;
                    return;
                }
                return;
            }
            if (currentId < id) {
                lastIndex = previousIndex;
            }
            previousIndex = this.nextIndices[previousIndex];
        }
        // Before full, the slot is tail + 1. When full, it is tail if that slot holds id -1;
        // otherwise the index is set past the end to force a scan or growth.
        int insertIndex = this.full ? (this.variableIds[this.tail] != -1 ? this.variableIds.length : this.tail) : this.tail + 1;
        // The index is past the end but fewer entries than slots are in use, so the arrays are
        // scanned for a slot with id -1.
        if (insertIndex >= this.variableIds.length && this.size < this.variableIds.length) {
            insertIndex = 0;
            while (insertIndex < this.variableIds.length) {
                if (this.variableIds[insertIndex] == -1) {
                    break;
                } else {
                    insertIndex++;
                }
            }
        }
        // No free slot: capacity doubles, e.g. 8 to 16. The entry goes at the old length 8, and
        // tail is set to 7 so the increment below makes it 8.
        if (insertIndex >= this.variableIds.length) {
            insertIndex = this.variableIds.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = insertIndex - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[insertIndex] = solverVariable.id;
        this.values[insertIndex] = amount;
        // Links the new slot after lastIndex, or makes it the new head when no existing id is
        // smaller.
        if (lastIndex != -1) {
            int[] links = this.nextIndices;
            links[insertIndex] = links[lastIndex];
            links[lastIndex] = insertIndex;
        } else {
            this.nextIndices[insertIndex] = this.head;
            this.head = insertIndex;
        }
        solverVariable.usageInRowCount++;
        solverVariable.addToRow(this.row);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        // Once fresh slots run out, tail is clamped to the last slot and full is set, e.g. tail 8
        // in an 8-slot array becomes 7.
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Removes this row from each listed variable's back-links, then resets the chain. Array
     * contents are left as they are and are overwritten by later inserts.
     */
    public final void clear() {
        int current = this.head;
        for (int k = 0; current != -1 && k < this.size; k++) {
            SolverVariable variable = ((SolverVariable[]) this.variablePool.variables)[this.variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(this.row);
            }
            current = this.nextIndices[current];
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Walks the chain for the id; a variable absent from the row reads as 0.
     */
    public final float getVariableValue(SolverVariable variable) {
        int current = this.head;
        for (int k = 0; current != -1 && k < this.size; k++) {
            if (this.variableIds[current] == variable.id) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Index counts positions along the chain, in ascending id order, not array slots; out of range
     * gives null.
     */
    public final SolverVariable getVariableAt(int index) {
        int current = this.head;
        for (int k = 0; current != -1 && k < this.size; k++) {
            if (k == index) {
                return ((SolverVariable[]) this.variablePool.variables)[this.variableIds[current]];
            }
            current = this.nextIndices[current];
        }
        return null;
    }

    /**
     * Counterpart of getVariableAt that returns the coefficient, or 0 when the index is out of
     * range.
     */
    public final float getValueAt(int index) {
        int current = this.head;
        for (int k = 0; current != -1 && k < this.size; k++) {
            if (k == index) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    /**
     * Sets the coefficient outright. Exactly 0 removes the variable; near-zero values are stored,
     * unlike in addToVariable.
     */
    public final void putVariable(SolverVariable solverVariable, float value) {
        if (value == 0.0f) {
            removeVariable(solverVariable, true);
            return;
        }
        if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = value;
            this.variableIds[this.head] = solverVariable.id;
            this.nextIndices[this.head] = -1;
            solverVariable.usageInRowCount++;
            solverVariable.addToRow(this.row);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int previousIndex = this.head;
        int lastIndex = -1;
        for (int k = 0; previousIndex != -1 && k < this.size; k++) {
            int currentId = this.variableIds[previousIndex];
            int id = solverVariable.id;
            // An existing entry is overwritten in place; its position and usage count stay the
            // same.
            if (currentId == id) {
                this.values[previousIndex] = value;
                return;
            } else {
                if (currentId < id) {
                    lastIndex = previousIndex;
                }
                previousIndex = this.nextIndices[previousIndex];
            }
        }
        // Slot choice and growth follow the same steps as addToVariable.
        int insertIndex = this.full ? (this.variableIds[this.tail] != -1 ? this.variableIds.length : this.tail) : this.tail + 1;
        if (insertIndex >= this.variableIds.length && this.size < this.variableIds.length) {
            insertIndex = 0;
            while (insertIndex < this.variableIds.length) {
                if (this.variableIds[insertIndex] == -1) {
                    break;
                } else {
                    insertIndex++;
                }
            }
        }
        if (insertIndex >= this.variableIds.length) {
            insertIndex = this.variableIds.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = insertIndex - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[insertIndex] = solverVariable.id;
        this.values[insertIndex] = value;
        if (lastIndex != -1) {
            int[] links = this.nextIndices;
            links[insertIndex] = links[lastIndex];
            links[lastIndex] = insertIndex;
        } else {
            this.nextIndices[insertIndex] = this.head;
            this.head = insertIndex;
        }
        solverVariable.usageInRowCount++;
        solverVariable.addToRow(this.row);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        // Unlike addToVariable, this also sets full as soon as the entries fill every slot.
        if (this.size >= this.variableIds.length) {
            this.full = true;
        }
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Unlinks the variable and returns its former coefficient, or 0 when the variable is absent or
     * the row is empty.
     */
    public final float removeVariable(SolverVariable solverVariable, boolean removeFromDefinition) {
        int first = this.head;
        if (first == -1) {
            return 0.0f;
        }
        int counter = 0;
        int previous = -1;
        int current = first;
        while (current != -1 && counter < this.size) {
            if (this.variableIds[current] == solverVariable.id) {
                if (current == this.head) {
                    this.head = this.nextIndices[current];
                } else {
                    int[] links = this.nextIndices;
                    links[previous] = links[current];
                }
                if (removeFromDefinition) {
                    solverVariable.removeFromRow(this.row);
                }
                solverVariable.usageInRowCount--;
                this.size--;
                // Marks the slot free with id -1 so the slot scan in the insert methods can reuse
                // it.
                this.variableIds[current] = -1;
                if (this.full) {
                    this.tail = current;
                }
                // The values entry is left intact by unlinking, so the removed coefficient can
                // still be returned.
                return this.values[current];
            }
            previous = current;
            current = this.nextIndices[current];
            counter++;
        }
        return 0.0f;
    }

    /**
     * Concatenates entries in chain order as " -> value : variable", using each variable's own
     * toString; an empty row gives "".
     */
    @Override
    public final String toString() {
        int current = this.head;
        String text = "";
        for (int k = 0; current != -1 && k < this.size; k++) {
            StringBuilder builder = new StringBuilder().append(text).append(" -> ").append(this.values[current]).append(" : ");
            SolverVariable variable = ((SolverVariable[]) this.variablePool.variables)[this.variableIds[current]];
            text = builder.append(variable).toString();
            current = this.nextIndices[current];
        }
        return text;
    }
}

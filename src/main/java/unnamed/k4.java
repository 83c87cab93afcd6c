package unnamed;

import androidx.constraintlayout.solver.SolverVariable;

import java.util.Arrays;

// Sparse row kept as a linked list over parallel arrays: f holds variable ids, g the next index, h the values.
public class k4 implements l4.a {
    /**
     * In c(), values and sums within ±0.001 count as zero. f() does not use this threshold.
     */
    public static float l = 0.001f;
    /**
     * Number of live entries. Every traversal stops after this many nodes.
     */
    public int a = 0;
    /**
     * Array capacity, doubled each time the arrays grow.
     */
    public int d = 8;
    public SolverVariable e = null;
    public int[] f = new int[8];
    public int[] g = new int[8];
    public float[] h = new float[8];
    /**
     * Head index, -1 when the row is empty.
     */
    public int i = -1;
    /**
     * Last slot used while k is false. Once k is true, it holds a freed slot to try first.
     */
    public int j = -1;
    /**
     * Set once slots have reached the array end. New entries then look for freed slots, marked by
     * f == -1.
     */
    public boolean k = false;
    public final l4 b;
    public final m4 c;

    public k4(l4 b, m4 c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public SolverVariable a(int index) {
        int current = this.i;
        int counter = 0;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            if (counter == index) {
                return this.c.d[this.f[current]];
            }
        }
        return null;
    }

    @Override
    public void b() {
        int current = this.i;
        int counter = 0;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            this.h[current] *= -1.0f;
        }
    }

    @Override
    public void c(SolverVariable variable, float value, boolean updateRow) {
        float epsilon = l;
        if (value > -epsilon && value < epsilon) {
            return;
        }
        int current = this.i;
        // The first entry of an empty row always uses slot 0.
        if (current == -1) {
            this.i = 0;
            this.h[0] = value;
            this.f[0] = variable.c;
            this.g[0] = -1;
            variable.m++;
            variable.a(this.b);
            this.a++;
            if (!this.k) {
                int next = ++this.j;
                if (next >= this.f.length) {
                    this.k = true;
                    this.j = this.f.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            int currentId = this.f[current];
            int variableId = variable.c;
            if (currentId == variableId) {
                float sum = this.h[current] + value;
                float threshold = l;
                if (sum > -threshold && sum < threshold) {
                    sum = 0.0f;
                }
                this.h[current] = sum;
                if (sum == 0.0f) {
                    if (current == this.i) {
                        this.i = this.g[current];
                    } else {
                        this.g[previous] = this.g[current];
                    }
                    if (updateRow) {
                        variable.c(this.b);
                    }
                    if (this.k) {
                        this.j = current;
                    }
                    variable.m--;
                    this.a--;
                }
                return;
            }
            // Remembers the last node with a smaller f. This keeps ascending f order when the list
            // is already sorted.
            if (this.f[current] < variableId) {
                previous = current;
            }
        }
        // Without k, the next sequential slot is used. With k, the remembered slot j is used if
        // freed; otherwise a scan is forced.
        int slot = this.j;
        int nextSlot = slot + 1;
        if (this.k) {
            if (this.f[slot] != -1) {
                slot = this.f.length;
            }
        } else {
            slot = nextSlot;
        }
        // Scans for a freed slot only when one must exist, that is, when fewer live entries remain
        // than slots.
        if (slot >= this.f.length && this.a < this.f.length) {
            for (int index = 0; index < this.f.length; index++) {
                if (this.f[index] == -1) {
                    slot = index;
                    break;
                }
            }
        }
        // With no free slot, capacity doubles and the entry goes at the old length. From 8,
        // capacity becomes 16 and slot 8 is used.
        if (slot >= this.f.length) {
            slot = this.f.length;
            this.d *= 2;
            this.k = false;
            this.j = slot - 1;
            this.h = Arrays.copyOf(this.h, this.d);
            this.f = Arrays.copyOf(this.f, this.d);
            this.g = Arrays.copyOf(this.g, this.d);
        }
        this.f[slot] = variable.c;
        this.h[slot] = value;
        // Links after previous, or at the head when no smaller f was found.
        if (previous != -1) {
            this.g[slot] = this.g[previous];
            this.g[previous] = slot;
        } else {
            this.g[slot] = this.i;
            this.i = slot;
        }
        variable.m++;
        variable.a(this.b);
        this.a++;
        if (!this.k) {
            this.j++;
        }
        if (this.j >= this.f.length) {
            this.k = true;
            this.j = this.f.length - 1;
        }
    }

    @Override
    public final void clear() {
        int current = this.i;
        int counter = 0;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            SolverVariable variable = this.c.d[this.f[current]];
            if (variable != null) {
                variable.c(this.b);
            }
        }
        this.i = -1;
        this.j = -1;
        this.k = false;
        this.a = 0;
    }

    @Override
    public final float d(SolverVariable variable) {
        int current = this.i;
        int counter = 0;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            if (this.f[current] == variable.c) {
                return this.h[current];
            }
        }
        return 0.0f;
    }

    @Override
    public float e(l4 row, boolean updateRow) {
        // Read before g() removes the entry.
        float value = d(row.a);
        g(row.a, updateRow);
        l4.a variables = row.e;
        int count = variables.h();
        for (int index = 0; index < count; index++) {
            SolverVariable variable = variables.a(index);
            c(variable, variables.d(variable) * value, updateRow);
        }
        return value;
    }

    @Override
    public final void f(SolverVariable variable, float value) {
        if (value == 0.0f) {
            g(variable, true);
            return;
        }
        int current = this.i;
        if (current == -1) {
            this.i = 0;
            this.h[0] = value;
            this.f[0] = variable.c;
            this.g[0] = -1;
            variable.m++;
            variable.a(this.b);
            this.a++;
            if (!this.k) {
                int next = ++this.j;
                if (next >= this.f.length) {
                    this.k = true;
                    this.j = this.f.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            int currentId = this.f[current];
            int variableId = variable.c;
            if (currentId == variableId) {
                this.h[current] = value;
                return;
            }
            if (this.f[current] < variableId) {
                previous = current;
            }
        }
        int slot = this.j;
        int nextSlot = slot + 1;
        if (this.k) {
            if (this.f[slot] != -1) {
                slot = this.f.length;
            }
        } else {
            slot = nextSlot;
        }
        if (slot >= this.f.length && this.a < this.f.length) {
            for (int index = 0; index < this.f.length; index++) {
                if (this.f[index] == -1) {
                    slot = index;
                    break;
                }
            }
        }
        if (slot >= this.f.length) {
            slot = this.f.length;
            this.d *= 2;
            this.k = false;
            this.j = slot - 1;
            this.h = Arrays.copyOf(this.h, this.d);
            this.f = Arrays.copyOf(this.f, this.d);
            this.g = Arrays.copyOf(this.g, this.d);
        }
        this.f[slot] = variable.c;
        this.h[slot] = value;
        if (previous != -1) {
            this.g[slot] = this.g[previous];
            this.g[previous] = slot;
        } else {
            this.g[slot] = this.i;
            this.i = slot;
        }
        variable.m++;
        variable.a(this.b);
        this.a++;
        if (!this.k) {
            this.j++;
        }
        // Unlike c(), a full array also sets k here.
        if (this.a >= this.f.length) {
            this.k = true;
        }
        if (this.j >= this.f.length) {
            this.k = true;
            this.j = this.f.length - 1;
        }
    }

    @Override
    public final float g(SolverVariable variable, boolean updateRow) {
        if (this.e == variable) {
            this.e = null;
        }
        int current = this.i;
        if (current == -1) {
            return 0.0f;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < this.a) {
            if (this.f[current] == variable.c) {
                if (current == this.i) {
                    this.i = this.g[current];
                } else {
                    this.g[previous] = this.g[current];
                }
                if (updateRow) {
                    variable.c(this.b);
                }
                variable.m--;
                this.a--;
                this.f[current] = -1;
                if (this.k) {
                    this.j = current;
                }
                return this.h[current];
            }
            int next = this.g[current];
            counter++;
            previous = current;
            current = next;
        }
        return 0.0f;
    }

    @Override
    public int h() {
        return this.a;
    }

    @Override
    public float i(int index) {
        int current = this.i;
        int counter = 0;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            if (counter == index) {
                return this.h[current];
            }
        }
        return 0.0f;
    }

    @Override
    public boolean j(SolverVariable variable) {
        int current = this.i;
        if (current == -1) {
            return false;
        }
        int counter = 0;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            if (this.f[current] == variable.c) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void k(float divisor) {
        int current = this.i;
        int counter = 0;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            this.h[current] /= divisor;
        }
    }

    @Override
    public String toString() {
        int current = this.i;
        String result = "";
        int counter = 0;
        for (; current != -1 && counter < this.a; current = this.g[current], counter++) {
            String withArrow = result + " -> ";
            String withValue = withArrow + this.h[current] + " : ";
            result = withValue + this.c.d[this.f[current]];
        }
        return result;
    }
}

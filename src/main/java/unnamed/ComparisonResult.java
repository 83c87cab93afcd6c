/*
 * Builds a chained comparison in which the first unequal pair decides the result. A chain starts
 * from zero() (the ACTIVE instance), and each compare call returns LESS, GREATER or ACTIVE
 * according to that pair. After LESS or GREATER is reached, the ComparisonConstant instances
 * return themselves and ignore every later pair. getResult yields -1, 1 or 0. For example,
 * zero().compareInts(1, 2).compareInts(9, 0).getResult() gives -1.
 */
package unnamed;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ComparisonResult {
    public abstract <T> ComparisonResult compareWith(@NullableDecl T left, @NullableDecl T right, Comparator<T> cmp);

    public abstract ComparisonResult compareBooleans(boolean left, boolean right);

    public abstract ComparisonResult compareBooleansReversed(boolean left, boolean right);

    public abstract ComparisonResult compareComparables(Comparable<?> left, Comparable<?> right);

    public abstract int getResult();
    /**
     * Shared terminal states: once a chain reaches one of these, the rest of the chain cannot
     * change its outcome.
     */
    public static final ComparisonResult LESS = new ComparisonConstant(-1);
    public static final ComparisonResult GREATER = new ComparisonConstant(1);
    /**
     * The still-undecided state: every compare call here actually compares its arguments, and
     * equal pairs return this same instance so the chain goes on.
     */
    public static final ComparisonResult ACTIVE = new ComparisonResult() {
        public ComparisonResult toResult(int result) {
            // Maps any sign to a shared instance, so a compareTo result of -7 becomes LESS and 0
            // keeps the chain ACTIVE.
            return result < 0 ? ComparisonResult.less() : result > 0 ? ComparisonResult.greater() : ComparisonResult.equal();
        }

        @Override
        public ComparisonResult compareInts(int left, int right) {
            return toResult(Ints.compare(left, right));
        }

        @Override
        public ComparisonResult compareLongs(long left, long right) {
            return toResult(Longs.compare(left, right));
        }

        @Override
        public ComparisonResult compareComparables(Comparable left, Comparable right) {
            return toResult(left.compareTo(right));
        }

        @Override
        public <T> ComparisonResult compareWith(@NullableDecl T left, @NullableDecl T right, Comparator<T> cmp) {
            return toResult(cmp.compare(left, right));
        }

        @Override
        public ComparisonResult compareBooleans(boolean left, boolean right) {
            return toResult(Booleans.compare(left, right));
        }

        @Override
        public ComparisonResult compareBooleansReversed(boolean left, boolean right) {
            // Swapping the arguments orders true before false, so compareBooleansReversed(true,
            // false) gives LESS.
            return toResult(Booleans.compare(right, left));
        }

        @Override
        public int getResult() {
            // A chain in which all pairs were equal ends here with 0.
            return 0;
        }
    };

    public ComparisonResult() {
    }

    public abstract ComparisonResult compareInts(int left, int right);

    public abstract ComparisonResult compareLongs(long left, long right);

    public static ComparisonResult less() {
        return LESS;
    }

    public static ComparisonResult greater() {
        return GREATER;
    }

    public static ComparisonResult equal() {
        return ACTIVE;
    }

    public static ComparisonResult zero() {
        return ACTIVE;
    }

    /**
     * Holds a decided result: every compare method returns this instance unchanged, and getResult
     * returns the stored value.
     */
    public static final class ComparisonConstant extends ComparisonResult {
        public final int value;

        public ComparisonConstant(int value) {
            super();
            this.value = value;
        }

        @Override
        public int getResult() {
            return this.value;
        }

        @Override
        public ComparisonResult compareInts(int left, int right) {
            return this;
        }

        @Override
        public ComparisonResult compareLongs(long left, long right) {
            return this;
        }

        @Override
        public ComparisonResult compareComparables(@NullableDecl Comparable left, @NullableDecl Comparable right) {
            return this;
        }

        @Override
        public <T> ComparisonResult compareWith(@NullableDecl T left, @NullableDecl T right, @NullableDecl Comparator<T> comparator) {
            return this;
        }

        @Override
        public ComparisonResult compareBooleans(boolean left, boolean right) {
            return this;
        }

        @Override
        public ComparisonResult compareBooleansReversed(boolean left, boolean right) {
            return this;
        }
    }
}

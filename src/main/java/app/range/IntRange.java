/*
 * Represents a closed int range with step 1, where a first value above the last means the range is
 * empty.
 */
package app.range;

public final class IntRange extends IntProgression {

    public static final IntRange Companion = null;

    /**
     * Since 1 > 0, EMPTY holds no values.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Every empty range equals every other empty range, whatever its bounds. Non-empty
            // ranges are equal only when first and last both match.
            if (isEmpty()) {
                return ((IntRange) other).isEmpty();
            } else {
                if (this.first == ((IntRange) other).first) {
                    if (this.last == ((IntRange) other).last) {
                        return true;
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        } else {
            // For 1..3 the hash is 31 * 1 + 3 = 34. All empty ranges share -1, which keeps
            // hashCode consistent with equals.
            return (31 * this.first) + this.last;
        }
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append(this.first)
                .append("..")
                .append(this.last)
                .toString();
    }
}

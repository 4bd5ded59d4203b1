/*
 * Yields the ints from start toward end, moving by step each time, and includes end itself.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public boolean hasMore;
    public int next;
    public final int step;
    public final int end;

    /**
     * A positive step needs start <= end, and any other step needs start >= end. When that fails,
     * hasMore is false from the start.
     */
    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        if (step > 0) {
            hasMore = !(start <= end) ? false : true;
        }
        else {
            hasMore = !(start >= end) ? false : true;
        }
        next = !hasMore ? end : start;
    }

    @Override
    public int nextInt() {
        int n = next;
        // Reaching end returns it once and clears hasMore. For start 1, end 3, step 1, the calls
        // return 1, 2 and 3, and a fourth call throws NoSuchElementException.
        if (n == end) {
            if (!hasMore) {
                throw new NoSuchElementException();
            } else {
                hasMore = false;
                return n;
            }
        } else {
            next += step;
        }
        return n;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }
}

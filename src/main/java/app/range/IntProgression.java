package app.range;

import java.util.Iterator;

/**
 * Ints from first to last by step; IntRange is the step-1 case.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = endInclusive;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }
}

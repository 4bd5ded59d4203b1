/*
 * Generic source of iterators, which IterableAdapter exposes as a plain Iterable.
 */
package app.iterable;

import java.util.Iterator;

public interface TypedIterable<T> {

    Iterator<T> iterator();
}

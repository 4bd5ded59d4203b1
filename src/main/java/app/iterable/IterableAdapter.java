/*
 * Wraps a TypedIterable so it can be used as a plain Iterable; each iterator() call is passed
 * straight to the source.
 */
package app.iterable;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class IterableAdapter implements Iterable, KMappedMarker {
public final TypedIterable source;

        public IterableAdapter(TypedIterable source) {
        this.source = source;
        }

@Override
public Iterator iterator() {
        return this.source.iterator();
        }
        }

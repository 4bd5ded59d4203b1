package app.iterable;

import app.markers.MappedMarker;

import java.util.Iterator;

/**
 * Raw Iterable wrapper; every iterator() call is delegated to the source.
 */
public final class IterableAdapter implements Iterable, MappedMarker {
public final TypedIterable source;

        public IterableAdapter(TypedIterable source) {
        this.source = source;
        }

@Override
public Iterator iterator() {
        return this.source.iterator();
        }
        }

/*
 * Fixes SynchronizedMultiMap's value collection type to Set.
 */
package app.collections;

import java.util.Map;
import java.util.Set;

public class SetMultiMap<K, V> extends SynchronizedMultiMap<K, V, Set<V>> {
   public SetMultiMap(Map delegate, int initialCapacity) {
      super(delegate);
   }
}

/*
 * Wraps a Map from keys to collections of values and makes every call into the delegate while
 * holding this object's monitor, passing it on unchanged. The key, entry and value views returned
 * are the delegate's own.
 */
package app.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class SynchronizedMultiMap<K, V, C extends Collection<V>> implements Map {
   public Map<K, C> delegate;

   public SynchronizedMultiMap(Map<K, C> delegate) {
      this.delegate = delegate;
   }

   public synchronized void clear() {
      this.delegate.clear();
   }

   public synchronized boolean containsKey(Object key) {
      return this.delegate.containsKey(key);
   }

   public synchronized boolean containsValue(Object value) {
      return this.delegate.containsValue(value);
   }

   public synchronized Set<Entry<K, C>> entrySet() {
      return this.delegate.entrySet();
   }

   /**
    * Compares the delegate with obj, not this wrapper, so equality follows the delegate map's
    * rules.
    */
   public synchronized boolean equals(Object obj) {
      return this.delegate.equals(obj);
   }

   public Object get(Object key) {
      synchronized(this) {
         return this.delegate.get(key);
      }
   }

   public synchronized int hashCode() {
      return this.delegate.hashCode();
   }

   public synchronized boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   public synchronized Set<K> keySet() {
      return this.delegate.keySet();
   }

   public Object put(Object key, Object value) {
      // The cast runs before locking, so a value that is not a Collection throws
      // ClassCastException without taking the lock or touching the delegate.
      Collection collection = (Collection) value;
      synchronized(this) {
         return ((Map)this.delegate).put(key, collection);
      }
   }

   public synchronized void putAll(Map map) {
      this.delegate.putAll(map);
   }

   public Object remove(Object key) {
      synchronized(this) {
         return this.delegate.remove(key);
      }
   }

   public synchronized int size() {
      return this.delegate.size();
   }

   public synchronized Collection<C> values() {
      return this.delegate.values();
   }
}

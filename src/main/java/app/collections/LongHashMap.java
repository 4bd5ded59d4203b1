/*
 * Maps primitive long keys to values with separate chaining. put() folds the key's two 32-bit
 * halves into a bucket index, replaces the value of an existing key or prepends a new node, and
 * doubles the table once count passes threshold.
 */
package app.collections;

public class LongHashMap<T> {
   public int tableSize = 16;
   public int threshold = 21;
   public volatile int count = 0;
   public LongHashMap.Node<T>[] table = new LongHashMap.Node[this.tableSize];

   public T put(long key, T value) {
      // Example: key 5 gives 5 ^ 0 = 5, so bucket 5; key -1 gives 0xFFFFFFFF00000000, whose low
      // int is 0, so bucket 0. The mask keeps the index non-negative.
      int index = ((int)(key ^ key >>> 32) & Integer.MAX_VALUE) % this.tableSize;
      LongHashMap.Node<T> head = this.table[index];

      LongHashMap.Node<T> node;
      for(node = head; node != null; node = node.next) {
         if (node.key == key) {
            T oldVal = node.value;
            node.value = value;
            return oldVal;
         }
      }

      this.table[index] = new LongHashMap.Node<T>(key, value, head);
      ++this.count;
      if (this.count > this.threshold) {
         // Double the table and move every node into its new bucket.
         int currentSize = this.tableSize;
         int newSize = currentSize * 2;
         LongHashMap.Node<T>[] newTable = new LongHashMap.Node[newSize];
         LongHashMap.Node[] oldTable = this.table;
         int oldLength = oldTable.length;

         for(int i = 0; i < oldLength; ++i) {
            node = oldTable[i];

            while(node != null) {
               int newHash = (int)(node.key ^ node.key >>> 32) & Integer.MAX_VALUE;
               int newIdx = newHash % newSize;
               LongHashMap.Node<T> nextNode = node.next;
               node.next = newTable[newIdx];
               newTable[newIdx] = node;
               node = nextNode;
            }
         }

         this.table = newTable;
         this.tableSize = newSize;
         // The threshold becomes newSize * 4 / 3, so 32 buckets hold up to 42 entries before the
         // next doubling, just as 16 allowed 21.
         this.threshold = newSize * 4 / 3;
      }

      return null;
   }

   public static final class Node<T> {
      public final long key;
      public T value;
      public Node<T> next;

      public Node(long key, T value, LongHashMap.Node<T> next) {
         this.key = key;
         this.value = value;
         this.next = next;
      }
   }
}

/*
 * Glide cache key wrapping one non-null object: equals and hashCode defer to that object, and the
 * disk-cache digest is fed its toString() encoded with Key.CHARSET.
 */
package app.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
   public final Object value;

   public ObjectKey(Object object) {
      this.value = Objects.requireNonNull(object, "Argument must not be null");
   }

   public void updateDiskCacheKey(MessageDigest messageDigest) {
      // Values that differ but print alike give the same disk-cache bytes.
      messageDigest.update(this.value.toString().getBytes(CHARSET));
   }

   public boolean equals(Object o) {
      if (o instanceof ObjectKey) {
         ObjectKey other = (ObjectKey)o;
         return this.value.equals(other.value);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   public String toString() {
      return "ObjectKey{object=" + this.value + '}';
   }
}

/*
 * Copies a collection's elements into arrays even when size disagrees with what the iterator
 * yields. Both functions size the array from size, then fill it from the iterator. They grow it by
 * about half when more elements arrive, and trim it or mark its end with null when fewer do.
 */
package app.util.arrays

/**
 * A shared zero-length result, so empty collections allocate nothing.
 */
val EMPTY = arrayOfNulls<Any>(0)

/**
 * Returns an array containing all elements of this collection.
 */
public fun Collection<*>.toArray(): Array<Any?> {
    val collectionSize = size
    if (collectionSize == 0) return EMPTY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any>(collectionSize)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by about half, capped just below the maximum array size
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // If the iterator yields fewer elements than size, the array is trimmed to the count
            // read.
            return result.copyOf(index)
        }
    }
}

/**
 * Returns an array containing all elements of this collection.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Collection<*>.toArray(array: Array<T>): Array<T> {
    val collectionSize = size
    if (collectionSize == 0) {
        // For an empty collection, the caller's array is returned with only its first slot nulled
        // as an end marker.
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }

    var index = 0
    var result = array
    if (collectionSize > array.size) {
        // A too-small array only supplies the component type for a new array of exactly size
        // elements.
        result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, collectionSize) as Array<T>
    }

    while (true) {
        result[index++] = iterator.next() as T
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by about half, capped just below the maximum array size
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize) as Array<T>
        } else if (!iterator.hasNext()) {
            if (result !== array) {
                return result.copyOf(index) as Array<T>
            } else {
                // If the caller's array held every element with room to spare, the slot after the
                // last one is nulled: 3 elements in a 5-slot array set index 3 to null.
                result[index] = null as T
                return array
            }
        }
    }
}

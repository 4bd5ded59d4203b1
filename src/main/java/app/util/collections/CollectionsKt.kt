/*
 * Copies iterables into lists, choosing the list form by size, and sorts on a copy, so the source
 * is never reordered.
 */
package app.util.collections

fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    if (this is Collection<T>)
        return ArrayList(this)
    return toCollection(ArrayList<T>())
}

fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection) {
        return when (size) {
            0 -> emptyList()
            // A single element is wrapped in an immutable singleton list, read by index for lists
            // and by iterator otherwise.
            1 -> java.util.Collections.singletonList(if (this is List) this[0] else iterator().next())
            else -> this.toMutableList()
        }
    }
    val list = this.toMutableList()
    return when (list.size) {
        0 -> emptyList()
        1 -> java.util.Collections.singletonList(list[0])
        else -> list
    }
}

fun <T> Iterable<T>.sortedWith(comparator: Comparator<in T>): List<T> {
    // An Iterable that is no Collection is copied into a new list and sorted there.
    if (this !is Collection<T>) return toMutableList().apply { sortWith(comparator) }
    val collection = this as Collection<T>
    if (collection.size <= 1) return this.toList()
    @Suppress("UNCHECKED_CAST")
    return (collection.toTypedArray<Any?>() as Array<T>).apply { sortWith(comparator) }.asList()
}

fun <T> List<T>.getOrNull(index: Int): T? {
    return if (index >= 0 && index <= lastIndex) get(index) else null
}

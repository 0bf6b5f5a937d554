package ordering

/** A bean that is ordered (by its time) and can be stored with Java serialization. */
interface Orderable<T> : Comparable<T>, java.io.Serializable

/*
 * Holds a value together with a flag, and two instances of any subclasses are equal only when both
 * the value and the flag match.
 */
package app.holder

abstract class ValueWithFlag<T : Any>(open val get: T, open val flag: Boolean) {
    override fun equals(other: Any?) = other is ValueWithFlag<*>
            && listOf(flag == other.flag, get == other.get).all { it }
}

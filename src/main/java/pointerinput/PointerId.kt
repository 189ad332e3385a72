/*
 * Wraps a Long pointer identifier as an inline value class without boxing.
 */
package pointerinput

@kotlin.Suppress("NOTHING_TO_INLINE")
@kotlin.jvm.JvmInline
value class PointerId(val value: Long)

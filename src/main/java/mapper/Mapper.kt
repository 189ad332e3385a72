package mapper

import image.request.ThrowOnFailure

/**
 * A single abstract method, so a lambda of this shape can serve as a Mapper.
 */
fun interface Mapper<T : Any, V : Any> {
	/**
	 * Map [data] to a new type [V].
	 *
	 * @return The mapped value or null if the value can't be mapped.
	 */
	fun map(data: T, options: ThrowOnFailure): V?
}

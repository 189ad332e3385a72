/*
 * Wraps a ByteArray input in a ByteBuffer; any other input type throws ClassCastException.
 */
package mapper

import image.request.ThrowOnFailure
import java.nio.ByteBuffer

class ByteBufferMapper : Mapper<Any, Any> {
	override fun map( input: Any, options: ThrowOnFailure ): Any {
		input as ByteArray
		return ByteBuffer.wrap(input)
	}
}

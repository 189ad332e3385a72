/*
 * Unwraps an ImageSourceHolder input to its source; other input types throw ClassCastException.
 */
package mapper

import image.request.ThrowOnFailure
import image.source.ImageSourceHolder

class ImageSourceMapper : Mapper<Any, Any> {
	override fun map( input: Any, options: ThrowOnFailure ): Any {
		input as ImageSourceHolder

		return input.source
	}
}

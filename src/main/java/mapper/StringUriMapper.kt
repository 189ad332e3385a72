/*
 * Parses a String input into a Uri; any other input type throws ClassCastException.
 */
package mapper

import android.net.Uri
import image.request.ThrowOnFailure

class StringUriMapper : Mapper<Any, Any> {
	override fun map( input: Any, options: ThrowOnFailure ): Any {
		input as String

		return Uri.parse(input)
	}
}

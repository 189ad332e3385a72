/*
 * Turns a numeric resource ID into an android.resource URI under the context's package name, or
 * null when the ID names no resource.
 */
package mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import image.request.ThrowOnFailure

class ResourceIdMapper : Mapper<Any, Any> {
	override fun map(
		input: Any,
		options: ThrowOnFailure,
	): Any? {
		val context = options.context
		val resId = (input as Number).toInt()

		// Ensure the resource identifier is valid.
		try {
			// An unknown ID throws NotFoundException; that and a null entry name both return null.
			if (context.resources.getResourceEntryName( resId ) == null) return null
		} catch (e: Resources.NotFoundException) {
			return null
		}

		return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
	}
}

/*
 * Rewrites an android.resource URI of the form authority/type/name into authority/resId, resolving
 * the name in the resources of the authority's package.
 */
package mapper

import android.content.ContentResolver
import android.net.Uri
import image.request.ThrowOnFailure

class ResourceUriMapper : Mapper<Any, Any> {
	override fun map(
		input: Any,
		options: ThrowOnFailure,
	): Any? {
		val data = input as Uri
		val authority = data.authority

		// Another scheme, a blank authority or any segment count but two returns null.
		if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE ||
			authority.isNullOrBlank() ||
			data.pathSegments.size != 2
		) {
			return null
		}

		val resources = options.context.packageManager.getResourcesForApplication(authority.orEmpty())
		val type = data.pathSegments[0]
		val entryName = data.pathSegments[1]
		val resId = resources.getIdentifier( entryName, type, authority.orEmpty() )

		// getIdentifier gives 0 for an unknown name, which throws IllegalStateException here
		// rather than returning null.
		check(resId != 0) { "Invalid android.resource URI: $data" }
		return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${authority}/$resId")
	}
}

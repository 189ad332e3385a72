package mapper

import android.content.ContentResolver
import android.net.Uri
import image.request.ThrowOnFailure
import image.util.isReservedUri
import java.io.File

class UriToFileMapper : Mapper<Any, Any> {
	override fun map(
		input: Any,
		options: ThrowOnFailure,
	): Any? {
		val data = input as Uri
		if (isReservedUri(data)) return null
		// Only file or schemeless URIs pass; content, http and other schemes return null.
		if (data.scheme !in arrayOf(ContentResolver.SCHEME_FILE, null)) return null

		// Only an absolute path with a last segment maps to a file: a "file" URI by its path, a URI without scheme by its full text.
		return when {
			!data.path.orEmpty().startsWith('/') || data.pathSegments.lastOrNull() == null -> null

			data.scheme == ContentResolver.SCHEME_FILE -> data.path?.let(::File)
			else -> File(data.toString())
		}
	}
}

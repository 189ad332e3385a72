package places.ui

// Gives every list item the same (empty) content type
object NullKeyProvider : (Any?) -> Any? {
	override fun invoke(item: Any?): Any? {
		return null
	}
}

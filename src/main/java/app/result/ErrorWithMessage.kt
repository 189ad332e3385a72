/*
 * Errors whose message comes from an overridable describe, which returns null by default.
 */
package app.result

abstract class ErrorWithMessage : Throwable() {
	open fun describe(): String? {
		return null
	}
	
	override val message: String?
		get() = describe()
}

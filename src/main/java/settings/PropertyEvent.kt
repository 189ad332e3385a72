/*
 * Contract for a titled property with a nullable value and an enabled flag.
 */
package settings

interface PropertyEvent {
	val title: String
	val value: Any?
	val isEnabled: Boolean
}

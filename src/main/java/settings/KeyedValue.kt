/*
 * Contract pairing a string key with a non-null raw value of any type.
 */
package settings

interface KeyedValue {
	val key: String
	val rawValue: Any
}

/*
 * Contract pairing a string label with a non-null value of any type.
 */
package settings

interface LabeledValue {
	val label: String
	val value: Any
}

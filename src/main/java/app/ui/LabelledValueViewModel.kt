/*
 * Carries a label, a value string and a divider flag as one immutable record.
 */
package app.ui

data class LabelledValueViewModel(val label: String, val value: String, val divider: Boolean)

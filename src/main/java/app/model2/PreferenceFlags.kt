/*
 * Groups two optional flags with an optional id and label pair.
 */
package app.model2

class PreferenceFlags(
    val primaryFlag: Boolean?,
    val secondaryFlag: Boolean?,
    val info: IdLabel?,
)

/*
 * Holds a header title; data class gives value equality and copy.
 */
package app.stationedit

data class UIEditStationHeader(
    val title: String
)

/*
 * Receives StationEditScreen taps: whole card, delete button, duplicate button.
 */
package app.stationedit

interface StationEditListener {

    fun onClicked()

    fun onDelete()

    fun onDuplicate()
}

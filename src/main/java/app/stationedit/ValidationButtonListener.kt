/*
 * Callback that ValidationButton invokes when its image tile is tapped.
 */
package app.stationedit

interface ValidationButtonListener {
    fun onClicked()
}

/*
 * Callbacks that EvtaRoScreen invokes when its switch or reset button is clicked.
 */
package evtaro

interface EvtaRoListener {
    fun onSwitch()
    fun onReset()
}

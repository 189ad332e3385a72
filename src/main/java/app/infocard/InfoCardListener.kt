/*
 * Callbacks the info card UI sends out, in addition to those inherited from AdUiListener.
 */
package app.infocard

import ad.view.AdUiListener

interface InfoCardListener : AdUiListener {
    fun onDismissed()
    fun hideInformationCard()
}

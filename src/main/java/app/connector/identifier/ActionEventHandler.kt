/*
 * Extends AdUiListener with callbacks for a chosen duration and for dismissal.
 */
package app.connector.identifier

import ad.view.AdUiListener

interface ActionEventHandler : AdUiListener {

    fun onDurationSelected(duration: Long)

    fun onDismiss()
}

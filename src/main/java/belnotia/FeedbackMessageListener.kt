/*
 * Callbacks for showing a message about a given vehicle and for reacting to its dismissal.
 */
package belnotia

import app.model.Vehicle

interface FeedbackMessageListener {
    fun showMessage(exsitingPlaque: Vehicle)

    fun onDismiss()
}

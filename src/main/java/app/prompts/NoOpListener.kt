/*
 * Support listener whose dismiss does nothing, for callers needing no dismissal handling.
 */
package app.prompts

import app.route.SupportRoute

class NoOpListener : SupportRoute.SupportListener {
    override fun dismiss() {
    }
}

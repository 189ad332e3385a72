/*
 * Records a signed-in user: it turns BubbleRenderer on, then publishes the model through
 * UserSession.user.
 */
package com.lorravo.auto.signin

import app.auto.BubbleRenderer
import app.model.AuthenticatedUserModel
import app.session.UserSession

internal object SignInStateCollector {

    fun collect(value: AuthenticatedUserModel) {
        BubbleRenderer.enabled = true
        UserSession.user.value = value
    }
}

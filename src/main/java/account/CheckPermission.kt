package account

import app.session.UserSession

/** What the signed-in user's subscriptions allow. */
class CheckPermission(val hasPlusSubscription: Boolean) {
    companion object {
        fun get() = CheckPermission(UserSession.getUser()?.subscriptions?.hasPremiumSubscription ?: false)
    }
}

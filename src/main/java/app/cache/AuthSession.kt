package app.cache

import app.core2.AppGlobals
import app.drawing.PrefsHelper

class AuthSession {
    @get:JvmName("cachedAuthId") var authId: String? = null

    // Reads the id from preferences once and caches it afterwards
    fun getAuthId(): String? {
        // A cached id is returned at once; a null id is read from preferences again on every call,
        // so a login that stores it later is picked up.
        val key = authId
        if (key != null) return key
        val prefs = AppGlobals.prefs
        val authId = PrefsHelper.read(prefs, "AUTH_ID")
        this.authId = authId
        return authId
    }

    var accessToken: String? = null
    var refreshToken: String? = null

    /** The password kept for the biometric sign-in, in the slot the sign-in's save prompt uses. */
    var password: String?
        get() = refreshToken
        set(value) {
            refreshToken = value
        }
}

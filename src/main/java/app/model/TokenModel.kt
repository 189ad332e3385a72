package app.model

/**
 * The session token (the signed-in user's, else the anonymous one) that authorizes API calls.
 */
data class TokenModel(val token: String)

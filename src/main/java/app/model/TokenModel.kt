package app.model

/** The token a request is made with: the signed-in user's, or an anonymous one. */
sealed interface TokenModel {
    val token: TokenValue
}

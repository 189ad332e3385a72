package config

/** The OAuth client the app identifies itself with to the token endpoint. */
class ClientCredentials(val clientId: String, val clientSecret: String)

package config

/** The client credentials App.onCreate reads from the resources, before the API clients need them. */
object CredentialsHolder {
    var credentials: ClientCredentials? = null
}

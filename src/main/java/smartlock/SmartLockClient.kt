package smartlock

/** Smart Lock for Passwords' client: the app's name for play-services-auth's CredentialsClient. */
typealias SmartLockClient = com.google.android.gms.auth.api.credentials.CredentialsClient

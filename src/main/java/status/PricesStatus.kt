package status

/** What the prices sheet's need button asks for: signing in, or a vehicle for the signed-in user. */
enum class LoginType { LOGIN, SIGN_UP }

/** How the pool's connectors fit the selected vehicle. */
enum class CompatibilityStatus { COMPATIBLE, CONNECTORS_NOT_COMPATIBLE, CONNECTORS_NOT_INFORMED }

package app.theme

/** The theme illustrations a screen can ask for. */
enum class IllustrationType { SignInPool, SignInFavorites, SignInRoute, SignInCheckIn, Contribute, Wallbox, Newsletter, ConnectedCable, SyvoRo, SignInSyvoRo }

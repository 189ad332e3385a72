package app.result

/** Which servers the API clients call. */
enum class Environment { DEV, TEST }

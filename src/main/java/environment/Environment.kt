package environment

/** The build the app runs as: development builds accept any car host. */
enum class Environment { DEVELOPMENT, PRODUCTION }

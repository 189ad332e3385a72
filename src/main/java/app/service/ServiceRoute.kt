package app.service

/** The background services the app starts and stops by name. */
enum class ServiceRoute {
    DEFAULT
}

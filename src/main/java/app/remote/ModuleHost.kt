package app.remote

/** A service that a Koin definition hands out (see SupportModule). */
interface ModuleHost

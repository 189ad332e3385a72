package app.di.session


/**
 * Reading module.value runs the loader at most once.
 */
object SessionModuleHolder {
    // Loads the module once, on first access.
    val module: Lazy<Unit> =
        lazy(SessionModuleLoader)
}

package app.di.profile


/**
 * Reading module.value runs the loader at most once.
 */
object ProfileModuleHolder {
    // Loads the module once, on first access.
    val module: Lazy<Unit> =
        lazy(ProfileModuleLoader)
}

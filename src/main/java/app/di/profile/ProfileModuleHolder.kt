package app.di.profile

import io.ktor.utils.io.jvm.javaio.j_2

/**
 * Reading module.value runs the loader at most once.
 */
object ProfileModuleHolder {
    // Loads the module once, on first access.
    val module: Lazy<Unit> =
        j_2.j(ProfileModuleLoader)
}

package app.di.session

import io.ktor.utils.io.jvm.javaio.j_2

/**
 * Reading module.value runs the loader at most once.
 */
object SessionModuleHolder {
    // Loads the module once, on first access.
    val module: Lazy<Unit> =
        j_2.j(SessionModuleLoader)
}

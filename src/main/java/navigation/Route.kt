package navigation

import registry.Registry

/**
 * A screen the app can navigate to, named by its path. What opens it is the launcher registered
 * for the route in [Registry].
 */
open class Route(val path: String, val requestCode: Int? = null) {

    fun attach(launcher: Any) = Registry.register(this, launcher, null)

    fun bind(provider: Any) = Registry.bind(this, provider)
}

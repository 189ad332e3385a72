package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import registry.Registry

/** Entry points that give the [Navigator] of an activity or fragment. */
object Navigation {
    fun from(host: Any) = Navigator.from(host)

    fun of(host: Any) = Navigator.from(host)

    fun navigator(host: Any) = Navigator.from(host)

    fun navigate(host: Any) = Navigator.from(host)

    fun getNavigator(host: Any) = Navigator.from(host)

    fun navigatorOf(host: Any) = Navigator.from(host)

    fun get(host: Any) = Navigator.from(host)

    /** A new fragment of [route] from the provider bound to it, given [args] as its route arguments. */
    @Suppress("UNCHECKED_CAST")
    fun createFragment(route: Any, args: Parcelable? = null): Fragment {
        val provider = Registry.provider(route) as? () -> Fragment
            ?: throw IllegalStateException("No fragment bound for ${route.javaClass.name}")
        return provider().apply { if (args != null) arguments = Bundle().apply { putParcelable(Navigator.ARGS, args) } }
    }
}

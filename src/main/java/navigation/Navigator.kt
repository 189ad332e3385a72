package navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import navigation.router.ActivityRouter
import navigation.router.ApplicationRouter
import navigation.router.FragmentRouter
import registry.Registry
import routing.AnalyticsEvent

/** Opens routes through [router]: the launcher registered for the route builds the intent. */
class Navigator(private val router: AnalyticsEvent) {

    fun navigate(destination: Any, arguments: Parcelable? = null, clearStack: Boolean = false) {
        val intent = Registry.intent(router.currentContext(), destination)
        if (arguments != null) intent.putExtra(ARGS, arguments)
        if (clearStack) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        router.launch(intent)
    }

    fun navigateTo(destination: Any, arguments: Parcelable?, clearBackstack: Boolean) =
        navigate(destination, arguments, clearBackstack)

    companion object {
        const val ARGS = "navigation.args"

        fun from(host: Any) = Navigator(
            when (host) {
                is Activity -> ActivityRouter(host)
                is Fragment -> FragmentRouter(host)
                is Application -> ApplicationRouter(host)
                else -> throw IllegalArgumentException("Cannot navigate from $host")
            }
        )

        fun of(host: Any) = from(host)

        fun get(host: Any) = from(host)
    }
}

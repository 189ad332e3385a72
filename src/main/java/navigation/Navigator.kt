package navigation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import registry.Registry

/** Opens routes from [activity]: the launcher registered for the route builds the intent. */
class Navigator(private val activity: Activity) {

    fun navigate(destination: Any, arguments: Parcelable?, clearStack: Boolean) {
        val intent = Registry.intent(activity, destination)
        if (arguments != null) intent.putExtra(ARGS, arguments)
        if (clearStack) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    fun navigateTo(destination: Any, arguments: Parcelable?, clearBackstack: Boolean) =
        navigate(destination, arguments, clearBackstack)

    companion object {
        const val ARGS = "navigation.args"

        fun from(host: Any) = Navigator(
            when (host) {
                is Activity -> host
                is Fragment -> host.requireActivity()
                else -> throw IllegalArgumentException("Cannot navigate from $host")
            }
        )

        fun of(host: Any) = from(host)

        fun get(host: Any) = from(host)
    }
}

package app.ui2

import android.util.Log
import com.google.android.gms.tasks.Task
import androidx.compose.ui.text.font.FontWeight
import routes.Route
import screens.RouteHolder
import screens.RouteParams
import tasks.TaskCallback
import androidx.compose.ui.text.TextStyle

class SettingsFetchListener : TaskCallback {

    /**
     * A failed task is only logged with its exception. Both outcomes return null, so nothing
     * chained on this result gets a value.
     */
    override fun then(task: Task<*>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    companion object {
        fun smallHeadingStyle() = TextStyle(
            fontSize = TextSizes.textSize13,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Typography.jakartaFamily
        )

        /**
         * Each call builds a new Lazy. The RouteHolder is made on the first read of value and
         * reused for that Lazy only.
         */
        fun routeHolder(route: Route): Lazy<RouteHolder> = lazy { RouteHolder(route) }

        fun routeParams(route: Route): Lazy<RouteParams> = lazy { RouteParams(route) }
    }
}

package app.ui2

import android.util.Log
import com.google.android.gms.tasks.Task
import androidx.compose.ui.text.font.FontWeight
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
        fun accentStyle() = TextStyle(
            fontSize = TextSizes.textSize13,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Typography.jakartaFamily
        )

        /**
         * Each call builds a new Lazy. The listener the screen of route was opened with is read on
         * the first read of value and reused for that Lazy only.
         */
        fun <T> settingsRouteFlow(route: Any): Lazy<T> = results.settingsRouteFlow(route)

        fun routeFlow(route: Any): Lazy<Any?> = common.routeFlow(route)
    }
}

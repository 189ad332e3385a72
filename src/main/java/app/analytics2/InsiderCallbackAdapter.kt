package app.analytics2

import app.analytics.AnalyticsCallback
import com.useinsider.insider.InsiderCallback
import com.useinsider.insider.InsiderCallbackType
import org.json.JSONObject

/**
 * Hands Insider's callbacks to the app's [AnalyticsCallback]: an opened push gives its campaign and
 * journey ids, a button of an in-app message its deep link.
 */
class InsiderCallbackAdapter(private val callback: AnalyticsCallback) : InsiderCallback {
    override fun doAction(data: JSONObject, type: InsiderCallbackType) {
        callback.onJson(data)
        when (type) {
            InsiderCallbackType.NOTIFICATION_OPEN ->
                callback.onResult(data.getString("camp_id"), data.optString("journey_id").ifEmpty { null })
            InsiderCallbackType.INAPP_BUTTON_CLICK -> data.optString("deep_link").ifEmpty { null }?.let(callback::onMessage)
        }
    }
}

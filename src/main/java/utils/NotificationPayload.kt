/*
 * Holds the data of one notification. It can turn that data into a broadcast PendingIntent aimed
 * at a given class, or into a JSON object of its fields. The init block copies the constructor
 * arguments into read-only properties.
 */
package utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.json.JSONObject

class NotificationPayload(icon: Int, uuid: String, targetClassName: String, item: String?, text: String) {

    val icon: Int
    val uuid: String
    val targetClassName: String
    val item: String?
    val text: String

    fun createPendingIntent(targetClass: Class<*>?, context: Context, notificationId: Int): PendingIntent {
        val intent = Intent(context, targetClass)
        // The uuid becomes the intent action. Intent matching compares actions, so different uuids
        // give distinct pending intents even when the notification ids are equal.
        intent.action = uuid
        intent.putExtra("notificationID", notificationId)
        intent.putExtra("item", item)

        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent that already
        // exists. FLAG_IMMUTABLE keeps receivers from altering the intent.
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    val json: JSONObject
        get() {
            val json = JSONObject()
            json.put("UUID", uuid)
            json.put("targetClassName", targetClassName)
            json.put("text", text)
            json.put("icon", icon)
            // JSONObject.put removes the key when the value is null, so a null item leaves out the
            // item key entirely.
            json.put("item", item)

            return json
        }

    init {
        this.icon = icon
        this.uuid = uuid
        this.targetClassName = targetClassName
        this.item = item
        this.text = text
    }
}

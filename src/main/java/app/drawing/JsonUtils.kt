package app.drawing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.widget.Toast
import app.core2.AppGlobals
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/** JSON, text, log, clipboard and toast helpers that the app calls as JsonUtils.x(...). */
object JsonUtils {
    @JvmStatic
    fun toJsonObject(json: String): JSONObject = JSONObject(json)

    @JvmStatic
    fun toJsonObjectOrNull(json: String?): JSONObject? = json?.let { runCatching { JSONObject(it) }.getOrNull() }

    /** A JSON object, array, string, number, boolean or JSONObject.NULL. */
    @JvmStatic
    fun parseJsonValue(json: String): Any = JSONTokener(json).nextValue()

    @JvmStatic
    fun parseArray(json: String): JSONArray = JSONArray(json)

    /** "true" or "false", any other text gives null. */
    @JvmStatic
    fun parseBoolean(value: String): Boolean? = value.toBooleanStrictOrNull()

    @JvmStatic
    fun indexOfOrNull(text: String, toFind: String): Int? = text.indexOf(toFind).takeIf { it >= 0 }

    @JvmStatic
    fun nullIfBlank(text: String?): String? = text?.takeIf { it.isNotBlank() }

    @JvmStatic
    fun log(message: String, tag: String = "Log") {
        Log.d(tag, message)
    }

    @JvmStatic
    fun printLog(message: String, tag: String) = log(message, tag)

    @JvmStatic
    fun logError(message: String) {
        Log.e("Error", message)
    }

    /** Puts the text on the clipboard. */
    @JvmStatic
    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    @JvmStatic
    fun showToast(text: String) {
        Toast.makeText(AppGlobals.application, text, Toast.LENGTH_SHORT).show()
    }
}

/** The object that [json] holds; no text gives an empty object. */
fun parseJsonObject(json: String?): JSONObject = if (json == null) JSONObject() else JSONObject(json)

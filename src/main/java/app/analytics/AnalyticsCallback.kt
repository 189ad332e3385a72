/*
 * Callback contract for plain messages, message and nullable result pairs, and JSON objects.
 */
package app.analytics

import org.json.JSONObject

interface AnalyticsCallback {
    fun onMessage(message: String)
    fun onResult(message: String, result: String?)
    fun onJson(json: JSONObject)
}

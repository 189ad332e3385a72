/*
 * Builds TelreFenArgs from the "sessionId" entry; station and autoStart keep their defaults.
 */
package app.route

import app.route.TelreFenRoute.TelreFenArgs

@Suppress("UNCHECKED_CAST")
internal val sessionArgsMapper: (Map<*, *>) -> TelreFenArgs = {
    TelreFenArgs((it as Map<String, *>).getValue("sessionId") as String)
}

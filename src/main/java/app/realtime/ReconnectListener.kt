/*
 * Callback contract RealtimeManager implements to listen to its stored topics again after a
 * reconnect.
 */
package app.realtime

interface ReconnectListener {

  fun onReconnect()
}

package app.realtime

/**
 * Callbacks receiving the string and the object payloads of a topic or procedure.
 *
 * @property onMessageReceived
 * @property onObjectReceived
 */
data class SubscriptionHandlers(
  val onMessageReceived: (String) -> Unit = NoOpStringHandler,
  val onObjectReceived: (Map<String, Any>) -> Unit = NoOpMapHandler
) {

  /**
   * Named WsAction in its text form, which log output may rely on.
   */
  override fun toString(): String {
    return "WsAction(onMessageReceived=$onMessageReceived, onObjectReceived=$onObjectReceived)"
  }
}

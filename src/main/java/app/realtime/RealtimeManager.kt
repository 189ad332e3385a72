/*
 * Keeps one WAMP session per server URL and realm, and routes procedure calls and topic
 * subscriptions over it. call and listen both go through connect. It either reuses the session for
 * the source or builds, authenticates and connects a new one, deferring the action until the
 * session joins. Incoming events and call results pass through dispatchValue into
 * SubscriptionHandlers: strings go to the message callback and maps to the object callback.
 * onDisconnect drops sessions and subscriptions, and when reconnecting keeps handlers so
 * ReconnectAction, after a backoff delay, or onReconnect can listen to those topics again.
 */
package app.realtime

import android.os.Handler
import app.core2.AppGlobals
import app.drawing.cancelScheduledTask
import app.drawing.logThrowable
import app.drawing.scheduledTask
import app.reconnect.ReconnectStartEvent
import org.koin.android.ext.android.getKoinScope
import io.crossbar.autobahn.wamp.Client
import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.auth.TicketAuth
import io.crossbar.autobahn.wamp.transports.AndroidWebSocket
import io.crossbar.autobahn.wamp.types.CallResult
import io.crossbar.autobahn.wamp.types.Subscription
import app.websocket.WebsocketClient
import app.websocket.WebsocketProcedure
import app.websocket.WebsocketSource
import app.websocket.WebsocketTopic
import app.session.LogWriter
import app.storage.Storage
import app.storage.getAnonymousToken
import app.storage.getAuthenticatedToken
import java.util.concurrent.Executor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import korlibs.time.TimeSpan
import korlibs.time.seconds

object RealtimeManager : WebsocketClient, ReconnectListener {

  /**
   * Self reference used by the nested ReconnectAction to call listen.
   */
  private val INSTANCE: RealtimeManager = this
  /**
   * Resolved from the application's Koin scope when the object is first initialized; supplies
   * tokens for sources that need authentication.
   */
  private val tokenStorage: Storage =
    AppGlobals.application.getKoinScope().get(Storage::class, null, null) as Storage
  /**
   * Keyed by "url-realm"; an entry is added before the session joins and is dropped only by
   * onDisconnect.
   */
  private val sessions: MutableMap<String, SessionConnection> = mutableMapOf()
  /**
   * Written only when a subscribe completes successfully, so a topic never successfully subscribed
   * is not re-listened on reconnect.
   */
  internal val handlers: MutableMap<WebsocketTopic, SubscriptionHandlers> = ConcurrentHashMap()
  internal val subscriptions: MutableMap<WebsocketTopic, Subscription> = ConcurrentHashMap()
  /**
   * Keyed by procedure, so calling an equal procedure again replaces the earlier entry and cancel
   * reaches only the latest future.
   */
  internal val pendingCalls: MutableMap<WebsocketProcedure, CompletableFuture<CallResult>> = ConcurrentHashMap()

  /**
   * Runs [handler] on the session open for [source] once it has joined,
   * or opens and connects a new session for [source] first.
   */
  private fun connect(source: WebsocketSource, handler: (Session) -> Unit) {
    val key = "${source.url}-${source.realm}"
    // A second request for the same source, even before the join, reuses the session and queues
    // its handler behind the join.
    if (key in sessions.keys) {
      val session = sessions[key]?.session
      if (session != null) {
        session.runWhenJoined(handler)
      }
    } else {
      // The session runs its callbacks on the IO dispatcher's executor.
      val session = Session(Dispatchers.IO.asExecutor())
      session.addOnConnectListener(connectListener)
      session.addOnDisconnectListener(disconnectListener)
      session.addOnLeaveListener(leaveListener)
      // Registered before client.connect, so the handler cannot miss the join.
      session.runWhenJoined(handler)

      val m_protocols = listOf("wamp.2.json", "wamp.2.cbor", "wamp.2.msgpack")
      val websocket = AndroidWebSocket(
        source.url,
        m_protocols
      )
      val client = Client(websocket)
      // The authenticated token is preferred and the anonymous one is the fallback; with neither,
      // the session joins with no authenticators.
      val authenticators = when (source.needAuthentication) {
        true -> {
          val token = tokenStorage.getAuthenticatedToken()?.token
            ?: tokenStorage.getAnonymousToken()?.token
          if (token != null) listOf(TicketAuth("user", token)) else emptyList()
        }
        false -> emptyList()
      }
      client.add(session, source.realm, authenticators)
      sessions["${source.url}-${source.realm}"] = SessionConnection(client, session)

      client.connect()
    }
  }

  /**
   * Delay before a reconnect attempt, indexed by retryIndex: 1 s on the first attempt, growing to
   * a cap of 30 s at index 5.
   */
  private val backoffDelays = listOf(
    1.seconds,
    2.seconds,
    5.seconds,
    10.seconds,
    20.seconds,
    30.seconds
  )

  /**
   * Set when a reconnect is scheduled; onReconnect acts only while it is true and then clears it.
   */
  private var reconnecting = false

  /**
   * Advanced by ReconnectAction up to the last index and reset to 0 by a successful subscribe.
   */
  private var retryIndex = 0

  fun onDisconnect(reconnectNow: Boolean) {
    LogWriter.log("ON DISCONNECT")
    // Failures are swallowed so each subscription gets its attempt and the maps are still cleared.
    subscriptions.keys.forEach {
      try {
        subscriptions[it]?.unsubscribe()
      } catch (_: Throwable) { }
    }
    subscriptions.clear()
    sessions.clear()
    // Handlers survive only when reconnecting, since they are the list of topics to listen to
    // again.
    if (!reconnectNow) {
      handlers.clear()
    }

    if (reconnectNow) {
      // With retryIndex 0 the delay is 1 s, passed as 1000 milliseconds; the job is kept so a
      // successful subscribe can cancel it.
      reconnectJob = scheduledTask(
        backoffDelays[retryIndex].milliseconds,
        ReconnectAction
      )
      reconnecting = true
    }
  }

  internal fun dispatchEvent(topic: WebsocketTopic, args: List<*>, kwargs: Map<*, *>) {
    val topicName = topic.name
    if (topicName == "com.lorravo.ping") {
      LogWriter.log("WS PING")
    } else {
      LogWriter.log("WS args ➜ '$args' FROM ${topic.source.url}:$topicName")
      LogWriter.log("WS kwargs ➜ '$kwargs' FROM ${topic.source.url}:$topicName")
    }

    // Each positional argument is dispatched on its own, then the keyword map once; handlers are
    // looked up each time, so a removal in between stops the rest.
    args.forEach { value ->
      handlers[topic]?.let {
        dispatchValue(value, it)
      }
    }
    // Runs even for an empty keyword map, which reaches onObjectReceived as an empty map.
    handlers[topic]?.let { dispatchValue(kwargs, it) }
  }

  /** Hands a string to [handler]'s message callback, or a map with its null keys and values dropped to its object callback. */
  internal fun dispatchValue(value: Any?, handler: SubscriptionHandlers) {
    // Values that are neither strings nor maps are dropped. Map keys become strings: {1: "a",
    // null: "b", "c": null} becomes {"1": "a"}; keys equal after toString keep the last one
    // iterated.
    when (value) {
      is String -> handler.onMessageReceived.invoke(value)
      else -> {
        (value as? Map<*, *>)?.let { dirty ->
          val clean = hashMapOf<String, Any>()
          dirty
            .mapNotNull { (k, v) ->
              if (k != null && v != null) Pair(k, v)
              else null
            }
            .forEach { (k, v) -> clean[k.toString()] = v }
          handler.onObjectReceived.invoke(clean)
        }
      }
    }
  }

  private val connectListener = ConnectListener()
  private val disconnectListener = DisconnectListener()
  private val leaveListener = LeaveListener()

  /**
   * Runs at once if already joined, otherwise waits for the join.
   */
  private fun Session.runWhenJoined(handler: (Session) -> Unit) {
    // An id of 0 counts as not yet joined, so the handler waits for the next join.
    if (!isConnected || id == 0L) {
      addOnJoinListener(SessionJoinHandler(handler))
    } else {
      handler.invoke(this)
    }
  }

  /**
   * Removes the topic's subscription and handlers.
   */
  override fun unsubscribe(topic: WebsocketTopic) {
    try {
      subscriptions[topic]?.unsubscribe()
    } catch (ignored: Throwable) {}
    // Both maps are cleared even if unsubscribe threw, so no further events reach the callbacks.
    subscriptions.remove(topic)
    handlers.remove(topic)
  }

  override fun call(
    procedure: WebsocketProcedure,
    onMessage: (String) -> Unit,
    onObject: (Map<String, Any>) -> Unit
  ) {
    // Errors thrown while starting the call are logged, not rethrown; failures reported later by
    // the future dispatch nothing.
    try {
      val source = procedure.source
      val action = CallSessionAction(
        procedure = procedure,
        onMessage = onMessage,
        onObject = onObject
      )
      connect(source, action)
    } catch (t: Throwable) {
      t.logThrowable()
    }
  }

  override fun cancel(procedure: WebsocketProcedure) {
    try {
      // Does nothing if no call for this procedure was recorded.
      pendingCalls[procedure]?.cancel(true)
    } catch (ignored: Throwable) {}
  }

  override fun listen(topic: WebsocketTopic, onMessageReceived: (String) -> Unit, onObjectReceived: (Map<String, Any>) -> Unit) {
    LogWriter.log("TRY START LISTEN TO ${topic.name}")

    // Handlers are stored only once the subscribe completes, in SubscribeCompleteAction.
    val action = SubscribeAction(
      topic = topic,
      onMessage = onMessageReceived,
      onObject = onObjectReceived
    )
    connect(topic.source, action)
  }

  override fun onReconnect() {
    LogWriter.log("ON RECONNECT ($reconnecting)")
    // Re-listens every stored topic only when a backoff reconnect was scheduled; the flag is
    // cleared either way.
    if (reconnecting) {
      ReconnectStartEvent().track()
      handlers.forEach { (t, u) ->
        listen(t, u.onMessageReceived, u.onObjectReceived)
      }
      ReconnectNotifier().track()
    }

    reconnecting = false
  }

  private object ReconnectAction : () -> Unit {
    override operator fun invoke() {
      // Caps retryIndex at the last delay, so later disconnects wait 30 s.
      if (retryIndex < backoffDelays.size - 1) {
        retryIndex++
      }

      handlers.forEach { (t, u) ->
        INSTANCE.listen(t, u.onMessageReceived, u.onObjectReceived)
      }
    }
  }

  private var reconnectJob: Pair<Handler, Runnable>? = null

  private class SubscribeAction(
    private val topic: WebsocketTopic,
    private val onMessage: (String) -> Unit,
    private val onObject: (Map<String, Any>) -> Unit
  ) : (Session) -> Unit {
    override fun invoke(session: Session) {
      try {
        LogWriter.log("TRY SUBSCRIBE TO ${topic.name}")
        // Topics flagged lastEventRetained get TopicEventConsumer, which forwards keyword
        // arguments too; others get TopicEventListener, which passes an empty keyword map.
        val subscription = if (topic.lastEventRetained) {
          session.subscribe(
            topic.name,
            TopicEventConsumer(topic)
          )
        } else {
          session.subscribe(
            topic.name,
            TopicEventListener(topic)
          )
        }
        // Kind 0 makes CallbackAdapter invoke the action as a plain two-argument function.
        subscription.whenComplete(
          CallbackAdapter(
            0,
            SubscribeCompleteAction(
              topic = topic,
              onMessage = onMessage,
              onObject = onObject
            )
          )
        )
      } catch (t: Throwable) {
        t.logThrowable()
      }
    }
  }

  private class SubscribeCompleteAction(
    private val topic: WebsocketTopic,
    private val onMessage: (String) -> Unit,
    private val onObject: (Map<String, Any>) -> Unit
  ) : (Any?, Throwable?) -> Unit {

    override fun invoke(p1: Any?, p2: Throwable?) {
      val subscription = p1 as Subscription?
      if (p2 == null) {
        // A successful subscribe resets the backoff and cancels any pending reconnect task.
        retryIndex = 0
        reconnectJob?.let {
          cancelScheduledTask(it)
        }
        LogWriter.log("SUBSCRIBE COMPLETE TO ${topic.name}")
        val wsAction = SubscriptionHandlers(
          onMessageReceived = onMessage,
          onObjectReceived = onObject
        )
        // Replaces any earlier handlers and subscription stored for the same topic.
        handlers[topic] = wsAction
        subscriptions[topic] = subscription!!
      } else {
        LogWriter.log("UNSUBSCRIBE FROM ${topic.name}")
        // On failure the handlers are not stored, so this topic is not re-listened later.
        subscription?.unsubscribe()
      }
    }
  }
}

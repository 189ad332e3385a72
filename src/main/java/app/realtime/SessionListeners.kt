package app.realtime

import app.session.LogWriter
import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.interfaces.ISession
import io.crossbar.autobahn.wamp.types.CloseDetails

/** A (re)connected session resubscribes the topics kept for a reconnect. */
class ConnectListener : ISession.OnConnectListener {
  override fun onConnect(session: Session) {
    LogWriter.log("ON CONNECT")
    RealtimeManager.onReconnect()
  }
}

/** An unclean disconnect keeps the handlers and schedules a reconnect; a clean one drops them. */
class DisconnectListener : ISession.OnDisconnectListener {
  override fun onDisconnect(session: Session, wasClean: Boolean) = RealtimeManager.onDisconnect(!wasClean)
}

/** Leaving the realm is logged; the disconnect that follows does the cleanup. */
class LeaveListener : ISession.OnLeaveListener {
  override fun onLeave(session: Session, details: CloseDetails) = LogWriter.log("ON LEAVE ${details.reason}")
}

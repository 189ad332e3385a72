/*
 * Join listener that runs a deferred session action when the session joins.
 */
package app.realtime

import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.interfaces.ISession
import io.crossbar.autobahn.wamp.types.SessionDetails

class SessionJoinHandler(
  private val handler: (Session) -> Unit
) : ISession.OnJoinListener {
  override fun onJoin(session: Session, details: SessionDetails?) = handler(session)
}

package app.realtime

import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.types.ChallengeResponse
import q20.a_2

/**
 * Adapter whose behaviour is chosen by kind: 0 invokes target as a two-argument function, any
 * other value forwards to Session.t with target cast to a Session.
 */
class CallbackAdapter(
  private val kind: Int,
  private val target: Any
) : a_2<Any?, Any?> {

  override fun a(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> (target as (Any?, Any?) -> Unit).invoke(p1, p2)
      else -> Session.t(target as Session, p1 as ChallengeResponse?, p2 as Throwable?)
    }
  }
}

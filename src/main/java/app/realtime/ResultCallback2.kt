package app.realtime

import java.util.function.BiConsumer as a_2

/**
 * Wraps a two-argument function so it can be passed where an a_2 callback is expected.
 */
class ResultCallback2(
  private val action: (Any?, Throwable?) -> Unit
) : a_2<Any?, Throwable?> {

  override fun accept(p1: Any?, p2: Throwable?) {
    action(p1, p2)
  }
}

package app.realtime

import java.util.function.BiConsumer

/**
 * Wraps a two-argument function so it can be passed where an BiConsumer callback is expected.
 */
class ResultCallback2(
  private val action: (Any?, Throwable?) -> Unit
) : BiConsumer<Any?, Throwable?> {

  override fun accept(p1: Any?, p2: Throwable?) {
    action(p1, p2)
  }
}

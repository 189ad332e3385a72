package app.realtime

import java.util.function.BiConsumer

/**
 * Adapter whose behaviour is chosen by kind: 0 invokes target as a two-argument function, any
 * other value hands both to target as a BiConsumer.
 */
class CallbackAdapter(
  private val kind: Int,
  private val target: Any
) : BiConsumer<Any?, Any?> {

  override fun accept(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> (target as (Any?, Any?) -> Unit).invoke(p1, p2)
      else -> (target as BiConsumer<Any?, Any?>).accept(p1, p2)
    }
  }
}

/*
 * Holds a concurrent map b and an Int-keyed HashMap c, both starting empty.
 */
package v50

import java.util.concurrent.ConcurrentHashMap
import q50.d_2

class a_2(val a: l50.a_2) {

    val b = ConcurrentHashMap<Any, Any>()

    val c = hashMapOf<Int, d_2<*>>()

}

/*
 * Starts with the shared companion e in b, and with d registered in c under "_root_".
 */
package v50

import java.util.concurrent.ConcurrentHashMap
import w50.c_2

class b_2(val a: l50.a_2) {

    val b = hashSetOf<u50.a_2>()
    val c = ConcurrentHashMap<String, c_2>()

    val d = c_2(e, a)

    init {
        b.add(e)
        c["_root_"] = d
    }

    companion object {
        val e = u50.b_2()
    }
}

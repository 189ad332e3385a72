/*
 * Holds one shared default timeout, created by passing 1_000 to c_2.
 */
package pointerinput

import pointerinput.c_2

object PointerTimeouts {
    val defaultTimeout = c_2(1_000)
}

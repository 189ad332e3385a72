/*
 * The first access to this object runs its init block, which passes JsonConfigurer to s_2.a.
 */
package jsonconfig

import h40.s_2

object JsonDefaults {
    val version: Int = 0

    init {
        s_2.a(JsonConfigurer)
    }
}

/*
 * Sets six boolean flags on the d_2 builder it receives: a, d, l and e to true, f and i to false.
 */
package jsonconfig

import h40.d_2

object JsonConfigurer : (d_2) -> Unit {
    override fun invoke(builder: d_2) = builder.run {
        a = true
        d = true
        l = true
        e = true
        f = false
        i = false
    }
}

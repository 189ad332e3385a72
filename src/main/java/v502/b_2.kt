package v502

import z6.l_2

/**
 * Implementations must return equal keys for data that should be treated as the same entry.
 */
public fun interface b_2<T : Any> {

    /**
     * Creates a [String] key from [data].
     */
    public fun a(data: T, options: l_2): String
}

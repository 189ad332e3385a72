/*
 * Holds three untyped slots whose contents are chosen by the constructor used, and records that
 * choice in type. The service constructor stores the service, the store and a new map. The name
 * constructor stores the name and one bm_2 node in both second and third. toString renders the
 * name form as the name followed by a braced list built by walking nodes from that head; the other
 * forms fall back to the default toString.
 */
package app.usecases

import app.remote.MpOverride
import com.google.android.gms.internal.ads.bm_2
import com.google.android.gms.internal.ads.m10_2
import com.google.android.gms.internal.ads.tn0
import com.google.android.gms.internal.ads.xl1
import java.util.Arrays

// The meaning of the three slots depends on [type].
class FlexibleHolder : tn0 {
    var first: Any? = null

    var second: Any? = null
    var third: Any? = null

    /**
     * Fixed at construction and read by toString to pick the rendering.
     */
    val type: Int

    constructor(
        service: MpOverride,
        store: ChargesLocalStore
    ) {
        type = TYPE_SERVICE
        first = service
        second = store
        third = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Second and third start as the same node, and that node acts as the list head, not as an
     * entry.
     */
    constructor(name: String) {
        type = TYPE_TO_STRING
        val head = bm_2()
        second = head
        third = head
        first = name
    }

    constructor() {
        type = TYPE_EMPTY
    }

    override fun b(target: Any?) {
        (target as xl1).u((first as m10_2), (second as String), (third as String))
    }

    override fun toString(): String {
        return when (type) {
            TYPE_TO_STRING -> {
                val stringBuilder = StringBuilder(32)
                stringBuilder.append((first as String))
                stringBuilder.append('{')
                // Starts from the head's b link, so the head's own a value is never printed; an
                // empty chain renders as "name{}".
                var currentEntry = (second as bm_2).b as bm_2?
                var entryDelimeter: String? = ""
                while (currentEntry != null) {
                    val `object` = currentEntry.a
                    stringBuilder.append((entryDelimeter))
                    // Wrapping the array in a one-element array lets deepToString render nested
                    // arrays. The outer brackets are then cut off. For example, intArrayOf(2, 3)
                    // becomes "[[2, 3]]" and is appended as "[2, 3]".
                    if (`object` != null && `object`.javaClass.isArray) {
                        val s: String = Arrays.deepToString(arrayOf(`object`))
                        stringBuilder.append(s, 1, s.length - 1)
                    } else {
                        stringBuilder.append(`object`)
                    }
                    // The loop ends at the first null link; the delimiter is empty only before the
                    // first entry. For example, entries 1 and "x" under name "Foo" give "Foo{1,
                    // x}".
                    currentEntry = currentEntry.b as bm_2?
                    entryDelimeter = ", "
                }
                stringBuilder.append('}').toString()
            }
            else ->
                super.toString()
        }
    }

    companion object {
        const val TYPE_EMPTY = 1
        const val TYPE_SERVICE = 0
        const val TYPE_TO_STRING = 3
    }
}

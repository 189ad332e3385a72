/*
 * Chooses one of five actions by kind, casting target to the type that action needs, so a
 * mismatched target throws ClassCastException. Kind 0 invokes a lambda, 1 asks the
 * InputMethodManager to show the soft keyboard for a view, 2 passes ON_PAUSE and ON_STOP to
 * it.f.f, 3 writes joined items through it.a's editor, and any other kind calls Session.c.
 */
package runnables

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.g0_2
import io.crossbar.autobahn.wamp.Session
import tz.h0_2

/**
 * A Runnable that handles multiple different operations on its target based on a kind
 * identifier.
 */
class SwitchRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as View).let {
                (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(it, 0)
            }
            2 -> (target as g0_2).let {
                // ON_PAUSE is sent only while b is 0, and c records that a pause happened.
                if (it.b == 0) {
                    it.c = true
                    it.f.f(androidx.lifecycle.l_2.a_2.ON_PAUSE)
                }
                // ON_STOP needs a to be 0 and c already set, now or by an earlier run; d then
                // records the stop.
                if (it.a == 0 && it.c) {
                    it.f.f(androidx.lifecycle.l_2.a_2.ON_STOP)
                    it.d = true
                }
            }
            3 -> (target as h0_2).let {
                // Holding the lock on it.d while iterating makes code that synchronizes on it.d
                // wait until the string is built and committed.
                synchronized(it.d) {
                    val editor = it.a.edit()
                    // Every item is followed by the separator, including the last one.
                    val builder = StringBuilder()
                    for (item in it.d) {
                        builder.append(item)
                        builder.append(it.c)
                    }
                    // With items "x" and "y" and separator ";", the stored value is "x;y;"; commit
                    // writes before returning.
                    editor.putString(it.b, builder.toString()).commit()
                }
            }
            else -> Session.c(target as Session)
        }
    }
}

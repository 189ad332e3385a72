/*
 * Text watcher that calls onChanged with the edited text only when its length differs from the
 * last reported length, either at once or after a delay. The length and the pending handler and
 * runnable live in Ref holders, so the scheduled TextChangeAction can read and update the same
 * length.
 */
package app.drawing

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref
import korlibs.time.TimeSpan

public class DebouncedTextWatcher(
    public val delay: TimeSpan?,
    public val lastLength: Ref.IntRef,
    public val onChanged: (String) -> Unit,
    public val pendingCallback: Ref.ObjectRef<Pair<Handler, Runnable>?>
) : TextWatcher {

    // Without a delay the change is reported at once; otherwise the pending report is
    // cancelled and a new one is scheduled.
    override fun afterTextChanged(s: Editable) {
        if (delay == null) {
            // An edit that keeps the length, such as replacing one letter with another, is not
            // reported.
            if (s.length != lastLength.element) {
                lastLength.element = s.length
                onChanged.invoke(s.toString())
            }
        } else {
            val pending = pendingCallback.element
            if (pending != null) {
                cancelScheduledTask(pending)
            }
            // The action keeps the Editable itself, so when it runs it reads the text as it is
            // then, not as it was when scheduled.
            pendingCallback.element = scheduledTask(delay.milliseconds, TextChangeAction(s, lastLength, onChanged))
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}

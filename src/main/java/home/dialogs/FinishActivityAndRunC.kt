/*
 * Callback that finishes the activity and afterwards runs onDone.
 */
package home.dialogs

import android.app.Activity

internal class FinishActivityAndRunC(private val activity: Activity, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() = activity.finish().let { onDone() }
}

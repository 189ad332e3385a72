/*
 * Completion callback for a Google Play services Task whose branch is chosen by the integer type
 * fixed at construction. The untyped first and second values are cast differently in each branch,
 * so each type must be paired with matching objects or the casts throw ClassCastException.
 */
package app.review

import android.app.Activity
import android.content.Intent
import com.lorravo.core.presentation.dialogs.review.ReviewStarsDialog
import com.google.android.gms.tasks.Task
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import pw.c_2
import pw.g_2
import pw.i_2
import tx.a_2
import tx.b_2
import tx.e_2
import tx.f_2

// Type 0 opens the in-app review flow once the review request succeeded;
// any other type hands the intent over to the captured handler.
class ReviewTaskListener(
    val type: Int,
    val first: Any,
    val second: Any,
) : c_2<Any?> {
    override fun a(task: Task<Any?>) {
        when (type) {
            0 -> {
                val manager = first as b_2
                // The dialog is both the intent's Context and the source of the window flags.
                val activity: Activity = second as ReviewStarsDialog

                // If task.n() is false, this branch does nothing and reports nothing.
                if (task.n()) {
                    val reviewInfo = task.j() as a_2
                    val managerImpl = manager as f_2
                    if (reviewInfo.b()) {
                        i_2.e(null)
                    } else {
                        val intent = Intent(
                            activity,
                            PlayCoreDialogWrapperActivity::class.java
                        )
                        intent.putExtra(
                            "confirmation_intent",
                            reviewInfo.a()
                        )
                        intent.putExtra(
                            "window_flags",
                            activity.window
                                .decorView.windowSystemUiVisibility
                        )
                        // A new g_2 is built per launch and wrapped with managerImpl.b as the
                        // result receiver.
                        val g = g_2<Any?>()
                        intent.putExtra(
                            "result_receiver", e_2(managerImpl.b, g)
                        )
                        activity.startActivity(intent)
                    }
                }

            }
            else -> {
                // Any non-zero type lands here; this is tz.i_2, not the imported pw.i_2.
                val handler = first as tz.i_2
                val intent = second as Intent
                tz.i_2.f
                handler.a(intent)
            }
        }
    }
}

package pool.details

import app.dialogs.BaseActivity

/** Hands the pool details actions the activity that shows them; null once it is gone. */
fun interface UiController {
    fun getActivity(): BaseActivity?
}

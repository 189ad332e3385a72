/*
 * Callable that shows the review prompt for the fragment's activity, doing nothing when the
 * fragment is detached.
 */
package home

import app.prompts.ReviewPrompt

class DismissNoticeAction(val homeFragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        homeFragment.activity?.let {
            ReviewPrompt.showReviewPrompt(it)
        }
    }
}

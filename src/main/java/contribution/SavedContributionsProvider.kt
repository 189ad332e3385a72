package contribution

import app.vellevik.ui.SavedContributionsFragment

/** Provides the contributions list's content: a new list of the user's saved contributions on every call. */
object SavedContributionsProvider : Function0<SavedContributionsFragment> {
    override fun invoke(): SavedContributionsFragment = SavedContributionsFragment()
}

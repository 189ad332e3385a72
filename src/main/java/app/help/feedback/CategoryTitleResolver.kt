/*
 * Picks the help screen title from the page index and selected category, feeding titleState in
 * HelpCenterViewModel.
 */
package app.help.feedback

import app.core2.AppGlobals
import app.model.ArchiveDraft
import com.norvirio.android.R

object CategoryTitleResolver : Function2<Int, ArchiveDraft?, String> {
    override fun invoke(index: Int, category: ArchiveDraft?): String {
        // Index 0 always gets the generic help title, even while a category is still selected.
        if (index == 0) {
            return AppGlobals.getApplication().getString(R.string.bottombar_help)
        }
        val title = category?.callToAction
        // Any other index falls back to the generic title when no category is selected or its
        // callToAction is null.
        return title ?: AppGlobals.getApplication().getString(R.string.bottombar_help)
    }
}

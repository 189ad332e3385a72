/*
 * Binds one draft to a no-argument callback that has the view model load its articles.
 */
package app.help.feedback

import app.model.ArchiveDraft

class ArticleLoadAction(
    private val viewModel: HelpCenterViewModel,
    private val article: ArchiveDraft
) : () -> Unit {

    override fun invoke() {
        viewModel.loadArticles(article)
    }
}

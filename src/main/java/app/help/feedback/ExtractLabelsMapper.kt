/*
 * Maps articles to their titles in order, for articleTitlesState.
 */
package app.help.feedback

import app.model.Archive

object ExtractLabelsMapper : Function1<List<Archive>, List<String>> {
    override fun invoke(list: List<Archive>): List<String> {
        return list.map { it.title }
    }
}

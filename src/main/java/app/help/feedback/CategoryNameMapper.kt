/*
 * Maps help categories to their names, keeping order and size, for categoryNamesState.
 */
package app.help.feedback

import app.model.ArchiveDraft

object CategoryNameMapper : Function1<List<ArchiveDraft>, List<String>> {
    override fun invoke(list: List<ArchiveDraft>): List<String> {
        return list.map { it.name }
    }
}

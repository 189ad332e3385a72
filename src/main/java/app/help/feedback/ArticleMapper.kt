/*
 * Maps an archive to web content for its help-center article page, with the current locale as a
 * query parameter; a null archive gives null.
 */
package app.help.feedback

import app.model.Archive
import app.result.AppConfig
import app.result.SettingsDefaults
import app.drawing.WebContent

object ArticleMapper : (Archive?) -> WebContent? {

    override fun invoke(archive: Archive?): WebContent? =
        if (archive != null) {
            WebContent(
                (
                    "https://help-center.example/articles/${archive.id}?locale=${SettingsDefaults.locale()}"
                )
            )
        } else {
            null
        }
}

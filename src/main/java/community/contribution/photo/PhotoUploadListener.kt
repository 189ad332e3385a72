/*
 * Adds an upload request to SheetController, which supplies the onBack used here.
 */
package community.contribution.photo

import app.planner.SheetController

interface PhotoUploadListener : SheetController {
    fun uploadPhoto()
}

/*
 * Extends SheetController with the two actions the translate sheet offers: copying text and
 * translating it.
 */
package app.translate.ui

import app.planner.SheetController

interface TranslateListener : SheetController {

    fun onCopyText()

    fun onTranslateText()
}

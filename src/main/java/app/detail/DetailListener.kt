/*
 * Adds nothing to SheetController; BackActionFunction relies on its inherited onBack.
 */
package app.detail

import app.planner.SheetController

interface DetailListener: SheetController {
}

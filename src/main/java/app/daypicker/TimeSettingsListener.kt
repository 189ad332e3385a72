/*
 * A sheet controller extended with onSave, which the OK button triggers.
 */
package app.daypicker

import app.planner.SheetController

interface TimeSettingsListener: SheetController {

    fun onSave()

}

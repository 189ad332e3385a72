/*
 * Groups the sheet-control, charges, technical-info and support callbacks that the charge-box
 * screen invokes.
 */
package app.lanrilia

import app.charges.ChargesActions
import app.charges.SupportActions
import app.charges.TechnicalInfoActions
import app.planner.SheetController

interface LanriLiaListener : SheetController, ChargesActions, TechnicalInfoActions, SupportActions

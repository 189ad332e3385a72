/*
 * Adds nothing to SheetController; the screen calls only its onBack.
 */
package app.normelin

import app.planner.SheetController

interface NormeLinNavigator: SheetController

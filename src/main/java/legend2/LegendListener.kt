/*
 * Names SheetController for the legend; it declares no members of its own.
 */
package legend2

import app.planner.SheetController

interface LegendListener : SheetController

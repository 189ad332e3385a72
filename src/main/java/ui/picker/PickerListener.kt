/*
 * A SheetController whose onBack the picker's cancel button calls.
 */
package ui.picker

import app.planner.SheetController

interface PickerListener : SheetController

package app.editor

import app.planner.SheetController

/**
 * Contract for receiving events from the editor
 */
interface EditorListener : SheetController {
  /**
   * Called when the user saves
   */
  fun onSave()

  /**
   * Called when the left button is tapped
   */
  fun onLeftIconClick()

  /**
   * Called when the right button is tapped
   */
  fun onRightIconClick()
}

/*
 * An info dialog listener whose tertiary click first finishes the dialog and then runs the
 * supplied action.
 */
package app.evrero

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute.InfoListener

class DialogActionListener(
  private val action: () -> Unit
) : InfoListener {

  override fun onTertiaryClick(dialog: BaseComposeDialog) {
    dialog.finish()
    action()
  }
}

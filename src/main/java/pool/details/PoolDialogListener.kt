/*
 * InfoListener with no members of its own, used for the upload failure dialog.
 */
package pool.details

import app.dialogs2.InfoRoute.InfoListener

class PoolDialogListener : InfoListener

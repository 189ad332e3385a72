/*
 * InfoListener with no members of its own, used for the upload success dialog.
 */
package pool.details

import app.dialogs2.InfoRoute.InfoListener

class PoolDialogCallbacks : InfoListener

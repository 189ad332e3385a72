/*
 * Implements InfoRoute.InfoListener without overriding anything, so it relies on the interface's
 * default members.
 */
package app.planner

import app.dialogs2.InfoRoute

class DefaultDialogListener : InfoRoute.InfoListener

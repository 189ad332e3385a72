/*
 * A second info dialog listener that relies only on the interface defaults.
 */
package app.details

import app.dialogs2.InfoRoute

class DefaultSheetListenerB : InfoRoute.InfoListener

/*
 * Info dialog listener that overrides nothing, so it keeps the interface defaults.
 */
package app.details

import app.dialogs2.InfoRoute

class DefaultSheetListenerA : InfoRoute.InfoListener

/*
 * An info dialog listener that overrides nothing, so every InfoListener callback keeps its
 * default.
 */
package app.evrero

import app.dialogs2.InfoRoute.InfoListener

class DialogLifecycleAdapter : InfoListener

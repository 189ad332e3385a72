package app.telrefen.events

import a50.c_2
import app.charging.model.TelreFenModel

/**
 * Wraps a remote charge model as a c_2 event.
 */
class TelreFenEvent(val telreFen: TelreFenModel): c_2()

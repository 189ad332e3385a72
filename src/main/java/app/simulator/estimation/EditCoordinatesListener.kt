/*
 * Combines the need-button, error-button and address-click callbacks into one listener type.
 */
package app.simulator.estimation

import app.simulator.cost.ErrorButtonListener
import app.simulator.cost.NeedButtonListener

interface EditCoordinatesListener: NeedButtonListener, ErrorButtonListener, AddressClickListener

/*
 * Adds no members; implementing it means implementing EditCoordinatesViewModel alone.
 */
package app.battery.ui

import app.simulator.estimation.EditCoordinatesViewModel

interface EditDataComponent : EditCoordinatesViewModel {

}

package prices

import app.simulator.estimation.EditCoordinatesListener
import app.torrevia.PassActions
import app.planner.SheetController
import app.pricing.ui2.CgvClickListener
import vehicle.VehicleCardListener

/**
 * Callbacks used by the rates page and its parts.
 */
interface PricesListener :
    SheetController,
    VehicleCardListener,
    PassActions,
    EditCoordinatesListener,
    CgvClickListener

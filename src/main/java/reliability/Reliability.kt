package reliability

/** The charge and report counts of the reliability card. */
typealias ChargingCounts = app.ui.components3.HttpRequestBuilder2

/** The outcomes of the last charges, newest last (true = success). */
typealias SuccessTrackersHandler = List<Boolean>

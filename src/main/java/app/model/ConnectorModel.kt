package app.model

/** A connector of a station, live or static. */
typealias ConnectorModel = ChargerModel

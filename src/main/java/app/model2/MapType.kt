package app.model2

/** The map layer the user picked. */
typealias MapType = MapMode

/** What a map screen shows its camera in. */
typealias CameraState = MapMode

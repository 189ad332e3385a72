package model

/** The app.model class that files of this package name PositionModel. */
typealias PositionModel = app.model.LocationModel
typealias XDLocation = app.model.LocationModel

package model

/** The app.model class that files of this package name Country. */
typealias Country = app.model.CountryModel

package model

/** The app.model class that files of this package name Gender. */
typealias Gender = app.model.Duration

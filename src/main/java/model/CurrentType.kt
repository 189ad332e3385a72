package model

/** The app.model class that files of this package name by its short name. */
typealias CurrentType = app.model.CurrentType

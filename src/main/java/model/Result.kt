package model

/** The map layer stored with the filters. */
typealias Result = app.model2.MapMode

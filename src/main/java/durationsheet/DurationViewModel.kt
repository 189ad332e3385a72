package durationsheet

/** The duration sheet's view model: the duration picked, in hours and minutes (app/di3's `AppModule` defines it). */
typealias DurationViewModel = app.daypicker.TimeSettingsViewModel

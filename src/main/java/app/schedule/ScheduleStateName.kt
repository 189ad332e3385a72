package app.schedule

/** The name the schedules sheet gives the view model's slot list. */
val ScheduleViewModel.state get() = scheduleState

/** The slot list as the schedules screen reads it. */
val HasScheduleState.uiState get() = scheduleState

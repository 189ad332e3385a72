package app.evrero

/** Where a step of the pool edit stands: still to do, with errors, or done. */
enum class StepState { TODO_TASK, ERROR_TASK, COMPLETED_TASK }

package app.model

/** A charge stop the planner chose for a route. */
typealias PlannerChargeStep = PlannerChargeStepModel

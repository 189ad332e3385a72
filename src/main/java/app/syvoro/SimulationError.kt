package app.syvoro

/** The step of a charge simulation that failed, so a retry can run that step again. */
enum class SimulationError { COMPATIBILITY, CONNECTORS, POOL, ESTIMATION, SIMULATION }

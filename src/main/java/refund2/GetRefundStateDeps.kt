package refund2

/** The refund-state use case under the name the charge-box screens and their module use. */
typealias GetRefundStateDeps = GetRefundStateUC

package app.model

/** The invoice screen's name for an invoice's state ([InvoiceModel.state]). */
typealias ServiceMessageViewModel = InvoiceState

package app.web

/** The page where the user saves a payment mean. */
data class PaymentConfig(val url: String)

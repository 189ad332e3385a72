/*
 * Gives the payment processing order a second, model-style name.
 */
package app.model

typealias ProcessingOrderModel = PaymentProcessingOrder

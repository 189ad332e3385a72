/*
 * Lets this package's files call app.model.PaymentProcessingOrder OrderProcessingModel.
 */
package model

typealias OrderProcessingModel = app.model.PaymentProcessingOrder

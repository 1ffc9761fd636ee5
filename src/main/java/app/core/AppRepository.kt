package app.core

/** The card-added screen's name for the rider's payments repository. */
typealias AppRepository = payments.PaymentRepository

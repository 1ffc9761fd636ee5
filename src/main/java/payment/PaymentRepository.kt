package payment

/** The corporate account screens' name for the rider's payments repository. */
typealias PaymentRepository = payments.PaymentRepository

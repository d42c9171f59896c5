package app.store

/** A billing call that answered with another code than OK. */
class BillingException(val code: BillingResponseCode) : Exception("Billing answered $code")

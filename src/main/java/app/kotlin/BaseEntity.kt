package app.kotlin

/**
 * Marks the alert_type property of the price-alert create params. It carries no behaviour: the
 * generated Moshi adapter reads and writes the property the same way with or without it.
 */
annotation class BaseEntity

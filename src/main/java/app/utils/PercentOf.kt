package app.utils

/**
 * This value's share of total in percent: 750 of 1000 gives 75.0.
 */
fun Long.percentOf(total: Long): Double = this * 100.0 / total

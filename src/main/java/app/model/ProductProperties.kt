package app.model

/**
 * A filter of a category suggestion: its id with the chosen values or a range.
 */
data class ProductProperties(val id: String, val values: List<String>?, val range: List<String>?)

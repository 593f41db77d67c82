/*
 * Immutable bundle of two flags and two string lists, compared by value.
 */
package app.domain.filter

data class OfferListNavArgs(
    val showNewOffers: Boolean,
    val productIds: List<String>,
    val variantShortNames: List<String>,
    val showVariantShortNames: Boolean
)

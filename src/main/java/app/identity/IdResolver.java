/*
 * Contract that yields OfferResultEntityInfo, either resolved with an optional profile fetch or
 * read directly.
 */
package app.identity;

import app.offers.OfferResultEntityInfo;

public interface IdResolver {

    OfferResultEntityInfo resolve (boolean fetchProfileInformation);

    OfferResultEntityInfo getId();
}

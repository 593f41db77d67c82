/*
 * Checks that a search reply whose offer hit has no price key makes parsing of the whole
 * SearchResult fail. The adapter uses a polymorphic factory that picks the SoluteEntity subclass
 * from each hit's "type" string, so a hit typed "offer" is read as Offer, and its missing key
 * raises JsonDataException out of fromJson.
 */
package de.mellatec.android.mobileapi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import org.junit.Test;

import de.mellatec.android.mobileapi.content.model.BaseProduct;
import de.mellatec.android.mobileapi.content.model.Offer;
import de.mellatec.android.mobileapi.content.model.Product;
import de.mellatec.android.mobileapi.content.model.SearchResult;
import de.mellatec.android.mobileapi.content.model.SoluteEntity;

/** Search replies read through the app's generated adapters, with the Moshi MobileApiRestAdapter builds. */
public class MobileApiModelsTest {

    /**
     * No fallback subtype is set, so a hit whose "type" is none of the three labels also makes
     * Moshi's polymorphic adapter throw instead of skipping the hit.
     */
    private final JsonAdapter<SearchResult> adapter = new Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(SoluteEntity.class, "type")
                    .withSubtype(BaseProduct.class, "baseproduct")
                    .withSubtype(Product.class, "product")
                    .withSubtype(Offer.class, "offer"))
            .build().adapter(SearchResult.class);

    /** OfferJsonAdapter's required keys: an offer hit without a price fails the whole reply. */
    @Test(expected = JsonDataException.class)
    public void offerWithoutPriceIsRejected() throws Exception {
        adapter.fromJson("{\"total_hits\":1,\"hits\":[{\"type\":\"offer\",\"offer_id\":9,\"availability_code\":\"a\","
                + "\"has_image\":true,\"shop_id\":3,\"shop_userreview_count\":0,\"starting_prizes\":false}]}");
    }
}

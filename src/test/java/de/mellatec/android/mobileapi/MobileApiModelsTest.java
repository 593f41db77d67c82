package de.mellatec.android.mobileapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    private final JsonAdapter<SearchResult> adapter = new Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(SoluteEntity.class, "type")
                    .withSubtype(BaseProduct.class, "baseproduct")
                    .withSubtype(Product.class, "product")
                    .withSubtype(Offer.class, "offer"))
            .build().adapter(SearchResult.class);

    @Test
    public void searchReplyYieldsEachEntityType() throws Exception {
        SearchResult result = adapter.fromJson("{\"total_hits\":3,\"fuzzy\":false,\"hits\":["
                + "{\"type\":\"product\",\"product_id\":7,\"name\":\"Kamera\",\"brand_id\":2,\"min_price\":99.5,"
                + "\"differentiator_data\":{\"1\":{\"4\":{\"id\":4,\"name\":\"Farbe\"}}}},"
                + "{\"type\":\"baseproduct\",\"baseproduct_id\":5,\"show_brand\":false,\"product_ids\":[7]},"
                + "{\"type\":\"offer\",\"offer_id\":9,\"availability_code\":\"a\",\"has_image\":true,\"price\":12.0,"
                + "\"shop_id\":3,\"shop_userreview_count\":0,\"starting_prizes\":false,\"unknown\":1}],"
                + "\"filters\":{\"s_brand\":{\"id\":\"s_brand\",\"display_position\":1,\"display_sorting\":\"a\","
                + "\"name\":\"Marke\",\"selected\":false,\"display_group\":\"g\",\"display_type\":\"multilist\","
                + "\"values\":{\"2\":{\"id\":2,\"count\":4,\"name\":\"Acme\",\"selected\":true}}}}}");

        assertEquals(3, result.getTotalHits());
        Product product = (Product) result.getHits().get(0);
        assertEquals(7L, product.getProductId());
        assertEquals("Kamera", product.getName());
        assertEquals("product", product.getType());
        assertEquals("Farbe", product.getDifferentiatorData().get(1L).get(4L).getName());
        BaseProduct baseProduct = (BaseProduct) result.getHits().get(1);
        assertEquals(5L, baseProduct.getBaseProductId());
        assertEquals(false, baseProduct.getShowBrand());
        assertEquals(12.0f, ((Offer) result.getHits().get(2)).getPrice(), 0f);
        assertTrue(result.getFilters().get("s_brand").getValues().get("2").getSelected());
    }

    @Test(expected = JsonDataException.class)
    public void offerWithoutPriceIsRejected() throws Exception {
        adapter.fromJson("{\"total_hits\":1,\"hits\":[{\"type\":\"offer\",\"offer_id\":9,\"availability_code\":\"a\","
                + "\"has_image\":true,\"shop_id\":3,\"shop_userreview_count\":0,\"starting_prizes\":false}]}");
    }

    @Test(expected = JsonDataException.class)
    public void unknownEntityTypeIsRejected() throws Exception {
        adapter.fromJson("{\"total_hits\":1,\"hits\":[{\"type\":\"shop\",\"shop_id\":3}]}");
    }
}

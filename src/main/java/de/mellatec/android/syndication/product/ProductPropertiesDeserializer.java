/*
 * Builds a ProductProperties from the tree passed in. Each entry's value under the root is turned
 * into a FilterKey and appended to propertiesList in iteration order; the entry keys themselves
 * are not kept.
 */
package de.mellatec.android.syndication.product;

import de.mellatec.android.syndication.product.model.ProductProperties;
import de.mellatec.android.syndication.search.FilterDeserializer;
import de.mellatec.android.syndication.search.model.FilterKey;

import i.b.b.f;
import i.b.b.g;
import i.b.b.j_2;
import i.b.b.k_2;
import i.b.b.l_2;
import i.b.b.o;
import i.b.b.p;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

public class ProductPropertiesDeserializer implements k_2<ProductProperties> {

    public ProductPropertiesDeserializer() {

    }

    @Override
    public ProductProperties deserialize(l_2 l, Type type, j_2 jdc) throws p {
        ProductProperties result = new ProductProperties();
        o root = null;
        // When l.p() throws, the stack trace is printed and an empty ProductProperties is returned
        // instead of an error.
        try {
            root = l.p();
        } catch (Exception e) {
            e.printStackTrace();
            // Not a JSON object: return empty properties.
            return result;
        }
        // A fresh builder and converter are set up on every call, with FilterDeserializer passed
        // in alongside FilterKey.class before the converter is built.
        g gsonFilterBuilder = new g();
        gsonFilterBuilder.d(FilterKey.class,
            new FilterDeserializer());
        f gsonFilter = gsonFilterBuilder.b();
        Iterator<Map.Entry<String, l_2>> itRoot = root.y().iterator();
        while (itRoot.hasNext()) {
            Map.Entry<String, l_2> filterJson = itRoot.next();
            FilterKey filter = gsonFilter.f(filterJson.getValue(), FilterKey.class);
            result.propertiesList.add(filter);
        }

        return result;
    }

}

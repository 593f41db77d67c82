package de.mellatec.android.syndication.product;

import de.mellatec.android.syndication.product.model.DataSheet;
import de.mellatec.android.syndication.product.model.DataSheetItem;

import i.b.b.f;
import i.b.b.j_2;
import i.b.b.k_2;
import i.b.b.l_2;
import i.b.b.p;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds a DataSheet with one DataSheetItem per top-level entry, named by its key.
 */
public class DataSheetDeserializer implements k_2<DataSheet> {

    public DataSheetDeserializer() {}

    /**
     * Splits on comma or broken bar without trimming: "a, b¦c" gives ["a", " b", "c"]. An empty
     * input yields one empty string.
     */
    private ArrayList<String> splitForDataSheetItem(String input) {
        ArrayList<String> result = new ArrayList<String>();
        String[] stringArray = input.split("[,¦]");
        Collections.addAll(result, stringArray);
        return result;
    }

    @Override
    public DataSheet deserialize(l_2 l, Type type, j_2 jdc) throws p {

        Iterator<Map.Entry<String, l_2> > itEntry = l.p().y().iterator();
        Map.Entry<String, l_2> entry = null;
        DataSheetItem ds = null;
        DataSheet dataSheet = new DataSheet();
        ArrayList<String> list = null;
        Iterator<l_2> itValue = null;
        l_2 value = null;
        f gson = new f();
        while (itEntry.hasNext()) {
            entry = itEntry.next();
            ds = new DataSheetItem(entry.getKey());
            itValue = entry.getValue().m().iterator();
            while (itValue.hasNext()) {
                value = itValue.next();
                // Each element must convert to at least two strings: the label, then the raw
                // values. Fewer throws IndexOutOfBoundsException, and a repeated label replaces
                // the earlier one.
                list = (ArrayList<String>)gson.f(value, ArrayList.class);
                ds.values.put(list.get(0), splitForDataSheetItem(list.get(1)));
            }

            // Allgemein should be first
            if ("Allgemein".equals(ds.name)) {
                dataSheet.items.add(0, ds);
            } else {
                dataSheet.items.add(ds);
            }
        }
        return dataSheet;
    }

}

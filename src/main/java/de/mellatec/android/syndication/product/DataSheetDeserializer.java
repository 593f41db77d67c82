/*
 * Turns a JSON object of named sections into a DataSheet for Gson. Each key becomes a
 * DataSheetItem. Its value must be an array of pairs, in which the first string is a label and the
 * second a list of values joined by commas or broken bars.
 */
package de.mellatec.android.syndication.product;

import de.mellatec.android.syndication.product.model.DataSheet;
import de.mellatec.android.syndication.product.model.DataSheetItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class DataSheetDeserializer implements JsonDeserializer<DataSheet> {

    public DataSheetDeserializer() {}

    /**
     * Splits on either a comma or a broken bar, so "a,b¦c" gives three entries. Java's split drops
     * trailing empty parts, so "a,b," gives two entries, while an empty string gives one empty
     * entry.
     */
    private ArrayList<String> splitForDataSheetItem(String input) {
        ArrayList<String> result = new ArrayList<String>();
        String[] stringArray = input.split("[,¦]");
        Collections.addAll(result, stringArray);
        return result;
    }

    @Override
    public DataSheet deserialize(JsonElement l, Type type, JsonDeserializationContext jdc) throws JsonParseException {

        Iterator<Map.Entry<String, JsonElement> > itEntry = l.getAsJsonObject().entrySet().iterator();
        Map.Entry<String, JsonElement> entry = null;
        DataSheetItem ds = null;
        DataSheet dataSheet = new DataSheet();
        ArrayList<String> list = null;
        Iterator<JsonElement> itValue = null;
        JsonElement value = null;
        Gson gson = new Gson();
        while (itEntry.hasNext()) {
            entry = itEntry.next();
            ds = new DataSheetItem(entry.getKey());
            itValue = entry.getValue().getAsJsonArray().iterator();
            while (itValue.hasNext()) {
                value = itValue.next();
                // Each pair is read as a raw list and needs at least two string elements. If a
                // label repeats within one section, only its last values are kept.
                list = (ArrayList<String>)gson.fromJson(value, ArrayList.class);
                ds.values.put(list.get(0), splitForDataSheetItem(list.get(1)));
            }

            // Allgemein should be first
            if ("Allgemein".equals(ds.name)) {
                // Inserting at index 0 keeps this section first however late it appears in the
                // object; the other sections keep their JSON order.
                dataSheet.items.add(0, ds);
            } else {
                dataSheet.items.add(ds);
            }
        }
        return dataSheet;
    }

}

/*
 * Resolves a character entity name to its characters, using a Map read once by reflection from the
 * static field "a" of EntityNames. If reading it throws, the table becomes empty and the trace is
 * printed, so every lookup then misses.
 */
package attributes;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import entities.EntityNames;

public abstract class CharacterEntities {
    private static final Map entities;
    static {
        Map map;
        try {
            Field declaredField = EntityNames.class.getDeclaredField("a");
            declaredField.setAccessible(true);
            map = (Map) declaredField.get(null);
        } catch (Throwable error) {
            map = Collections.EMPTY_MAP;
            error.printStackTrace();
        }
        entities = map;
    }

    /**
     * Writes the found characters into codepoints and returns the value's length, or 0 when the
     * name is unknown. A one-character value fills codepoints[0] and returns 1; a two-character
     * value fills indexes 0 and 1, so the array needs at least two slots.
     */
    public static int loadEntity(String name, int[] codepoints) {
        String str = (String)entities.get(name);
        boolean found = str != null;
        if (found) {
            int length = str.length();
            if (length == 1) {
                codepoints[0] = str.charAt(0);
                return length;
            }
            codepoints[0] = str.charAt(0);
            codepoints[1] = str.charAt(1);
            return length;
        }
        return 0;
    }

    public static boolean containsEntity(String name) {
        return entities.containsKey(name);
    }
}

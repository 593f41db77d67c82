/*
 * Plugin and style sheet extension whose register adds one BlockNode.Frame to the builder; outside
 * code obtains instances only through create.
 */
package app.style;

import model.BlockNode;
import plugin.Plugin;
import sheet.StyleSheet;

public class ExtensionRegistrar implements StyleSheet.Extension, Plugin {
    public static Plugin create() {
        return new ExtensionRegistrar();
    }

    private ExtensionRegistrar() {
    }

    @Override
    public void register(StyleSheet.Builder builder) {
        builder.add(new BlockNode.Frame());
    }
}

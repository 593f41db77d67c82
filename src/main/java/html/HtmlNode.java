package html;

import java.util.List;
import java.util.Map;

/**
 * Inspectable HTML node.
 */
public interface HtmlNode {

    /**
     * The name of the node.
     */
    String name();

    /**
     * The attributes of this node.
     */
    Map attributes();

    HtmlElement element();

    boolean isClosed();

    boolean isBlock();

    /**
     * The index in the source of the starting index of this node.
     */
    int start();

    /**
     * The index in the source of the ending index of this node.
     */
    int end();

    /**
     * Leaf node interface.
     */
    interface HtmlLeafNode extends HtmlNode {
    }

    /**
     * Element container node interface.
     */
    interface HtmlElement extends HtmlNode {
        /**
         * This is a raw List, and attributes() returns a raw Map. Callers cast the elements
         * themselves, as ReplacedElementText casts alt to String.
         */
        List children();

        HtmlElement parent();
    }

}

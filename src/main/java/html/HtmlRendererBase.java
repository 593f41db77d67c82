/*
 * Abstract renderer contract: it renders text into an Appendable, registers SpansListener
 * callbacks by an int index, and ends with finish.
 */
package html;

import java.util.List;

public abstract class HtmlRendererBase {

    public abstract void insertBefore(
            int stackId, SpansListener listener);

    public abstract void insertAfter(
            int stackIndex, SpansListener listener);

    public abstract void renderText(Appendable builder, String text);

    public abstract void finish();

    public interface SpansListener {

        void accept(List spans);
    }

}

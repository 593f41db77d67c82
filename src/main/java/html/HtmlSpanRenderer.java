/*
 * Extends wg.a_2 through three hooks. d registers handlers that pass the strings from jk.m_2.n()
 * and jk.n_2.m() to the renderer base. f completes the handler list and builds the renderer base
 * and the HtmlRenderer. h renders with them. rendererBase and htmlRenderer stay null until f runs,
 * so h throws IllegalStateException if it is called first.
 */
package html;

import jk.u_2;

/**
 * Plugin that passes the literal of HTML nodes to the renderer base and renders them with the
 * configured tag handlers.
 */
public class HtmlSpanRenderer extends wg.a_2 {

    /**
     * Return a new instance.
     */
    public static HtmlSpanRenderer create() {
        return new HtmlSpanRenderer();
    }

    /**
     * Handed to the renderer base in f; its replacementText supplies text for br, img and iframe
     * nodes.
     */
    private ReplacedElementText replacer = new ReplacedElementText();
    /**
     * Collects handlers until build() runs in f.
     */
    private final HtmlRendererImpl.Builder configBuilder = new HtmlRendererImpl.Builder();
    private HtmlRendererBase rendererBase;
    private HtmlRenderer htmlRenderer;

    HtmlSpanRenderer() {
    }

    @Override
    public void d(wg.l_2.b_2 visitor) {
        visitor
                .a(jk.m_2.class, new wg.l_2.c_2() {
                    @Override
                    public void a(wg.l_2 visitor, u_2 node) {
                        jk.m_2 link = (jk.m_2) node;
                        appendIfNotNull(visitor, link.n());
                    }
                })
                .a(jk.n_2.class, new wg.l_2.c_2() {
                    @Override
                    public void a(wg.l_2 visitor, u_2 node) {
                        jk.n_2 image = (jk.n_2) node;
                        appendIfNotNull(visitor, image.m());
                    }
                });
    }

    @Override
    public void f(wg.g_2.b_2 unusedBuilder) {
        HtmlRendererImpl.Builder builder = configBuilder;
        // The eleven jh handlers are added only when the builder's defaults are not excluded.
        if (!builder.isDefaultsExcluded()) {
            builder.addHandler(jh.d_2.e());
            builder.addHandler(new jh.f_2());
            builder.addHandler(new jh.a_2());
            builder.addHandler(new jh.k_2());
            builder.addHandler(new jh.l_2());
            builder.addHandler(new jh.j_2());
            builder.addHandler(new jh.i_2());
            builder.addHandler(new jh.m_2());
            builder.addHandler(new jh.g_2());
            builder.addHandler(new jh.b_2());
            builder.addHandler(new jh.c_2());
        }
        // Rebuilt on every f call, replacing any earlier renderer base and renderer.
        rendererBase = HtmlRendererBaseImpl.create(replacer);
        htmlRenderer = builder.build();
    }

    @Override
    public void h(u_2 node, wg.l_2 visitor) {
        if (htmlRenderer != null) {
            // The node argument is not read; rendering goes only through the visitor and the
            // renderer base.
            htmlRenderer.render(visitor, rendererBase);
        } else {
            throw new IllegalStateException("Unexpected state, html-renderer is not defined");
        }
    }

    private void appendIfNotNull(final wg.l_2 visitor, final String value) {
        // Null strings are skipped, so such a node adds no text.
        if (value != null) {
            rendererBase.renderText(visitor.builder(), value);
        }
    }

}

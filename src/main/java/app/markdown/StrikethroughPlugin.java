/*
 * Markdown plugin that adds strikethrough support at three stages. The parser gets the
 * strikethrough extension, the visitor renders a StrikethroughNode's children and then marks their
 * range, and the span registry maps StrikethroughNode to a StrikethroughSpan.
 */
package app.markdown;

import android.text.style.StrikethroughSpan;

import java.util.Collections;

import parser.Parser;

import render.BasePlugin;
import render.NodeVisitor;
import render.RenderConfig;
import render.RenderProps;
import render.SpanFactories;
import render.SpanFactory;

import strikethrough.StrikethroughNode;
import strikethrough.StrikethroughParserExtension;

import tree.MarkdownNode;

public class StrikethroughPlugin extends BasePlugin {
  public static StrikethroughPlugin create() {
    return new StrikethroughPlugin();
  }

  @Override
  public void configureParser(Parser.Builder builder) {
    builder.extensions(Collections.singleton(StrikethroughParserExtension.create()));
  }

  @Override
  public void configureVisitor(NodeVisitor.Builder builder) {
    builder.on(StrikethroughNode.class, new NodeVisitor.NodeHandler() {
      @Override
      public void visit(NodeVisitor writer, MarkdownNode raw) {
        visitStrikethrough(writer, (StrikethroughNode) raw);
      }

      public void visitStrikethrough(NodeVisitor writer, StrikethroughNode value) {
        // The output length is captured before the children are visited so that setSpans gets
        // their start offset; with 10 characters already written, the range starts at 10.
        final int length = writer.length();
        writer.visitChildren(value);
        writer.setSpans(value, length);
      }
    });
  }

  @Override
  public void configureSpans(SpanFactories.Builder registry) {
    registry.set(StrikethroughNode.class, new SpanFactory() {
      @Override
      public Object getSpans(RenderConfig ctx, RenderProps props) {
        // A new span object is returned on each call rather than one shared instance.
        return new StrikethroughSpan();
      }
    });
  }
}

/*
 * Extends Html.fromHtml with strikethrough for strike and s tags and bullet spans for li tags.
 * Each opening tag drops a zero-length marker span of the matching type at the current end of the
 * output. The closing tag finds the newest marker through getLast, removes it, and, if any text
 * was written since, lays a real span of the same type over that range. Bullet items are also kept
 * on lines of their own by appending a line break wherever the non-empty output does not already
 * end with one.
 */
package de.mellatec.android.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

public class CustomHtmlTagHandler implements Html.TagHandler {
    /**
     * Scans spans of the given type from last to first and returns the first one still flagged
     * SPAN_MARK_MARK, meaning an open marker; finished spans carry other flags and are skipped.
     * Returns null when none is found.
     */
    private Object getLast(Editable text, Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length == 0) {
            return null;
        } else {
            for(int i = objs.length;i>0;i--) {
                if(text.getSpanFlags(objs[i-1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i-1];
                }
            }
            return null;
        }
    }

    private void processBullet(boolean opening, Editable output) {
        int len = output.length();
        // an empty text counts as ending with a line break
        char lastChar = len > 0 ? output.charAt(len-1) : '\n';

        if (opening) {
            // add new line if needed
            if(lastChar != '\n') {
                if (len >= 1) {
                    output.append('\n');
                    len = output.length();
                }
            }

            // Zero-length marker at the new end; the closing tag turns it into the real bullet
            // span.
            output.setSpan(new BulletSpan(8, Color.BLACK), len, len, Spannable.SPAN_MARK_MARK);
        } else {
            Object obj = getLast(output, BulletSpan.class);
            int where = output.getSpanStart(obj);

            output.removeSpan(obj);
            // An item with no text since its marker is dropped without a bullet.
            if (where != len) {
                // add new line if needed
                if(lastChar != '\n') {
                    if(len >= 1) {
                        output.append('\n');
                        len = output.length();
                    }
                }
                output.setSpan(new BulletSpan(8, Color.BLACK), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void processStrike(boolean opening, Editable output) {
        int len = output.length();
        if(opening) {
            output.setSpan(new StrikethroughSpan(), len, len, Spannable.SPAN_MARK_MARK);
        } else {
            Object obj = getLast(output, StrikethroughSpan.class);
            int where = output.getSpanStart(obj);

            output.removeSpan(obj);
            if(where != len) {
                output.setSpan(new StrikethroughSpan(), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if(tag.equalsIgnoreCase("strike") || tag.equals("s")) {
            processStrike(opening, output);
            return;
        }

        if(tag.equalsIgnoreCase("li")) {
            processBullet(opening, output);
            return;
        }
    }
}

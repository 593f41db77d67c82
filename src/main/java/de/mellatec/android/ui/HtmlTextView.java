package de.mellatec.android.ui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    /**
     * TextView's constructor can call setText before this field is assigned. Text from XML
     * attributes is then parsed with a new handler instance.
     */
    CustomHtmlTagHandler tagHandler = new CustomHtmlTagHandler();

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if(text instanceof Spanned) {
            super.setText(text, TextView.BufferType.SPANNABLE);
        } else if(text != null) {
            // Every non-null unstyled text is parsed as HTML, and the caller's buffer type is replaced by
            // SPANNABLE. Styled text is kept as is. Null skips parsing.
            CustomHtmlTagHandler handler = tagHandler != null ? tagHandler : new CustomHtmlTagHandler();
            super.setText(Html.fromHtml(text.toString(), null, handler), TextView.BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }
}

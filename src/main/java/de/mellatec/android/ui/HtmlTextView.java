package de.mellatec.android.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    /**
     * TextView's constructor can call setText before this field is assigned. Text from XML
     * attributes is then parsed with a null handler, and the custom tags are ignored.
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
        if(text != null) {
            // Every non-null text is parsed as HTML, and the caller's buffer type is replaced by
            // SPANNABLE. Null skips parsing.
            super.setText(Html.fromHtml(text.toString(), null, tagHandler), TextView.BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }
}

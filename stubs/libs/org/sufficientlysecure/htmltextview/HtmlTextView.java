// Stand-in for the HtmlTextView library (not served): a TextView whose setHtml renders the HTML
// with android.text.Html.fromHtml.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows html (null counts as empty); imageGetter supplies the drawables for img tags. */
    @SuppressWarnings("deprecation") // the form without flags also works below API 24
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // Plain fromHtml, without the library's own list and table tag handler.
        setText(Html.fromHtml(html == null ? "" : html, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

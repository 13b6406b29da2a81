// Stand-in for the HtmlTextView library (not served): an Html.ImageGetter that loads img sources
// over HTTP on a background thread and redraws the TextView when each image arrives.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable placeholder = new UrlDrawable();
        placeholder.setBounds(0, 0, 0, 0);
        if (source == null) {
            return placeholder;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            if (bitmap == null) {
                return;
            }
            final Bitmap loaded = bitmap;
            container.post(() -> {
                BitmapDrawable image = new BitmapDrawable(container.getResources(), loaded);
                image.setBounds(0, 0, loaded.getWidth(), loaded.getHeight());
                placeholder.image = image;
                placeholder.setBounds(0, 0, loaded.getWidth(), loaded.getHeight());
                // Setting the same text again makes the TextView measure the new bounds.
                container.setText(container.getText());
            });
        }, "HtmlHttpImageGetter").start();
        return placeholder;
    }

    /** Empty until the image has loaded, then draws it. */
    private static class UrlDrawable extends Drawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

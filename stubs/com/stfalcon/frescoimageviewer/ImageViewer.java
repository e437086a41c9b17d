// Stand-in for the FrescoImageViewer library (not served): called members only, own code.
// A full-screen Dialog showing one image; no swiping.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import java.util.List;

public class ImageViewer {

    /** Turns a list item into the image URI string. */
    public interface Formatter<T> {
        String format(T t);
    }

    public static class Builder<T> {

        private final Context mContext;
        private final List<T> mItems;
        private Formatter<T> mFormatter;
        private int mStartPosition;

        public Builder(Context context, List<T> items) {
            mContext = context;
            mItems = items;
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            mFormatter = formatter;
            return this;
        }

        public Builder<T> setStartPosition(int position) {
            mStartPosition = position;
            return this;
        }

        /** Shows the item at the start position; a tap closes the viewer. */
        public void show() {
            T item = mItems.get(mStartPosition);
            String uri = mFormatter != null ? mFormatter.format(item) : String.valueOf(item);
            Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView image = new ImageView(mContext);
            image.setBackgroundColor(Color.BLACK);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // setImageURI loads only local file, content and resource URIs, so an http URI shows
            // nothing here, while the library loads it through Fresco.
            image.setImageURI(Uri.parse(uri));
            image.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(image);
            dialog.show();
        }
    }
}

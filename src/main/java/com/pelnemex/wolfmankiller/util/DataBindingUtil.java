/*
 * Registers two data-binding adapters: one binds an int drawable resource id to an ImageView's
 * android:src, the other forwards an outerColor value to StrokeTextView.setOutColor.
 */
package com.pelnemex.wolfmankiller.util;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.pelnemex.wolfmankiller.ui.widget.StrokeTextView;

public class DataBindingUtil {
    @BindingAdapter("android:src")
    public static void loadImageRec(ImageView view, int src) {
        view.setImageResource(src);
    }

    @BindingAdapter("outerColor")
    public static void setOutColor(StrokeTextView view, int color){
        view.setOutColor(color);
    }


}

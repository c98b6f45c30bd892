/*
 * Sets the sans-serif family in bold from both the code and the XML constructor. Because super
 * applies the XML attributes first, any typeface or textStyle given in a layout is overridden by
 * this call.
 */
package com.selronex.ebookbasic.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the platform's bold typeface.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}

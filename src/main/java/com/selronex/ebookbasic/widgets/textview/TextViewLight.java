/*
 * Sets the sans-serif-light family at NORMAL style from both the code and the XML constructor.
 * Because super applies the XML attributes first, any typeface or textStyle given in a layout is
 * overridden here.
 */
package com.selronex.ebookbasic.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the platform's light typeface.
 */
public class TextViewLight extends AppCompatTextView {

    public TextViewLight(Context context) {
        super(context);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public TextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}

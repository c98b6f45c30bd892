package com.selronex.ebookbasic.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selronex.ebookbasic.R;
import com.squareup.picasso.Picasso;

import java.util.Locale;
import java.util.Random;

/**
 * Static helpers; the set* methods are also the bindings' adapters, which pass null when there
 * is no view model, so a null value is skipped.
 */
public class AppUtil {
    private static final int RADIUS_DP = 8;

    private static final Random random = new Random();

    public static void setBackgroundMain(View view, String color) {
        if (!StringUtil.isEmpty(color)) {
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    public static void setColorText(TextView textView, String color) {
        if (!StringUtil.isEmpty(color)) {
            textView.setTextColor(Color.parseColor(color));
        }
    }

    public static void setImage(ImageView imageView, String url) {
        if (!StringUtil.isEmpty(url)) {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(imageView);
        }
    }

    /**
     * 0 means no image.
     */
    public static void setImage(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * A background of that colour with rounded corners.
     */
    public static void setBackgroundRadius(View view, String color) {
        if (!StringUtil.isEmpty(color)) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(color));
            drawable.setCornerRadius(convertDpToPixel(view.getContext(), RADIUS_DP));
            view.setBackground(drawable);
        }
    }

    /**
     * A background of one of the colours, picked at random.
     */
    public static void setBackgroundRandom(View view, int[] colors) {
        if (colors != null && colors.length > 0) {
            view.setBackgroundColor(colors[random.nextInt(colors.length)]);
        }
    }

    public static int convertDpToPixel(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the activity, sliding in from the left.
     */
    public static void startActivityLTR(Activity activity, Class<?> clazz) {
        activity.startActivity(new Intent(activity, clazz));
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Applies a language code, such as "en", to the app's resources and to those of the context.
     */
    public static void setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        updateLocale(context.getApplicationContext().getResources(), locale);
        if (context.getResources() != context.getApplicationContext().getResources()) {
            updateLocale(context.getResources(), locale);
        }
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

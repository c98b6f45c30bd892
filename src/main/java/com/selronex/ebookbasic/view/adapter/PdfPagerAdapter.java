package com.selronex.ebookbasic.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;

/**
 * One image per pdf page; a page is rendered when the pager creates it, so only the pages near
 * the current one are held as bitmaps.
 */
public class PdfPagerAdapter extends PagerAdapter {
    // 1.5 times the page's size in points; the ImageView fits it to the screen
    private static final float SCALE = 1.5f;
    private Context context;
    private PDFRenderer renderer;
    /**
     * Positions 0 to count - 1 go to renderImage as page indices, so count must not exceed the
     * document's pages.
     */
    private int count;

    public PdfPagerAdapter(Context context, PDFRenderer renderer, int count) {
        this.context = context;
        this.renderer = renderer;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            // This runs on the UI thread as each page is created. A 595 x 842 pt page gives a
            // bitmap of about 893 x 1263 px.
            imageView.setImageBitmap(renderer.renderImage(position, SCALE));
        } catch (IOException e) {
            // On failure the blank ImageView is still added, so every position keeps a page.
            e.printStackTrace();
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The bitmap goes with the removed view, so only nearby pages stay in memory.
        container.removeView((View) object);
    }
}

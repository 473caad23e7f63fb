package com.sellanix.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The store's banner: flips through its views until it is stopped.
 */
public class BannerView extends ViewFlipper
{
    private static BannerView current;

    public BannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        current = this;
    }

    /** Stops the flipping of the banner made last. */
    public static void stopAnimating()
    {
        current.stopFlipping();
    }
}

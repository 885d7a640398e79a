/*
 * Stand-in for the ad network's banner view, which is not rebuilt here. It is the view that layout
 * main inflates; loadAd shows a plain placeholder banner where a served ad would be.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets placeholder text here, whereas the library's loadAd requests an ad over the
     * network.
     */
    public void loadAd(AdRequest request) {
        setText("Ad banner");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }
}

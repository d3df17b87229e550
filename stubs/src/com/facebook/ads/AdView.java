// Plain stand-in for the Facebook Audience Network SDK, which is not served here.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends LinearLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        int height = (int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density);
        addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Hidden until loadAd, which only reveals a grey label; the real view requests an ad over
        // the network instead.
        setVisibility(GONE);
    }

    public void loadAd() {
        setVisibility(VISIBLE);
    }

    @Override
    public void destroy() {
        removeAllViews();
        setVisibility(GONE);
    }
}

// Stand-in for FlycoRoundView's RoundTextView: a TextView with a rounded background set from rv_* attributes.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;
    private int radiusHeight = -1;

    /**
     * Only the XML-inflation constructor exists here, while the library's RoundTextView also
     * offers a Context-only constructor.
     */
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (delegate.isRadiusHalfHeight() && radiusHeight != getHeight()) {
            radiusHeight = getHeight();
            delegate.setBgSelector();
        }
    }
}

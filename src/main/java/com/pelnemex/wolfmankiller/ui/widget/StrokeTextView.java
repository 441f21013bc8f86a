package com.pelnemex.wolfmankiller.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView whose text has an outline in the colour set by setOutColor (none while it is 0).
 */
public class StrokeTextView extends AppCompatTextView {
    private int mOutColor;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutColor(int color) {
        mOutColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is the text layout drawn once more with a stroke; super.onDraw then fills the
        // text in its own colour on top.
        if (mOutColor != 0 && getLayout() != null) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(mOutColor);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}

/*
 * Draws the image, then paints a filled rounded rectangle over it. The rectangle is inset from the
 * view's edges, and its paint carries a shadow layer that spreads a glow around the shape. The
 * geometry is recomputed from the current size on each draw, reusing one PointF and one RectF.
 */
package com.evbeto.pranksounds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.Helpers;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class GlowView extends AppCompatImageView {

    public final Paint paint;
    public final PointF center;
    public final RectF bounds;

    public final float glowRadius;
    public final float padding;
    public final float cornerRadius;

    // color
    public final Integer getColor() {
        return null;
    }
    /**
     * A null argument leaves the shadow as it was. Any other value resets the shadow with zero
     * offset, so the glow is centred on the shape.
     */
    public final void setColor(Integer newValue) {
        if (newValue != null) {
            paint.setShadowLayer(glowRadius, 0.0F, 0.0F, newValue);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        center.x = getWidth() / 2.0F;
        center.y = getHeight() / 2.0F;
        // Example: a 200 by 100 px view with 10 px padding gives a 180 by 80 rectangle running
        // from (10, 10) to (190, 90).
        final float width = getWidth() - 2 * padding;
        final float height = getHeight() - 2 * padding;
        bounds.left = center.x - width / 2.0F;
        bounds.top = center.y - height / 2.0F;
        bounds.right = center.x + width / 2.0F;
        bounds.bottom = center.y + height / 2.0F;
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }


    {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        center = new PointF();
        bounds = new RectF();
        glowRadius = Helpers.dpToPx(15);
        padding = Helpers.dpToPx(5);
        cornerRadius = Helpers.dpToPx(16);
    }

    {
        // Instance initializers run in textual order, so this block sees the Paint that the block
        // above creates. Here -1 is the ARGB int with all bits set, which is opaque white.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public GlowView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

}

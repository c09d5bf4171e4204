package emme.audiotags.ripple;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout that draws a ripple over its children: a circle growing from a point until it covers the layout. */
public class MaterialRippleLayout extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point center;
    private float radius;

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleColor(int color) {
        paint.setColor(color);
    }

    /** Animates the ripple from the point (in this layout's coordinates) to the farthest corner. */
    public void performRipple(Point point) {
        center = new Point(point);
        float maxRadius = 0f;
        for (int x : new int[] {0, getWidth()}) {
            for (int y : new int[] {0, getHeight()}) {
                maxRadius = Math.max(maxRadius, (float) Math.hypot(x - point.x, y - point.y));
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, maxRadius);
        animator.setDuration(1000);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        radius = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (center != null) {
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
    }
}

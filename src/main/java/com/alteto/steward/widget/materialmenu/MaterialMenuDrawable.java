/*
 * Draws a square icon of three lines, 24dp a side: as the offset goes from 0 to 1 the outer lines
 * fold into an arrowhead while the icon turns half a circle, and from 1 to 2 they unfold while it
 * completes the turn. setTransformationOffset stores the offset and invalidates; draw derives
 * every point from that offset and the density.
 */
package com.alteto.steward.widget.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 菜单图标：三横线（burger）随偏移量变为箭头。
 * 偏移 0 为三横线，1 为指向左的箭头，2 转满一圈回到三横线。
 */
public class MaterialMenuDrawable extends Drawable {

	public enum Stroke {
		REGULAR(3), THIN(2), EXTRA_THIN(1);

		final int dp;

		Stroke(int dp) {
			this.dp = dp;
		}
	}

	public enum AnimationState {
		BURGER_ARROW
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float dp;
	private final int size;
	private float offset;

	public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
		dp = context.getResources().getDisplayMetrics().density;
		// Truncated to whole pixels, so density 1.5 gives 36.
		size = (int) (24 * dp);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke.dp * dp);
	}

	public void setTransformationOffset(AnimationState state, float offset) {
		this.offset = offset;
		invalidateSelf();
	}

	public float getTransformationOffset() {
		return offset;
	}

	@Override
	public void draw(Canvas canvas) {
		// t rises from 0 to 1 and then falls back while the rotation keeps growing; offset 1.5
		// gives t 0.5 and a 270 degree turn.
		float t = offset <= 1 ? offset : 2 - offset;// 变形程度
		float left = 3 * dp, right = size - 3 * dp, mid = size / 2f, gap = 6 * dp, head = 7 * dp;
		canvas.save();
		canvas.translate(getBounds().left + (getBounds().width() - size) / 2f,
				getBounds().top + (getBounds().height() - size) / 2f);
		canvas.rotate(offset * 180, mid, mid);
		canvas.drawLine(left, mid, right, mid, paint);
		// 上下两线的左端收向箭头尖的后方，右端收向中线右端（未旋转时箭头朝右）
		for (int s = -1; s <= 1; s += 2) {
			float y = mid + s * gap;
			// At t=1, before rotation, each arm runs from (right-head, mid±head) to (right, mid);
			// at density 2 that is (28,10) and (28,38) to (42,24).
			canvas.drawLine(left + t * (right - head - left), y + t * (s * head - s * gap), right,
					y - t * s * gap, paint);
		}
		canvas.restore();
	}

	@Override
	public int getIntrinsicWidth() {
		return size;
	}

	@Override
	public int getIntrinsicHeight() {
		return size;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}

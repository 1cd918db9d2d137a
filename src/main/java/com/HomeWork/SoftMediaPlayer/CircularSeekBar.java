/*
 * A circular slider: onDraw paints a grey ring and a cyan arc that sweeps progress/max of a turn
 * from the top. onTouchEvent maps the angle of a touch around the centre to a progress, redraws
 * and reports it to the listener as a user change.
 */
package com.HomeWork.SoftMediaPlayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CircularSeekBar extends View {

	public interface OnCircularSeekBarChangeListener {
		void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int max = 100;
	private int progress;
	private OnCircularSeekBarChangeListener listener;

	public CircularSeekBar(Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(20);
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Round track, then the progress arc clockwise from the top
		oval.set(20, 20, getWidth() - 20, getHeight() - 20);
		paint.setColor(Color.GRAY);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(Color.CYAN);
		// Progress 25 of max 100 sweeps 360 * 25 / 100 = 90 degrees clockwise from the top.
		canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The touch angle, 0 at the top and clockwise, gives the progress
		double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f,
				getHeight() / 2f - event.getY()));
		// Adding 360 and taking the remainder maps atan2's -180 to 180 onto 0 to 360: a touch left
		// of centre gives -90, so 270, which is three quarters of max.
		setProgress((int) Math.round((angle + 360) % 360 * max / 360));
		listener.onProgressChanged(this, progress, true);
		return true;
	}
}

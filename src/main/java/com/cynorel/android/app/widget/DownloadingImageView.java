package com.cynorel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A file icon with the download's progress (0-100) drawn over it as a bar from the left; nothing
 * is drawn at 0.
 */
public class DownloadingImageView extends ImageView {

	private final Paint paint = new Paint();
	private int progress;

	public DownloadingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.argb(160, 33, 150, 243));
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (progress > 0) {
			canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
		}
	}
}

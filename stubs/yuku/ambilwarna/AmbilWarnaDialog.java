/*
 * Stand-in for the AmbilWarna colour picker library, which no registry here serves. A dialog in
 * which the user picks saturation and value in a square and the hue in a bar beside it, by touch,
 * and sees the old and the new colour side by side.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	private final AlertDialog dialog;
	private final float[] hsv = new float[3];
	private final View newColor;

	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		Color.colorToHSV(color, hsv);
		int size = (int) (200 * context.getResources().getDisplayMetrics().density);

		View oldColor = new View(context);
		oldColor.setBackgroundColor(color);
		newColor = new View(context);
		newColor.setBackgroundColor(color);
		LinearLayout colors = new LinearLayout(context);
		colors.addView(oldColor, new LinearLayout.LayoutParams(0, size / 5, 1));
		colors.addView(newColor, new LinearLayout.LayoutParams(0, size / 5, 1));

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(new Picker(context, size), new LinearLayout.LayoutParams(size + size / 5, size));
		layout.addView(colors);

		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onOk(AmbilWarnaDialog.this, Color.HSVToColor(hsv));
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				}).create();
	}

	public void show() {
		dialog.show();
	}

	/**
	 * A size × size square of saturation (left to right) and value (top to bottom) for the current
	 * hue, and beside it a bar of hues from 360 at the top to 0 at the bottom.
	 */
	private class Picker extends View {

		private final int size;
		private final Paint paint = new Paint();

		Picker(Context context, int size) {
			super(context);
			this.size = size;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int hue = Color.HSVToColor(new float[] { hsv[0], 1, 1 });
			paint.setShader(new LinearGradient(0, 0, size, 0, Color.WHITE, hue, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, size, size, paint);
			paint.setShader(new LinearGradient(0, 0, 0, size, 0, Color.BLACK, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, size, size, paint);
			int[] hues = new int[7];
			for (int i = 0; i < hues.length; i++) {
				hues[i] = Color.HSVToColor(new float[] { 360 - i * 60, 1, 1 });
			}
			paint.setShader(new LinearGradient(0, 0, 0, size, hues, null, Shader.TileMode.CLAMP));
			canvas.drawRect(size + size / 20, 0, size + size / 5, size, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float y = Math.max(0, Math.min(1, event.getY() / size));
			if (event.getX() > size) {
				hsv[0] = Math.min(359.99f, 360 - y * 360);
			} else {
				hsv[1] = Math.max(0, Math.min(1, event.getX() / size));
				hsv[2] = 1 - y;
			}
			newColor.setBackgroundColor(Color.HSVToColor(hsv));
			invalidate();
			return true;
		}
	}
}

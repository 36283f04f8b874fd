// Stand-in: Material BadgeDrawable.
package b.b.b.b.n;

import android.graphics.*;
import android.graphics.drawable.ColorDrawable;

public class a_2 extends ColorDrawable {
	private Paint paint = new Paint();
	private int number;

	public a_2(float density) {
		paint.setColor(Color.RED);
		paint.setTextSize(12 * density);
	}

	public void f(int number) {
		this.number = number;
		invalidateSelf();
	}

	public int getNumber() {
		return number;
	}

	public void a(boolean visible) {
		setVisible(visible, false);
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		if (isVisible()) {
			canvas.drawText(String.valueOf(number), 0, paint.getTextSize(), paint);
		}
	}
}

/*
 * A HelperStrategy whose onBitmap accepts a bitmap and ignores it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class EmptyBitmapTarget extends HelperStrategy {
	public EmptyBitmapTarget(int kind) {
		super(kind);
	}

	@Override
	public final void onBitmap(Bitmap bitmap) {
	}
}

/*
 * ConstraintLayout base that inflates its fixed layout into itself and draws a white rounded
 * background from a MaterialShapeDrawable. Adding or removing a child reposts one shared task, so
 * several changes in a row lead to a single pending run. Subclasses arrange their children in
 * setupChildren, which runs once inflation finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.viz.wsj.android.R;

public abstract class RadialViewGroup extends ConstraintLayout {
   public final MaterialShapeDrawable clockBackground;
   public int padding;
   public final DispatchRunnable invalidateTask;

   public RadialViewGroup(Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.materialClockStyle);
      LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
      this.clockBackground = new MaterialShapeDrawable();
      // A relative corner size of 0.5 on all four corners makes a square view a circle.
      RelativeCornerSize cornerSize = new RelativeCornerSize(0.5F);
      ShapeAppearanceModel.Builder builder = this.clockBackground.getShapeAppearanceModel().toBuilder();
      builder.setTopLeftCornerSize(cornerSize);
      builder.setTopRightCornerSize(cornerSize);
      builder.setBottomRightCornerSize(cornerSize);
      builder.setBottomLeftCornerSize(cornerSize);
      this.clockBackground.setShapeAppearanceModel(builder.build());
      // -1 is the color int for opaque white.
      this.clockBackground.setFillColor(ColorStateList.valueOf(-1));
      this.setBackground(this.clockBackground);
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaterialClock, R.attr.materialClockStyle, 0);
      // Index 0 of the MaterialClock styleable, falling back to 0 pixels when unset; the array is
      // recycled only after this read.
      this.padding = array.getDimensionPixelSize(0, 0);
      this.invalidateTask = new DispatchRunnable(this, 4);
      array.recycle();
   }

   @Override
   public final void addView(View child, int index, ViewGroup.LayoutParams params) {
      super.addView(child, index, params);
      // -1 is View.NO_ID; a generated id lets constraints refer to children added without one.
      if (child.getId() == -1) {
         child.setId(View.generateViewId());
      }

      Handler handler = this.getHandler();
      // Without a handler the view is not attached and nothing is posted; removing first keeps at
      // most one copy queued.
      if (handler != null) {
         DispatchRunnable task = this.invalidateTask;
         handler.removeCallbacks(task);
         handler.post(task);
      }

   }

   @Override
   public final void onFinishInflate() {
      super.onFinishInflate();
      this.setupChildren();
   }

   @Override
   public final void onViewRemoved(View child) {
      super.onViewRemoved(child);
      Handler handler = this.getHandler();
      if (handler != null) {
         DispatchRunnable task = this.invalidateTask;
         handler.removeCallbacks(task);
         handler.post(task);
      }

   }

   @Override
   public final void setBackgroundColor(int color) {
      // Recolors the drawable instead of replacing the background, so the rounded shape stays.
      this.clockBackground.setFillColor(ColorStateList.valueOf(color));
   }

   public abstract void setupChildren();
}

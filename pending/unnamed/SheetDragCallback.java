/*
 * Drag callback shared by a bottom sheet and a side sheet. Kind 0 casts the held behavior to
 * BottomSheetBehavior and handles vertical movement; any other kind casts it to SideSheetBehavior
 * and handles horizontal movement. The methods match the stages of a drag: a capture check, then
 * clamping and position updates while moving, then a release step. On release, velocity and
 * position pick a target state that is handed back to the behavior. All sheet state lives in the
 * behavior object; the callback keeps only kind and the behavior.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends DialogHolder {
   /**
    * Value 0 selects bottom-sheet handling and every other value selects side-sheet handling.
    * behavior must be of the matching type or the casts throw ClassCastException.
    */
   public final int kind;
   public final SheetBehavior  behavior;

   public SheetDragCallback(SheetBehavior behavior, int kind) {
      this.kind = kind;
      this.behavior = behavior;
   }

   @Override
   public int getPeekHeight() {
      // For kind 0 the result is V or G, chosen by the boolean I. It is also the second limit
      // passed to the clamp in clampViewPositionVertical.
      switch(this.kind) {
      case 0:
         BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.behavior;
         return bottomSheet.I ? bottomSheet.V : bottomSheet.G;
      default:
         return super.getPeekHeight();
      }
   }

   @Override
   public final void onStateChanged(int state) {
      switch(this.kind) {
      case 0:
         // For both kinds, only a reported state of 1 does anything, and only when the behavior's
         // boolean is set; it then forwards state 1 to the behavior.
         if (state == 1) {
            BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.behavior;
            if (bottomSheet.K) {
               bottomSheet.J(1);
            }
         }
         break;
      default:
         if (state == 1) {
            SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
            if (sideSheet.g) {
               sideSheet.x(1);
            }
         }
      }
   }

   @Override
   public final void onViewPositionChanged(View changedView, int left, int top) {
      switch(this.kind) {
      // The bottom sheet receives only the new top; left is ignored for vertical drags.
      case 0:
         ((BottomSheetBehavior)this.behavior).z(top);
         break;
      default:
         SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
         Reference siblingRef = sideSheet.q;
         View siblingView;
         // The sibling is held by reference and may already be cleared. Its layout params are
         // updated only when both the view and its MarginLayoutParams exist, using the dragged
         // view's current left and right edges.
         if (siblingRef != null) {
            siblingView = (View)siblingRef.get();
         } else {
            siblingView = null;
         }

         if (siblingView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)siblingView.getLayoutParams();
            if (layoutParams != null) {
               sideSheet.a.P(layoutParams, changedView.getLeft(), changedView.getRight());
               siblingView.setLayoutParams(layoutParams);
            }
         }

         Set callbacks = sideSheet.v;
         // The left edge is passed to helper a only when the callbacks set is non-empty.
         if (!callbacks.isEmpty()) {
            sideSheet.a.d(left);

            Iterator iterator = callbacks.iterator();
            if (iterator.hasNext()) {
               throw HashCombiner.newClassCast(iterator);
            }
         }
      }

   }

   @Override
   public final void onViewReleased(View releasedView, float xVelocity, float yVelocity) {
      switch(this.kind) {
      case 0: {
         BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.behavior;
         int state;
         // An upward fling (negative y velocity) gives state 3 outright when b is set. Otherwise
         // it gives state 6 if the top lies below E, and 3 if not. Example: b false, E = 400, top
         // = 500 gives 6.
         if (yVelocity < 0.0F) {
            if (bottomSheet.b) {
               state = 3;
            } else {
               int top = releasedView.getTop();
               SystemClock.uptimeMillis();
               bottomSheet.getClass();
               state = top > bottomSheet.E ? 6 : 3;
            }
         } else if (bottomSheet.I && bottomSheet.K(releasedView, yVelocity)) {
            if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > bottomSheet.d) {
               state = 5;
            } else if (releasedView.getTop() > (bottomSheet.D() + bottomSheet.V) / 2) {
               state = 5;
            } else if (bottomSheet.b) {
               state = 3;
            } else if (Math.abs(releasedView.getTop() - bottomSheet.D()) < Math.abs(releasedView.getTop() - bottomSheet.E)) {
               state = 3;
            } else {
               state = 6;
            }
         } else if (yVelocity != 0.0F && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
            // A downward, mostly vertical drag ends in state 6 only when b is false and the top is
            // closer to E than to G; otherwise it ends in state 4. Example: top 450, E 400, G 700
            // gives 6.
            int top = releasedView.getTop();
            if (!bottomSheet.b && Math.abs(top - bottomSheet.E) < Math.abs(top - bottomSheet.G)) {
               state = 6;
            } else {
               state = 4;
            }
         } else {
            // With no vertical velocity, or more horizontal than vertical motion, the nearest
            // resting offset decides the state.
            int top = releasedView.getTop();
            if (bottomSheet.b) {
               if (Math.abs(top - bottomSheet.D) < Math.abs(top - bottomSheet.G)) {
                  state = 3;
               } else {
                  state = 4;
               }
            } else {
               int halfExpandedOffset = bottomSheet.E;
               if (top < halfExpandedOffset) {
                  if (top < Math.abs(top - bottomSheet.G)) {
                     state = 3;
                  } else {
                     state = 6;
                  }
               } else if (Math.abs(top - halfExpandedOffset) < Math.abs(top - bottomSheet.G)) {
                  state = 6;
               } else {
                  state = 4;
               }
            }
         }

         bottomSheet.getClass();
         bottomSheet.L(releasedView, state, true);
         break;
      }
      default: {
         SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
         int state;
         // The side sheet leaves its velocity tests to helper a. A passing z check gives state 3,
         // and a passing K check gives 3 unless E or D says 5. A weak or mostly vertical motion
         // picks whichever of l() and n() the left edge is nearer to, and a strong horizontal
         // fling gives 5.
         if (sideSheet.a.z(xVelocity)) {
            state = 3;
         } else if (sideSheet.a.K(releasedView, xVelocity)) {
            if (!sideSheet.a.E(xVelocity, yVelocity) && !sideSheet.a.D(releasedView)) {
               state = 3;
            } else {
               state = 5;
            }
         } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
            int left = releasedView.getLeft();
            if (Math.abs(left - sideSheet.a.l()) < Math.abs(left - sideSheet.a.n())) {
               state = 3;
            } else {
               state = 5;
            }
         } else {
            state = 5;
         }

         sideSheet.z(releasedView, state, true);
         break;
      }
      }

   }

   @Override
   public final boolean tryCaptureView(View child, int pointerId) {
      boolean captured = false;
      switch(this.kind) {
      case 0:
         BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.behavior;
         // Capture is refused while N is 1 or d0 is set. It is also refused when N is 3 for this
         // very pointer and the scrolling child can still scroll up.
         if (bottomSheet.N != 1 && !bottomSheet.d0) {
            int state = bottomSheet.N;
            if (state == 3 && bottomSheet.b0 == pointerId) {
               Reference scrollingChildRef = bottomSheet.X;
               View scrollingChild;
               if (scrollingChildRef != null) {
                  scrollingChild = (View)scrollingChildRef.get();
               } else {
                  scrollingChild = null;
               }

               if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                  return false;
               }
            }

            SystemClock.uptimeMillis();
            Reference viewRef = bottomSheet.W;
            // Otherwise only the exact view held in W is captured; a cleared reference yields
            // false.
            if (viewRef != null && viewRef.get() == child) {
               captured = true;
            }

            return captured;
         } else {
            return false;
         }
      default:
         SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
         // The side sheet captures only its own referenced view, and never while h is 1.
         if (sideSheet.h != 1) {
            Reference sheetRef = sideSheet.p;
            if (sheetRef != null && sheetRef.get() == child) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int clampViewPositionHorizontal(View child, int left) {
      switch(this.kind) {
      case 0:
         // Returning the current left keeps a bottom sheet from moving sideways. The side sheet
         // instead clamps left between its helper's p() and o().
         return child.getLeft();
      default:
         SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
         return ItemMappers.clamp(left, sideSheet.a.p(), sideSheet.a.o());
      }
   }

   @Override
   public final int clampViewPositionVertical(View child, int top) {
      switch(this.kind) {
      case 0:
         BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.behavior;
         return ItemMappers.clamp(top, bottomSheet.D(), this.getPeekHeight());
      default:
         // Likewise a side sheet keeps its current top, while the bottom sheet clamps top between
         // D() and getPeekHeight().
         return child.getTop();
      }
   }

   @Override
   public int getViewVerticalDragRange(View child) {
      switch(this.kind) {
      case 1:
         SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
         // For side sheets the range is the sum of l and o; bottom sheets use the inherited value.
         return sideSheet.l + sideSheet.o;
      default:
         return super.getViewVerticalDragRange(child);
      }
   }
}

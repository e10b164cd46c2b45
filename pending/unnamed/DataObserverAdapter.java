/*
 * Reacts to every data-change callback in the same way, by calling a(), whatever the positions or
 * counts. kind selects the reaction: 0 treats target as a ViewPager2 and sets its e flag and r.l
 * to true, and any other kind calls L() on target as a DataChangeTarget.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class DataObserverAdapter extends uz3 {
    public final int kind;
    public final Object target;

    public DataObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        // target must have the type that matches kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ViewPager2 vp = (ViewPager2) this.target;
                vp.e = true;
                vp.r.l = true;
                return;
            default:
                ((DataChangeTarget) this.target).L();
        }
    }

    @Override
    public final void b(int positionStart, int itemCount) {
        a();
    }

    @Override
    public final void c(int positionStart, int itemCount, Object obj) {
        a();
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        a();
    }

    @Override
    public final void e(int fromPosition, int toPosition) {
        a();
    }

    @Override
    public final void f(int positionStart, int itemCount) {
        a();
    }
}

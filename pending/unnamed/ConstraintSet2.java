/*
 * Holds one view's constraint data in four value groups (layout, property, transform, motion),
 * plus an id and a map of custom values. The constructor fills every group with starting values.
 * applyTo copies the layout group onto a ViewLayoutParams and ends with vlp.a(). clone builds a
 * fresh instance and copies values field by field. Because clone starts from a new instance, any
 * field it does not copy keeps the constructor's starting value in the copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintSet2 {
    /**
     * Copied by clone but not read by applyTo.
     */
    public int id;
    public final TransformValues transform;
    public final MotionValues motion;
    public final LayoutValues layout;
    public final PropertyValues propertySet;
    /**
     * Not copied by clone; a copy starts with an empty map.
     */
    public HashMap customValues = new HashMap();

    public ConstraintSet2() {
        // Most layout int fields start at -1. The floats w and x start at 0.5f, d0 and e0 at 1.0f,
        // T and U at -1.0f, and the ints F through L at 0.
        LayoutValues layoutR = new LayoutValues();
        layoutR.a = false;
        layoutR.d = -1;
        layoutR.e = -1;
        layoutR.f = -1.0f;
        layoutR.g = true;
        layoutR.h = -1;
        layoutR.i = -1;
        layoutR.j = -1;
        layoutR.k = -1;
        layoutR.l = -1;
        layoutR.m = -1;
        layoutR.n = -1;
        layoutR.o = -1;
        layoutR.p = -1;
        layoutR.q = -1;
        layoutR.r = -1;
        layoutR.s = -1;
        layoutR.t = -1;
        layoutR.u = -1;
        layoutR.v = -1;
        layoutR.w = 0.5f;
        layoutR.x = 0.5f;
        layoutR.y = null;
        layoutR.z = -1;
        layoutR.A = 0;
        layoutR.B = 0.0f;
        layoutR.C = -1;
        layoutR.D = -1;
        layoutR.E = -1;
        layoutR.F = 0;
        layoutR.G = 0;
        layoutR.H = 0;
        layoutR.I = 0;
        layoutR.J = 0;
        layoutR.K = 0;
        layoutR.L = 0;
        // Seven fields, M through S, start at Integer.MIN_VALUE, unlike the -1 used for h through
        // v.
        layoutR.M = Integer.MIN_VALUE;
        layoutR.N = Integer.MIN_VALUE;
        layoutR.O = Integer.MIN_VALUE;
        layoutR.P = Integer.MIN_VALUE;
        layoutR.Q = Integer.MIN_VALUE;
        layoutR.R = Integer.MIN_VALUE;
        layoutR.S = Integer.MIN_VALUE;
        layoutR.T = -1.0f;
        layoutR.U = -1.0f;
        layoutR.V = 0;
        layoutR.W = 0;
        layoutR.X = 0;
        layoutR.Y = 0;
        layoutR.Z = 0;
        layoutR.a0 = 0;
        layoutR.b0 = 0;
        layoutR.c0 = 0;
        layoutR.d0 = 1.0f;
        layoutR.e0 = 1.0f;
        layoutR.f0 = -1;
        layoutR.g0 = 0;
        layoutR.h0 = -1;
        layoutR.l0 = false;
        layoutR.m0 = false;
        layoutR.n0 = true;
        layoutR.o0 = 0;
        this.layout = layoutR;
        // f and g start as NaN, so any equality test on them is false until they are set.
        PropertyValues propertySetR = new PropertyValues();
        propertySetR.a = 0.0f;
        propertySetR.b = 0.0f;
        propertySetR.c = 0.0f;
        propertySetR.d = 1.0f;
        propertySetR.e = 1.0f;
        propertySetR.f = Float.NaN;
        propertySetR.g = Float.NaN;
        propertySetR.h = -1;
        propertySetR.i = 0.0f;
        propertySetR.j = 0.0f;
        propertySetR.k = 0.0f;
        propertySetR.l = false;
        propertySetR.m = 0.0f;
        this.propertySet = propertySetR;
        TransformValues transformR = new TransformValues();
        transformR.a = 0;
        transformR.b = 0;
        transformR.c = 1.0f;
        transformR.d = Float.NaN;
        this.transform = transformR;
        // Motion a, c, g and i start at -1, d, e and f start at NaN, and h starts at null.
        MotionValues motionR = new MotionValues();
        motionR.a = -1;
        motionR.b = 0;
        motionR.c = -1;
        motionR.d = Float.NaN;
        motionR.e = Float.NaN;
        motionR.f = Float.NaN;
        motionR.g = -1;
        motionR.h = null;
        motionR.i = -1;
        this.motion = motionR;
    }

    public final void applyTo(ViewLayoutParams vlp) {
        // The mapping does not follow letter order: R goes to vlp.A, Q to vlp.B, N to vlp.x and P
        // to vlp.z. A change on either side must keep these pairings.
        LayoutValues source = this.layout;
        vlp.e = source.h;
        vlp.f = source.i;
        vlp.g = source.j;
        vlp.h = source.k;
        vlp.i = source.l;
        vlp.j = source.m;
        vlp.k = source.n;
        vlp.l = source.o;
        vlp.m = source.p;
        vlp.n = source.q;
        vlp.o = source.r;
        vlp.s = source.s;
        vlp.t = source.t;
        vlp.u = source.u;
        vlp.v = source.v;
        vlp.leftMargin = source.F;
        vlp.rightMargin = source.G;
        vlp.topMargin = source.H;
        vlp.bottomMargin = source.I;
        vlp.A = source.R;
        vlp.B = source.Q;
        vlp.x = source.N;
        vlp.z = source.P;
        vlp.E = source.w;
        vlp.F = source.x;
        vlp.p = source.z;
        vlp.q = source.A;
        vlp.r = source.B;
        vlp.G = source.y;
        vlp.T = source.C;
        vlp.U = source.D;
        // These pairs are crossed: T feeds vlp.I and U feeds vlp.H, while W feeds vlp.K and V
        // feeds vlp.J.
        vlp.I = source.T;
        vlp.H = source.U;
        vlp.K = source.W;
        vlp.J = source.V;
        vlp.W = source.l0;
        vlp.X = source.m0;
        vlp.L = source.X;
        vlp.M = source.Y;
        vlp.P = source.Z;
        vlp.Q = source.a0;
        vlp.N = source.b0;
        vlp.O = source.c0;
        vlp.R = source.d0;
        vlp.S = source.e0;
        vlp.V = source.E;
        // vlp.c, vlp.a and vlp.b take layout f, d and e, which start at -1.0f, -1 and -1.
        vlp.c = source.f;
        vlp.a = source.d;
        vlp.b = source.e;
        // Width and height come from layout b and c, which the constructor never assigns.
        vlp.width = source.b;
        vlp.height = source.c;
        String helper = source.k0;
        // A null k0 leaves vlp.Y as it was rather than clearing it.
        if (helper != null) {
            vlp.Y = helper;
        }
        vlp.Z = source.o0;
        // Start and end margins are set after the four plain margins, with K going to start and J
        // to end.
        vlp.setMarginStart(source.K);
        vlp.setMarginEnd(source.J);
        // vlp.a() runs last, after every field above is in place.
        vlp.a();
    }

    public final Object clone() {
        // The new instance already carries the constructor's starting values, and these remain for
        // any field left uncopied.
        ConstraintSet2 copy = new ConstraintSet2();
        LayoutValues copyTarget = copy.layout;
        LayoutValues currentLayout = this.layout;
        copyTarget.a = currentLayout.a;
        copyTarget.b = currentLayout.b;
        copyTarget.c = currentLayout.c;
        copyTarget.d = currentLayout.d;
        copyTarget.e = currentLayout.e;
        copyTarget.f = currentLayout.f;
        copyTarget.g = currentLayout.g;
        copyTarget.h = currentLayout.h;
        copyTarget.i = currentLayout.i;
        copyTarget.j = currentLayout.j;
        copyTarget.k = currentLayout.k;
        copyTarget.l = currentLayout.l;
        copyTarget.m = currentLayout.m;
        copyTarget.n = currentLayout.n;
        copyTarget.o = currentLayout.o;
        copyTarget.p = currentLayout.p;
        copyTarget.q = currentLayout.q;
        copyTarget.r = currentLayout.r;
        copyTarget.s = currentLayout.s;
        copyTarget.t = currentLayout.t;
        copyTarget.u = currentLayout.u;
        copyTarget.v = currentLayout.v;
        copyTarget.w = currentLayout.w;
        copyTarget.x = currentLayout.x;
        copyTarget.y = currentLayout.y;
        copyTarget.z = currentLayout.z;
        copyTarget.A = currentLayout.A;
        copyTarget.B = currentLayout.B;
        copyTarget.C = currentLayout.C;
        copyTarget.D = currentLayout.D;
        copyTarget.E = currentLayout.E;
        copyTarget.F = currentLayout.F;
        copyTarget.G = currentLayout.G;
        copyTarget.H = currentLayout.H;
        copyTarget.I = currentLayout.I;
        copyTarget.J = currentLayout.J;
        copyTarget.K = currentLayout.K;
        copyTarget.L = currentLayout.L;
        copyTarget.M = currentLayout.M;
        copyTarget.N = currentLayout.N;
        copyTarget.O = currentLayout.O;
        copyTarget.P = currentLayout.P;
        copyTarget.Q = currentLayout.Q;
        copyTarget.R = currentLayout.R;
        copyTarget.S = currentLayout.S;
        copyTarget.T = currentLayout.T;
        copyTarget.U = currentLayout.U;
        copyTarget.V = currentLayout.V;
        copyTarget.W = currentLayout.W;
        copyTarget.X = currentLayout.X;
        copyTarget.Y = currentLayout.Y;
        copyTarget.Z = currentLayout.Z;
        copyTarget.a0 = currentLayout.a0;
        copyTarget.b0 = currentLayout.b0;
        copyTarget.c0 = currentLayout.c0;
        copyTarget.d0 = currentLayout.d0;
        copyTarget.e0 = currentLayout.e0;
        copyTarget.f0 = currentLayout.f0;
        copyTarget.g0 = currentLayout.g0;
        copyTarget.h0 = currentLayout.h0;
        copyTarget.k0 = currentLayout.k0;
        int[] iArr = currentLayout.i0;
        // i0 is deep-copied only when j0 is null. When j0 is set, the copy gets a null i0 and
        // shares the same j0 object.
        if (iArr != null && currentLayout.j0 == null) {
            copyTarget.i0 = Arrays.copyOf(iArr, iArr.length);
        } else {
            copyTarget.i0 = null;
        }
        copyTarget.j0 = currentLayout.j0;
        copyTarget.l0 = currentLayout.l0;
        copyTarget.m0 = currentLayout.m0;
        copyTarget.n0 = currentLayout.n0;
        copyTarget.o0 = currentLayout.o0;
        // Only motion a, c, d and e are copied; b, f, g, h and i keep their starting values in the
        // copy.
        MotionValues moTarget = copy.motion;
        MotionValues moCurrent = this.motion;
        moTarget.a = moCurrent.a;
        moTarget.c = moCurrent.c;
        moTarget.e = moCurrent.e;
        moTarget.d = moCurrent.d;
        TransformValues transformCur = this.transform;
        int intValue = transformCur.a;
        TransformValues transformR = copy.transform;
        transformR.a = intValue;
        transformR.c = transformCur.c;
        transformR.d = transformCur.d;
        transformR.b = transformCur.b;
        // All thirteen property fields are copied, as were all four transform fields above.
        PropertyValues propertySet = copy.propertySet;
        PropertyValues propertySetCur = this.propertySet;
        propertySet.a = propertySetCur.a;
        propertySet.b = propertySetCur.b;
        propertySet.c = propertySetCur.c;
        propertySet.d = propertySetCur.d;
        propertySet.e = propertySetCur.e;
        propertySet.f = propertySetCur.f;
        propertySet.g = propertySetCur.g;
        propertySet.h = propertySetCur.h;
        propertySet.i = propertySetCur.i;
        propertySet.j = propertySetCur.j;
        propertySet.k = propertySetCur.k;
        propertySet.l = propertySetCur.l;
        propertySet.m = propertySetCur.m;
        // Apart from i0 as noted above, the copy's layout, property and transform groups now match
        // this instance.
        copy.id = this.id;
        return copy;
    }
}

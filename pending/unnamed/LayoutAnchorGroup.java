/*
 * Holds data for a group of layout widgets tied to one anchor widget along one axis. The
 * constructor fixes the anchor, dimension and orientation; the flags, count, index, weight, widget
 * list and edge anchors start false, zero or null for other code to fill.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutAnchorGroup {
    public LayoutWidget baselineAnchor;

    public boolean hasStart = false;

    public boolean hasEnd = false;

    public boolean hasTop = false;

    public boolean hasBottom = false;

    public final LayoutWidget anchor;

    public final boolean isVertical;

    public final int dimension;

    public int count = 0;

    public int index;

    public float weight = 0.0f;

    public LayoutWidget leftAnchor;

    public LayoutWidget topAnchor;

    public LayoutWidget rightAnchor;

    public LayoutWidget bottomAnchor;

    public ArrayList widgets;

    public LayoutWidget centerAnchor;

    public LayoutAnchorGroup(LayoutWidget anchor, int dimension, boolean isVertical) {
        this.anchor = anchor;
        this.dimension = dimension;
        this.isVertical = isVertical;
    }
}

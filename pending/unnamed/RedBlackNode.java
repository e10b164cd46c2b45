/*
 * Node of a left-leaning red-black tree whose insert and remove build replacement nodes through
 * create and copyWith instead of changing fields, returning a new subtree root. Color comes from
 * the concrete class: copyWith builds a RedTreeNode for code 1 and a BlackTreeNode for any other
 * code. ModuleSupplier.INSTANCE serves as the empty child. Insertion rebalances on the way back
 * up. Removal moves red links downward before each recursive step and calls balance afterwards.
 */
package unnamed;

import java.util.Comparator;

public abstract class RedBlackNode implements TreeNode {
    public final Object key;
    public final Object value;
    public TreeNode left;
    public final TreeNode right;

    public RedBlackNode(final Object key, final Object value, TreeNode left, final TreeNode right) {
        final ModuleSupplier f = ModuleSupplier.INSTANCE;
        this.key = key;
        this.value = value;
        // Null children become the shared empty node, so both child fields are non-null once
        // construction finishes.
        if (left == null) {
            left = f;
        }
        this.left = left;
        this.right = ((right == null) ? f : right);
    }

    public abstract int color();

    @Override
    public final TreeNode getLeft() {
        return this.left;
    }

    @Override
    public final TreeNode insert(final Object o, final Object o2, final Comparator comparator) {
        // Equal keys overwrite this node's key and value, so a key appears only once; balance then
        // runs at every level as the recursion returns.
        final int compare = comparator.compare(o, this.key);
        RedBlackNode red;
        if (compare < 0) {
            red = this.create(null, null, this.left.insert(o, o2, comparator), null);
        }
        else if (compare == 0) {
            red = this.create(o, o2, null, null);
        }
        else {
            red = this.create(null, null, null, this.right.insert(o, o2, comparator));
        }
        return red.balance();
    }

    public abstract RedBlackNode create(final Object key, final Object value, final TreeNode left, final TreeNode right);

    public final RedBlackNode flipColors() {
        // Code 1 builds a red node and any other code builds a black one, so this node and both
        // children each come back with the opposite color.
        return this.copyWith(this.isRed() ? 2 : 1, this.left.copy(this.left.isRed() ? 2 : 1, null, null), this.right.copy(this.right.isRed() ? 2 : 1, null, null));
    }

    public final RedBlackNode copyWith(final int n, TreeNode left, TreeNode right) {
        // A null child means keep the current one, which lets a caller change the color while
        // replacing at most one side.
        if (left == null) {
            left = this.left;
        }
        if (right == null) {
            right = this.right;
        }
        final Object key = this.key;
        final Object value = this.value;
        RedBlackNode red;
        if (n == 1) {
            red = new RedTreeNode(key, value, left, right);
        }
        else {
            red = new BlackTreeNode(key, value, left, right);
        }
        return red;
    }

    @Override
    public final TreeNode remove(final Object o, final Comparator comparator) {
        // Before descending left, a left child and left grandchild that are both black trigger
        // fixRightLeft, which moves a red link toward the left.
        if (comparator.compare(o, this.key) < 0) {
            RedBlackNode red = this;
            if (!this.left.isEmpty()) {
                red = this;
                if (!this.left.isRed()) {
                    red = this;
                    if (!((RedBlackNode)this.left).left.isRed()) {
                        red = this.fixRightLeft();
                    }
                }
            }
            return red.create(null, null, red.left.remove(o, comparator), null).balance();
        }
        RedBlackNode red;
        // A red left child is rotated up first, so the right side, where the match or the rest of
        // the search lies, can take a red link.
        if (this.left.isRed()) {
            red = this.rotateRight();
        }
        else {
            red = this;
        }
        RedBlackNode red2 = red;
        // When the right child and its left child are both black, colors are flipped; if that
        // leaves a red left-left grandchild, a right rotation and a second flip follow.
        if (!red.right.isEmpty()) {
            red2 = red;
            if (!red.right.isRed()) {
                red2 = red;
                if (!((RedBlackNode)red.right).left.isRed()) {
                    red = red.flipColors();
                    if (red.left.getLeft().isRed()) {
                        red2 = red.rotateRight().flipColors();
                    }
                    else {
                        red2 = red;
                    }
                }
            }
        }
        RedBlackNode removeMin = red2;
        // On a match with no right child, the node becomes the empty node; otherwise the minimum
        // of the right subtree supplies this node's new key and value and is removed from that
        // subtree.
        if (comparator.compare(o, red2.key) == 0) {
            if (red2.right.isEmpty()) {
                return ModuleSupplier.INSTANCE;
            }
            final TreeNode q = red2.right.getMin();
            removeMin = red2.create(q.getKey(), q.getValue(), null, ((RedBlackNode)red2.right).removeMin());
        }
        return removeMin.create(null, null, null, removeMin.right.remove(o, comparator)).balance();
    }

    /**
     * Three fixes run in this order: a lone red right child is rotated left, two reds in a row on
     * the left are rotated right, and two red children are split by flipping colors. Each step can
     * produce the case that the next one handles.
     */
    public final RedBlackNode balance() {
        RedBlackNode rotateRight;
        if (this.right.isRed() && !this.left.isRed()) {
            rotateRight = (RedBlackNode) this.right.copy(this.color(), this.copyWith(1, null, ((RedBlackNode)this.right).left), null);
        }
        else {
            rotateRight = this;
        }
        RedBlackNode red = rotateRight;
        if (rotateRight.left.isRed()) {
            red = rotateRight;
            if (((RedBlackNode)rotateRight.left).left.isRed()) {
                red = rotateRight.rotateRight();
            }
        }
        RedBlackNode flipColors;
        if (red.left.isRed() && red.right.isRed()) {
            flipColors = red.flipColors();
        }
        else {
            flipColors = red;
        }
        return flipColors;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public final RedBlackNode fixRightLeft() {
        // Flips first; when the right child then has a red left child, that child is rotated
        // right, this node is rotated left, and the colors are flipped back.
        RedBlackNode red = this.flipColors();
        if (red.right.getLeft().isRed()) {
            final RedBlackNode red2 = red.create(null, null, null, ((RedBlackNode)red.right).rotateRight());
            final RedBlackNode copyWith = red2.copyWith(1, null, ((RedBlackNode)red2.right).left);
            red = ((RedBlackNode)red2.right.copy(red2.color(), copyWith, null)).flipColors();
        }
        return red;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final TreeNode getRight() {
        return this.right;
    }

    @Override
    public final TreeNode getMin() {
        TreeNode red = this;
        if (!this.left.isEmpty()) {
            red = this.left.getMin();
        }
        return red;
    }

    @Override
    public final TreeNode getMax() {
        TreeNode red = this;
        if (!this.right.isEmpty()) {
            red = this.right.getMax();
        }
        return red;
    }

    public final TreeNode removeMin() {
        // A node with no left child is the minimum, so it is replaced by the empty node.
        if (this.left.isEmpty()) {
            return ModuleSupplier.INSTANCE;
        }
        RedBlackNode red;
        if (!this.left.isRed() && !this.left.getLeft().isRed()) {
            red = this.fixRightLeft();
        }
        else {
            red = this;
        }
        return red.create(null, null, ((RedBlackNode)red.left).removeMin(), null).balance();
    }

    public final RedBlackNode rotateRight() {
        // This node becomes the red right child of its left child and keeps that child's old right
        // subtree as its own left; the promoted node takes this node's color.
        final RedBlackNode red = this.copyWith(1, ((RedBlackNode)this.left).right, null);
        return (RedBlackNode) this.left.copy(this.color(), null, red);
    }

    @Override
    public final TreeNode copy(final int n, final RedBlackNode redBlackNode, final RedBlackNode redBlackNode2) {
        return this.copyWith(n, redBlackNode, redBlackNode2);
    }

    public void setLeft(final RedBlackNode left) {
        this.left = left;
    }
}

package unnamed;

import android.util.SparseArray;

/* Represents a node in a trie. */
public final class TrieNode {
    public final SparseArray<TrieNode> children;
    public EmojiMetadata value;

    public TrieNode(int size) {
        this.children = new SparseArray<>(size);
    }

    /* Inserts an item into the trie, keyed by its codepoints from start to stop. */
    public final void insert(EmojiMetadata item, int start, int stop) {
        TrieNode node;
        int codepoint = item.getCodepointAt(start);
        SparseArray<TrieNode> children = this.children;
        if (children == null) {
            node = null;
        } else {
            node = children.get(codepoint);
        }
        if (node == null) {
            node = new TrieNode(1);
            children.put(item.getCodepointAt(start), node);
        }
        // Only the node for the final codepoint holds the item. Inserting again on the same path
        // replaces the earlier value.
        if (stop > start) {
            node.insert(item, start + 1, stop);
        } else {
            node.value = item;
        }
    }
}

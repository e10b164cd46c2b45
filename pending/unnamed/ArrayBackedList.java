/*
 * Serializes a set of byte sequences into a trie of ints in a WriteBuffer, and exposes the
 * sequence array as a read-only, fixed-size random-access list. writeTrieNode takes a range
 * [source2, str) of entries that are treated as sharing every byte before position value. For that
 * range it writes either a branch node (count, prefix item, the distinct bytes at value, then one
 * slot per byte) or a run node (negated shared length, prefix item, the shared bytes, then one
 * slot). A slot holds the entry's int from items or the negated position of a child node. Children
 * are written recursively into a fresh WriteBuffer and appended after the parent, and positions
 * are taken as indexBase plus the buffer's b divided by 4.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public final class ArrayBackedList extends AbstractList implements RandomAccess {
    public static final int BASE_INDEX = 0;
    public final ByteSequence[] buffers;
    public final int[] indexes;

    public ArrayBackedList(ByteSequence[] arr, int[] indexes) {
        this.buffers = arr;
        this.indexes = indexes;
    }

    @Override
    public final int size() {
        return buffers.length;
    }

    @Override
    public final Object get(int index) {
        return buffers[index];
    }

    // Writes the trie node for the entries [source2, str) of trim, starting at byte position value.
    public static void writeTrieNode(long indexBase, WriteBuffer source, int value, ArrayList<ByteSequence> trim, int source2, int str, ArrayList<Integer> items) {
        // The range must be non-empty and every entry at least value bytes long (j() >= value);
        // either failure raises AssertionError.
        if (source2 >= str) {
            throw new AssertionError();
        }
    
        for (int i = source2; i < str; i++) {
            if (trim.get(i).j() < value) {
                throw new AssertionError();
            }
        }
    
        ByteSequence first = trim.get(source2);
        ByteSequence last = trim.get(str - 1);
    
        // An entry that ends exactly at value becomes the node's prefix item and is dropped from
        // the range; otherwise -1 fills that slot. Only the first entry is tested for this.
        int prefix = -1;
        if (value == first.j()) {
            prefix = items.get(source2);
            source2++;
            first = trim.get(source2);
        }

        int selectedLimit;
    
        // When the first and last entries differ at value, a branch node is written; selectedLimit
        // counts runs of equal bytes, so bytes a, a, b, c give 3.
        if (first.e(value) != last.e(value)) {
            selectedLimit = 1;
            for (int i = source2 + 1; i < str; i++) {
                if (trim.get(i - 1).e(value) != trim.get(i).e(value)) {
                    selectedLimit++;
                }
            }
    
            // listBase is where this node's children begin: a 2-int header, then selectedLimit
            // bytes and selectedLimit slots. With indexBase 0, an empty source and 3 branches it
            // is 8.
            long listBase = indexBase + (int) (source.b / 4L);
            listBase = listBase + 2 + selectedLimit * 2;
            source.k0(selectedLimit);
            source.k0(prefix);
    
            for (int j = source2; j < str; j++) {
                byte signedByte = trim.get(j).e(value);
                if (j == source2 || signedByte != trim.get(j - 1).e(value)) {
                    source.k0(signedByte & 0xFF);
                }
            }
    
            WriteBuffer indexBuf = new WriteBuffer();
            int next;
    
            // Each pass takes one run of entries sharing the byte at value; the inner loop leaves
            // end at the first differing entry, or at str.
            for (int start = source2; start < str; start = next) {
                byte selectedSignedByte = trim.get(start).e(value);
                int end = start + 1;
    
                for (int t = end; t < str; t++) {
                    if (selectedSignedByte != trim.get(t).e(value)) {
                        end = t;
                        break;
                    }
                    end = str;
                }
    
                next = end;
    
                // A run of one entry that ends right after this byte is stored inline as its item;
                // any other run gets a child node.
                if (start + 1 == end && value + 1 == trim.get(start).j()) {
                    source.k0(items.get(start));
                } else {
                    long entryB = (int) (indexBuf.b / 4L);
                    entryB = entryB + listBase;
                    source.k0((int) (entryB * -1L));
                    writeTrieNode(listBase, indexBuf, value + 1, trim, start, end, items);
                }
            }
    
            // Children are appended only after all slots are written, which is what the listBase
            // offsets above assume.
            source.M(indexBuf, indexBuf.b);
        } else {
            // Same byte at value: count how many bytes from value the first and last entries
            // share, bounded by the shorter one; abc and abd share 2.
            int commonPrefixCount = Math.min(first.j(), last.j());
            int sharedPrefix = 0;
    
            for (int k = value; k < commonPrefixCount && first.e(k) == last.e(k); k++) {
                sharedPrefix++;
            }
    
            long nodeOrigin = indexBase + (int) (source.b / 4L) + 2 + sharedPrefix + 1;
            source.k0(-sharedPrefix);
            source.k0(prefix);
    
            for (int p = value; p < value + sharedPrefix; p++) {
                source.k0(first.e(p) & 0xFF);
            }
    
            // With one entry left, it must end right after the shared bytes, and its item closes
            // the node.
            if (source2 + 1 == str) {
                if (value + sharedPrefix != trim.get(source2).j()) {
                    throw new AssertionError();
                }
                source.k0(items.get(source2));
                return;
            }
    
            WriteBuffer buffer = new WriteBuffer();
            long branchValue = nodeOrigin + (int) (buffer.b / 4L);
            source.k0((int) (branchValue * -1L));
            writeTrieNode(nodeOrigin, buffer, value + sharedPrefix, trim, source2, str, items);
            source.M(buffer, buffer.b);
        }
    }
}

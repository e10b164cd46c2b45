/*
 * Lets Java code use Kotlin-style list and iterable operations. Several methods check first
 * whether the input is a List or a Collection, so they can use size, indexing or contains directly
 * instead of walking an iterator. The methods that build lists (sortedWith, toMutableList,
 * flatten, take, windowed) fill a new ArrayList and leave the input as it was, whereas listOf
 * wraps the array it is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Collection helpers with the meaning of Kotlin's kotlin.collections functions (first, getOrNull,
 * sortedWith, windowed, joinToString, ...), callable from Java.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        // A non-empty array is wrapped, not copied, so later writes to the array show in the list
        // and the list cannot grow; an empty array gives the shared immutable empty list.
        return elements.length > 0 ? Arrays.asList(elements) : Collections.<T>emptyList();
    }

    public static <T> T first(Iterable<T> items) {
        // Lists are read by index, while other iterables need only one step of their iterator;
        // either way an empty input throws NoSuchElementException, whose message says which kind
        // it was.
        if (items instanceof List) {
            List<T> list = (List<T>) items;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(0);
        }
        Iterator<T> iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static <T> T firstOrNull(Iterable<T> items) {
        Iterator<T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T lastOrNull(Iterable<T> items) {
        // A non-list is walked to its end, keeping the last element seen; null comes back both for
        // an empty input and when the last element is itself null.
        if (items instanceof List) {
            List<T> list = (List<T>) items;
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
        T last = null;
        for (T item : items) {
            last = item;
        }
        return last;
    }

    /** The element at index, or null when the index is outside the list. */
    public static <T> T getOrNull(int index, List<T> list) {
        // Negative and too-large indexes both give null; e.g. index 3 of a three-element list.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static boolean contains(Iterable<?> items, Object element) {
        // Collections use their own contains; plain iterables are scanned with Checks.areEqual,
        // stopping at the first match.
        if (items instanceof Collection) {
            return ((Collection<?>) items).contains(element);
        }
        for (Object item : items) {
            if (Checks.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    /** A new list of the items, sorted stably by the comparator. */
    public static <T> List<T> sortedWith(Comparator<? super T> comparator, Iterable<T> items) {
        // Sorting a copy leaves the caller's collection in its original order.
        ArrayList<T> sorted = toMutableList(items);
        Collections.sort(sorted, comparator);
        return sorted;
    }

    public static <T> ArrayList<T> toMutableList(Iterable<T> items) {
        if (items instanceof Collection) {
            // Collections are copied in one step through the ArrayList constructor; other
            // iterables are added one at a time.
            return new ArrayList<>((Collection<T>) items);
        }
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> toList(Iterable<T> items) {
        // The result is the same new ArrayList, typed as a List.
        return toMutableList(items);
    }

    public static <T> Set<T> toSet(Iterable<T> items) {
        // LinkedHashSet drops duplicates and keeps the order in which each element was first met.
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    /** All elements of the inner iterables, in order. */
    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> items) {
        ArrayList<T> list = new ArrayList<>();
        for (Iterable<? extends T> inner : items) {
            for (T item : inner) {
                list.add(item);
            }
        }
        return list;
    }

    /** The first count elements. */
    public static <T> List<T> take(Iterable<T> items, int count) {
        // Only a negative count is rejected; zero is allowed.
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            // The size check comes before add, so the loop stops once count elements are taken;
            // e.g. [a, b, c] with count 2 gives [a, b], count 5 gives all three and count 0 gives
            // an empty list.
            if (list.size() == count) {
                break;
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Windows of size elements, each starting step elements after the previous one; the last
     * windows may be shorter, so that every element is in a window.
     */
    public static <T> ArrayList<List<T>> windowed(Iterable<T> items, int size, int step) {
        if (size <= 0 || step <= 0) {
            throw new IllegalArgumentException("size " + size + " and step " + step + " must be greater than zero.");
        }
        ArrayList<T> list = toMutableList(items);
        ArrayList<List<T>> windows = new ArrayList<>();
        // Windows start at 0, step, 2*step and so on while the start is inside the list, and each
        // subList is copied so that no window is backed by the shared list; e.g. five elements
        // with size 3 and step 2 give [0,1,2], [2,3,4] and [4].
        for (int start = 0; start < list.size(); start += step) {
            windows.add(new ArrayList<>(list.subList(start, Math.min(start + size, list.size()))));
        }
        return windows;
    }

    /** prefix, the transformed items joined by separator, postfix. */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform) {
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            // The counter puts the separator before every element except the first, so an empty
            // input yields just prefix followed by postfix.
            if (++count > 1) {
                builder.append(separator);
            }
            // Without a transform, StringBuilder.append(Object) goes through String.valueOf, so a
            // null item appears as the text null.
            if (transform != null) {
                builder.append(transform.invoke(item));
            } else {
                builder.append(item);
            }
        }
        return builder.append(postfix).toString();
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}

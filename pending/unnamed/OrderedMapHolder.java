/*
 * Holds an insertion-ordered map of entries in a public field.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapHolder extends HolderBase {
  public final LinkedHashMap entries = new LinkedHashMap();
}

/*
 * Presents the groups of a match result as a read-only list. The list is sized as the group count
 * plus one, so index 0 is the whole match.
 */
package unnamed;

public final class RegexGroupList extends AbstractGroupList {
  public final MatchResultWrapper matchResult;

  public RegexGroupList(MatchResultWrapper matchResult) {
    super(0);
    this.matchResult = matchResult;
  }

  @Override
  public final boolean contains(Object obj) {
    // Non-string arguments return early, so the inherited search only ever sees strings. indexOf
    // and lastIndexOf below follow the same rule and return -1 instead.
    if (!(obj instanceof String)) {
      return false;
    }
    return super.contains((String) obj);
  }

  @Override
  public final int getSize() {
    // Example: a pattern with two capturing groups gives a size of 3.
    return this.matchResult.result.groupCount() + 1;
  }

  @Override
  public final Object get(int index) {
    String group = this.matchResult.result.group(index);
    // A null group is reported as an empty string, so the list never holds null.
    if (group == null) {
      return "";
    }
    return group;
  }

  @Override
  public final int indexOf(Object obj) {
    if (!(obj instanceof String)) {
      return -1;
    }
    return super.indexOf((String) obj);
  }

  @Override
  public final int lastIndexOf(Object obj) {
    if (!(obj instanceof String)) {
      return -1;
    }
    return super.lastIndexOf((String) obj);
  }
}

package unnamed;

/**
 * Links an item to one of its prerequisites by their ids.
 */
public final class Prerequisite {

    /**
     * The id of the item.
     */
    public final String itemId;
    /**
     * The id of the prereq.
     */
    public final String prerequisiteId;

    public Prerequisite(String itemId, String prerequisiteId) {
        Checks.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.itemId = itemId;
        this.prerequisiteId = prerequisiteId;
    }
}

package unnamed;

/**
 * Writes the purchased flag of the manga rows sold under one store product id, after the server
 * verified an order for it. Run through DbUtil with a SqlDatabase; returns null.
 */
public final class ProductUpdate implements DatabaseTask {
    public final String productId;
    public final boolean purchased;

    public ProductUpdate(String productId, boolean purchased) {
        this.productId = productId;
        this.purchased = purchased;
    }

    @Override
    public Object invoke(Object database) {
        SqlCursor statement = ((SqlDatabase) database).prepare("UPDATE manga SET purchased = ? WHERE android_product_id = ?");
        try {
            // SQLite has no boolean type, so the flag is stored as 1 or 0.
            statement.bindLong(1, this.purchased ? 1L : 0L);
            statement.bindString(2, this.productId);
            statement.moveToNext();
            return null;
        } finally {
            // Closes the statement even when binding or the update throws.
            statement.close();
        }
    }
}

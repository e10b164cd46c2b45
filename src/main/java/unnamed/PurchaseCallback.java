package unnamed;

/** What a purchase button does with its product (ClickActionListener kind 12). */
public interface PurchaseCallback extends DatabaseTask {
}

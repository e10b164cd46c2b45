/*
 * Holds one public static array of thirteen attribute ids in a fixed order.
 */
package unnamed;

public abstract class StyleableAttributes2 {
  public static final int[] attributeIds = {
      16843071, 16843072, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750,
      2130968751, 2130968955, 2130968956, 2130968958, 2130968959, 2130968961
  };
}

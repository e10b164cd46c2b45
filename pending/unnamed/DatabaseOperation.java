/*
 * Combines the typed-function and database-task interfaces into one type without adding members.
 */
package unnamed;

public interface DatabaseOperation extends TypedFunction, DatabaseTask {}

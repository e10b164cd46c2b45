package unnamed;

/** A one-argument function object; as a DatabaseTask it also runs on a database connection. */
public interface SingleArgFunction extends DatabaseTask {
}

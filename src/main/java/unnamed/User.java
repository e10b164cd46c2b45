package unnamed;

/**
 * The user of the session: the server's user id and the login name. An empty id means nobody is
 * logged in.
 */
public final class User {
    public final String id;
    public String login;

    public User() {
        this("", "");
    }

    public User(String id, String login) {
        // A null id is stored as empty, so it reads as nobody logged in.
        this.id = id == null ? "" : id;
        this.login = login == null ? "" : login;
    }

    @Override
    public String toString() {
        return "User(id=" + this.id + ", login=" + this.login + ")";
    }
}

package unnamed;

import java.util.logging.Logger;

/** Whether only FIPS-validated crypto may be used (off unless the system property "fips.only" is true). */
public final class FipsSupport {
    public static final Logger LOGGER = Logger.getLogger(FipsSupport.class.getName());

    private FipsSupport() {
    }

    public static boolean isFipsOnly() {
        // Read on each call; only "true", in any letter case, turns it on.
        return Boolean.parseBoolean(System.getProperty("fips.only", "false"));
    }
}

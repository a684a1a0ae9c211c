package app.api;

/**
 * Points the app at a test's own server (the fleet.base.url property) and back at the address the
 * test JVM was started with.
 */
public final class TestBaseUrl {
    private static final String FOUND = System.getProperty("fleet.base.url");

    private TestBaseUrl() {
    }

    public static void use(String url) {
        System.setProperty("fleet.base.url", url);
    }

    public static void restore() {
        if (FOUND == null) {
            System.clearProperty("fleet.base.url");
        } else {
            System.setProperty("fleet.base.url", FOUND);
        }
    }
}

package text;

/**
 * String joins for preference keys.
 */
public final class TextFormatter {

    /**
     * The prefix followed by the id, e.g. keyFor(12, "DOWNLOAD_TITLE_") gives "DOWNLOAD_TITLE_12".
     */
    public static String keyFor(int id, String prefix) {
        return prefix + id;
    }
}

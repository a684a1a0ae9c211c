package app.ui.helpers;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import welratec.trakzee.extra.RenameLabelHolder;

/**
 * Puts the user's renamed labels into a message before it is shown: every whole-word occurrence
 * of a renamed label (RenameLabelHolder.labels, label to the user's text) is replaced, ignoring
 * case. A null message gives "".
 */
public final class MessageFormatter {
    public static final MessageFormatter INSTANCE = new MessageFormatter();
    public static final MessageFormatter Companion = INSTANCE;

    private MessageFormatter() {
    }

    public static String format(String message) {
        if (message == null) {
            return "";
        }
        String result = message;
        for (Map.Entry<String, String> entry : RenameLabelHolder.getLabels().entrySet()) {
            String label = entry.getKey();
            String renamed = entry.getValue();
            if (label == null || label.isEmpty() || renamed == null || renamed.isEmpty()) {
                continue;
            }
            Pattern pattern = Pattern.compile("\\b" + Pattern.quote(label) + "\\b", Pattern.CASE_INSENSITIVE);
            result = pattern.matcher(result).replaceAll(Matcher.quoteReplacement(renamed));
        }
        return result;
    }

    /** Same as {@link #format(String)}. */
    public static String translate(String message) {
        return format(message);
    }
}

/*
 * Builds resource-bundle keys from a caller's key and an optional status, and looks them up in the
 * English "messages" bundle. Every lookup goes through resolve, which lower-cases the key and,
 * when the bundle has no entry, returns that lower-cased key itself. Callers therefore detect a
 * miss by comparing the result with the key they built.
 */
package com.lanvirio.audit.utility;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;

public class MessageResolver {

    private static final String EVENT_PREFIX = "event.";
    private static final String EVENT_TITLE_SUFFIX = ".title";
    private static final String EVENT_DESC_SUFFIX = ".description";
    private static final String EVENT_DESC_SUFFIX_ALT = ".desc";
    private static final String DISPLAY_PREFIX = "display.";
    private static final String GENERIC_PREFIX = "msg.";
    private static final ResourceBundle resourceBundle;

    static {
        // Loaded once at class initialisation; if the bundle cannot be found, getBundle throws and
        // the class fails to initialise.
        resourceBundle = ResourceBundle.getBundle("messages", Locale.ENGLISH);
    }

    private static String resolve(String key) {
        key = StringUtils.lowerCase(key);
        try {
            return resourceBundle.getString(key);
        } catch (Exception e) {
            return key;
        }
    }

    private static String resolve(String key, Object... args) {
        String message = resolve(key);
        return String.format(message, args);
    }

    public static String resolveEventTitle(String key) {
        return resolve(EVENT_PREFIX + key + EVENT_TITLE_SUFFIX);
    }

    public static String resolveEventDescription(String key) {
        String messageKey = EVENT_PREFIX + key + EVENT_DESC_SUFFIX;
        String message = resolve(messageKey);
        // A miss echoes the lower-cased key, hence the case-insensitive compare: key "Login"
        // yields "event.login.description", so the ".desc" form is tried next.
        if (StringUtils.isBlank(message) || StringUtils.equalsIgnoreCase(message, messageKey)) {
            message = resolve(EVENT_PREFIX + key + EVENT_DESC_SUFFIX_ALT);
        }
        return message;
    }

    public static String resolveDisplayMessage(String key, String status) {
        String messageKey = DISPLAY_PREFIX.concat(GENERIC_PREFIX).concat(key).concat(".").concat(status);
        String message = resolve(messageKey);
        // Null means no display text exists, unlike the event methods, which hand back the key on
        // a miss.
        if (StringUtils.equalsIgnoreCase(message, messageKey)) {
            return null;
        }
        return message;
    }

    public static String resolveMessage(String key, String status, Object... args) {
        String messageKey = GENERIC_PREFIX.concat(key).concat(".").concat(status);
        // String.format runs only when arguments are given, so a message containing a literal % is
        // not formatted when there is nothing to insert.
        String message = args != null && args.length > 0 ? resolve(messageKey, args) : resolve(messageKey);
        if (StringUtils.equalsIgnoreCase(message, messageKey)) {
            return null;
        }
        return message;
    }

}

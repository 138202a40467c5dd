/*
 * Checked exception for a failed conversion, built with no detail, with a message, or wrapping an
 * UnsupportedEncodingException.
 */
package app.util;

import java.io.UnsupportedEncodingException;

public final class ConversionException extends Exception {
    public ConversionException() {
    }

    public ConversionException(String message) {
        super(message);
    }

    public ConversionException(UnsupportedEncodingException uee) {
        super(uee);
    }
}

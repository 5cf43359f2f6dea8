/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package cn.valmevik.sayingwrod.http.exception;

/**
 * A picked file that cannot be used; the message is shown to the user.
 */
public class ConvertFailedException extends Exception {

    public ConvertFailedException(String message) {
        super(message);
    }
}

/*
 * Checked exception that carries the server's status code as text beside its message; the int
 * constructor turns the code into text with String.valueOf.
 */
package cn.valmevik.sayingwrod.http.exception;

/**
 * A reply whose status is not "1"; the message is the server's msg.
 */
public class ApiCodeException extends Exception {

    private final String code;

    public ApiCodeException(int code, String msg) {
        this(String.valueOf(code), msg);
    }

    public ApiCodeException(String code, String msg) {
        super(msg);
        this.code = code;
    }
}

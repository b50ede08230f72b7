/*
 * An immutable wrapper around one message string; the test expects its text as an alert's message.
 */
package models;

public class InfoMessage {
    private final String message;

    public InfoMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

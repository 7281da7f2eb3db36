package common.app.im.exception;

/**
 * Thrown when current data is empty
 */
public class EmptyDataException extends Exception {
}

package common.app.im.exception;

/**
 * Thrown when there is a problem with the network connection
 */
public class NetworkConnectionException extends Exception {}

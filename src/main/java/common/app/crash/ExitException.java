/*
 * Unchecked exception that carries only a detail message, so methods need not declare it.
 */
package common.app.crash;

public class ExitException extends RuntimeException {

	public ExitException(String detailMessage) {
		super(detailMessage);
	}
}

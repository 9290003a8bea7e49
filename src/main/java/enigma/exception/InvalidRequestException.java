/*
 * EnigmaException subtype that can be built with or without a message.
 */
package enigma.exception;

public class InvalidRequestException extends EnigmaException {

	public InvalidRequestException() {

	}

	public InvalidRequestException(String message) {
		super(message);
	}
}

/*
 * EnigmaException subtype; its message constructor passes the text to the superclass.
 */
package enigma.exception;

public class InvalidTimestampException extends EnigmaException {

	public InvalidTimestampException(){}

	public InvalidTimestampException(String message){
		super(message);
	}
}

/*
 * EnigmaException subtype that adds no state beyond the optional message.
 */
package enigma.exception;

public class InvalidSignException extends EnigmaException {

	public InvalidSignException(){

	}

	public InvalidSignException(String message){
		super(message);
	}
}

/*
 * Checked base exception that the request, sign and timestamp exceptions extend.
 */
package enigma.exception;

public class EnigmaException extends Exception {

	public EnigmaException(){}

	public EnigmaException(String message){
		super(message);
	}

}

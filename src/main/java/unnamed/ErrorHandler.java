/*
 * Callback pair: one method takes a RegistrationEvent and the other an Exception, each returning a
 * boolean.
 */
package unnamed;

public interface ErrorHandler {

	public boolean handleResult(RegistrationEvent interest);

	public boolean handleException(Exception interest);
}//end_interface

/*
 * Declares the public class Messages, which has no fields or methods.
 */
package app.renvarix.com.communication;

public class Messages {
}

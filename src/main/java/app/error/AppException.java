/*
 * Abstract checked base exception that the API, server, unknown and validation errors extend.
 */
package app.error;

public abstract class AppException extends Exception {
}

/*
 * Names the two password inputs: the password and its confirmation.
 */
package app.auth.tasks;

public enum PasswordFieldType {
    PASSWORD, PASSWORD_CONFIRM;
}

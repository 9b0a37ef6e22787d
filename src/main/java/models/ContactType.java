package models;

/**
 * What a new account signs in with: its mobile number or its e-mail address.
 */
public enum ContactType {
    MOBILE_NUMBER,
    EMAIL
}

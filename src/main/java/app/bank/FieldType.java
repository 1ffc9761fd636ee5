/*
 * Names the four card input fields in declaration order, Number through Postal.
 */
package app.bank;

public enum FieldType {
    Number,
    Expiry,
    Cvc,
    Postal;

    FieldType() {
    }
}

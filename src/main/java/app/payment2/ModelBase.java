/*
 * Empty abstract base class with no fields or methods of its own.
 */
package app.payment2;

public abstract class ModelBase {
}

package vehicle;

/**
 * What powers a vehicle; a type this app version doesn't know reads as ELECTRIC.
 */
public enum PowerType {
    ELECTRIC
}

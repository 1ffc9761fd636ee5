package vehicle;

/**
 * The kind of a vehicle; a kind this app version doesn't know reads as SIMPLE.
 */
public enum VehicleKind {
    SIMPLE
}

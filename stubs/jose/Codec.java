// Stand-in for the 3-D Secure SDK's message encryption method (not served here): only the member the app's files use.
package jose;

public final class Codec {
    /** The encryption method that 3-D Secure messages use by default. */
    public static final Codec DEFAULT = new Codec("A128CBC-HS256");

    public final String name;

    public Codec(String name) {
        this.name = name;
    }
}

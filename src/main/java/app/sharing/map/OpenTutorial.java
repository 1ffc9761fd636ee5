/*
 * Stateless marker whose instances are all equal, share one fixed hash and print the same fixed
 * text.
 */
package app.sharing.map;

public final class OpenTutorial {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OpenTutorial;
    }

    public final int hashCode() {
        return -1522762564;
    }

    public final String toString() {
        return "OpenTutorial(controlFlow=SHARING)";
    }
}

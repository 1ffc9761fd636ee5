/*
 * Supplies a string on demand through getText.
 */
package app.intercom.compose;

public interface TextSource {
    String getText();
}

// Stand-in for the chat SDK's settings marker (SDK not served): one group of settings handed to the messaging screen.
package configurations;

public interface SessionConfig extends java.io.Serializable {
}

// Stand-in for a class of the support-chat SDK (not served): a plain source object whose identity keys chat entries.
package ui.chat;

public class ChatSource {
}

// Stand-in for a later payment SDK's native Link settings (stripe-android 20.47.3, tried, has none): no members are read.
package link;

public final class LinkSettings {
}

// Stand-in for the 3-D Secure SDK's transaction flow state base (SDK not served here): StartChallenge, StartFallback or Complete.
package app.flow

abstract class FlowState

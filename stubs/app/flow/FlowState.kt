// Base of the app's copies of the payment SDK's 3-D Secure next steps (StartChallenge, StartFallback,
// Complete in app.flow). The served payments-core 20.47.3 holds these as NextStep, sealed to its own
// subclasses, so the app's copies cannot extend it: this base stays for them.
package app.flow

abstract class FlowState

package app.analytics

/**
 * The payment SDK's analytics notifier as the app's DI names it; DispatchFunction's constructor takes it and keeps
 * nothing of it (its other users, app/wiring/ProviderFactory and app/actions/ActionLambda, stay out).
 */
class Notifier

// Stand-in for a later payment SDK's form view-action base that the app's SetAsDefaultCheckboxChanged extends:
// stripe-android 20.47.3 (tried) has no set-as-default action nor its base. It has no members of its own.
package app.payment2;

public abstract class FormAction {
}

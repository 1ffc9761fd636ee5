/*
 * Click handler that sends a Continue built from the items, form and profile to onSave when
 * saveEnabled is true, and calls fallback otherwise. All fields are set once in the constructor
 * and read again on each invoke.
 */
package app.registration;

import fleet.JoinFleetState;

import forms.FormData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tormevan.rider.data.app.RiderSettings;

public final class SettingsSaveAction implements Function0 {
  public final boolean saveEnabled;
  public final Function1 onSave;
  public final FormData form;
  public final JoinFleetState profile;
  public final List items;
  public final RiderSettings settings;
  public final boolean notifyEnabled;
  public final Function0 fallback;

  public Object invoke() {
    if (saveEnabled) {
      // The fourth Continue argument is notifyEnabled only while
      // settings.marketingEmailsCheckboxEnabled is true, and null otherwise; with the checkbox
      // disabled, a notifyEnabled of true still yields null.
      onSave.invoke(
          new Continue(
              items,
              form.phoneNumber,
              profile.countryCallingCode,
              settings.marketingEmailsCheckboxEnabled ? Boolean.valueOf(notifyEnabled) : null));
    } else fallback.invoke();
    return Unit.INSTANCE;
  }

  public SettingsSaveAction(
      boolean saveEnabled,
      Function1 onSave,
      FormData form,
      JoinFleetState profile,
      List items,
      RiderSettings settings,
      boolean notifyEnabled,
      Function0 fallback) {
    this.saveEnabled = saveEnabled;
    this.onSave = onSave;
    this.form = form;
    this.profile = profile;
    this.items = items;
    this.settings = settings;
    this.notifyEnabled = notifyEnabled;
    this.fallback = fallback;
  }
}

/*
 * Function that calls RideRowComposable.render again with the seventeen arguments captured at
 * construction, taking only the Composer from its own call. Each field holds one render argument
 * unchanged, and $changed holds an int of flags. invoke ORs 1 into $changed, passes the result
 * through c_2.K, and hands that to render as its final argument; the second invoke argument is
 * ignored.
 */
package app.registration;

import E0.c_2;

import androidx.compose.runtime.Composer;

import fleet.JoinFleetState;

import forms.FormData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import location.LocationResult;

import tormevan.rider.data.app.RiderSettings;

import routes.RideRowComposable;

public final class SettingsRowComposable implements Function2 {
  public final JoinFleetState profile;
  public final Function1 onLongPress;
  public final Function0 onBack;
  public final Function0 onCancel;
  public final List items;
  public final boolean enabled;
  public final Function1 onChange;
  public final Function1 onToggle;
  public final boolean checked;
  public final Function1 onSelect;
  public final boolean visible;
  public final boolean loading;
  public final RiderSettings settings;
  public final LocationResult theme;
  public final Function1 onNavigate;
  public final FormData state;
  public final Function0 onRetry;
  public final int $changed;

  public SettingsRowComposable(
      JoinFleetState profile,
      Function1 onLongPress,
      Function0 onBack,
      Function0 onCancel,
      List items,
      boolean enabled,
      Function1 onChange,
      Function1 onToggle,
      boolean checked,
      Function1 onSelect,
      boolean visible,
      boolean loading,
      RiderSettings settings,
      LocationResult theme,
      Function1 onNavigate,
      FormData state,
      Function0 onRetry,
      int $changed) {
    this.profile = profile;
    this.onLongPress = onLongPress;
    this.onBack = onBack;
    this.onCancel = onCancel;
    this.items = items;
    this.enabled = enabled;
    this.onChange = onChange;
    this.onToggle = onToggle;
    this.checked = checked;
    this.onSelect = onSelect;
    this.visible = visible;
    this.loading = loading;
    this.settings = settings;
    this.theme = theme;
    this.onNavigate = onNavigate;
    this.state = state;
    this.onRetry = onRetry;
    this.$changed = $changed;
  }

  public Object invoke(Object composer, Object changedArgument) {
    // OR with 1 sets the lowest bit whatever $changed holds: 0 becomes 1, 6 becomes 7, and an odd
    // value such as 7 stays 7.
    int changed = c_2.K($changed | 1);
    // Argument order must match render's parameter order exactly; several neighbouring parameters
    // share a type (Function1, Function0, boolean), so a swapped pair would still compile.
    RideRowComposable.render(
        profile,
        onLongPress,
        onBack,
        onCancel,
        items,
        enabled,
        onChange,
        onToggle,
        checked,
        onSelect,
        visible,
        loading,
        settings,
        theme,
        onNavigate,
        state,
        onRetry,
        (Composer) composer,
        changed);
    return Unit.INSTANCE;
  }
}

/*
 * Coroutine body that decides whether the device is offline and writes the answer into the session
 * state's offline flag. It reads the connectivity settings and asks the system
 * ConnectivityManager, either through the older active-network info or through the active
 * network's capabilities. When the check is disabled, the service is unavailable, or the check
 * throws, it treats the device as online.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import settings.Settings;

import config.ConnectivityConfig;

import suspend.SuspendLambda;

import coroutines.Continuation;

import functions.EffectBlock;

import core.NetworkEvent;
import core.NetworkState;

import logging.Logger;

import app.home.ResultUtils;
import util.ThrowableUtils;

import lang.Unit;

public final class NetworkStateCheck extends SuspendLambda implements EffectBlock {
  public final NetworkEvent $session;
  public final Settings $settings;

  public NetworkStateCheck(NetworkEvent networkEvent, Settings settings, Continuation continuation) {
    // The 2 is the number of arguments that invoke takes.
    super(2, continuation);
    this.$session = networkEvent;
    this.$settings = settings;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new NetworkStateCheck(this.$session, this.$settings, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    // Each call builds a fresh instance bound to the given continuation and runs it, so captured
    // session and settings are shared but no run state is reused.
    return ((NetworkStateCheck) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if this step is resumed with a failure result instead of a value.
    ResultUtils.throwOnFailure(obj);
    NetworkState state = this.$session.state;
    ConnectivityConfig config = (ConnectivityConfig) this.$settings.config;
    if (config == null) {
      config = null;
    }
    Logger logger = (Logger) config.logger;
    boolean z;
    // With the check disabled the device is always reported online.
    if (config.enabled) {
      try {
        Object systemService = ((Context) config.context).getSystemService("connectivity");
        if (systemService instanceof ConnectivityManager) {
          z = false;
          // Only a connected or connecting active network counts as online on this path; a missing
          // one counts as offline.
          if (!config.useActiveNetwork) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
            z = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
          } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            // No active network leaves z false, so the state becomes offline.
            if (activeNetwork != null) {
              NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
              // Transports 1 and 0 are Wi-Fi and cellular, so an active network that only has some
              // other transport, such as Ethernet, reports offline.
              z = networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0));
            }
          }
        } else {
          logger.warn("Service is not an instance of ConnectivityManager. Offline mode is not supported");
          z = true;
        }
      } catch (Throwable th) {
        logger.error("Error checking network connectivity: " + th.getMessage());
        logger.error(ThrowableUtils.stackTraceOf(th));
        // Failures count as online, so an error never forces offline mode.
        z = true;
      }
    } else {
      z = true;
    }
    // Example: a Wi-Fi network found gives z true and offline false.
    state.offline = !z;
    return Unit.INSTANCE;
  }
}

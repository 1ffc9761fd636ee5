/*
 * Handler of the observe type: on setup it opens a connection to the URL in the event's state,
 * keeps it in a public field, and sends one connection event built from the payload's key and
 * value, while handle ignores its argument and returns null.
 */
package network;

import results.HandlerResult;

import data.DataSourceHolder;

import connector.ConnectionEvent;
import connector.NetworkConnection;

import handler.EventHandler;
import handler.HandlerType;

import util.HomeConnections;

import core.NetworkEvent;

public final class NetworkObserver implements EventHandler {

  public NetworkConnection connection;

  // EventHandler
  @Override
  public final HandlerResult handle(HandlerResult result) {
    return null;
  }

  // EventHandler
  @Override
  public final void setup(NetworkEvent event) {
    connection = HomeConnections.open(event.state.url);
    DataSourceHolder payload = event.payload;
    // Both payload fields are cast to String, so a payload holding other types fails here after
    // the connection is already open.
    connection.events.send(new ConnectionEvent(
        (String) payload.key,
        (String) payload.value,
        4
    ));
  }

  // EventHandler
  @Override
  public final HandlerType getType() {
    return HandlerType.Observe;
  }
}

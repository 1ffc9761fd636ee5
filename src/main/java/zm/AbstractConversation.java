/*
 * Keeps a set of UpdateObserver instances and hands each UiUpdate to every one of them through
 * notifyObservers, leaving the rest of Conversation to subclasses.
 */
package zm;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractConversation implements Conversation {
    /**
     * Being a HashSet, a second registration of the same observer returns false and adds no
     * duplicate, so it is notified once per update.
     */
    private final Set<UpdateObserver> updateObservers = new HashSet<>();

    public boolean isConversationOngoing() {
        return false;
    }

    public void notifyObservers(UiUpdate update) {
        for (UpdateObserver observer : updateObservers) {
            observer.update(update);
        }
    }

    @Override
    public boolean registerObserver(UpdateObserver observer) {
        return updateObservers.add(observer);
    }

    @Override
    public boolean unregisterObserver(UpdateObserver observer) {
        return updateObservers.remove(observer);
    }
}

/*
 * Declares Kotlin suspend-style operations that take a Continuation and return an Object. They
 * keep group summary notifications in step when a summary is clicked or a child is dismissed or
 * removed.
 */
package app.summary;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface SummaryNotificationHandler {
    Object clearNotificationOnSummaryClick(String groupId, Continuation<? super Unit> continuation);

    Object updatePossibleDependentSummaryOnDismiss(int notificationId, Continuation<? super Unit> continuation);

    Object updateSummaryNotificationAfterChildRemoved(String groupId, boolean fromDismiss,
            Continuation<? super Unit> continuation);
}

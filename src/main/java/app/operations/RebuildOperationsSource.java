package app.operations;

import com.onesignal.core.internal.operations.Operation;

import java.util.List;

/**
 * Supplies the operations to rebuild for the given app and user while that user is still the current one.
 */
public interface RebuildOperationsSource {
    List<Operation> getRebuildOperationsIfCurrentUser(
            String appId,
            String onesignalId);
}

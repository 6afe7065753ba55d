/*
 * Tracks an operation's state: each setState posts the value to a LiveData for observers and, for
 * SUCCESS or FAILURE, completes the future with that state or with the failure's throwable.
 */
package app.workmanager;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;

/**
 * An {@link Operation} that publishes its state and completes its future
 * once it succeeds or fails.
 */

public class OperationImpl implements Operation {
    private final MutableLiveData<State> state;
    private final androidx.work.impl.utils.futures.SettableFuture<State.SUCCESS> future;

    public OperationImpl() {
        state = new MutableLiveData<>();
        future = androidx.work.impl.utils.futures.SettableFuture.create();

        setState(b);
    }

    /**
     * postValue delivers on the main thread later, so observers may see the new state after the
     * future is already done.
     */
    public void setState(State state) {
        this.state.postValue(state);
        if (state instanceof State.SUCCESS) {
            future.set((State.SUCCESS) state);
        } else if (state instanceof State.FAILURE) {
            State.FAILURE failure = (State.FAILURE) state;
            future.setException(failure.getThrowable());
        }
    }
}

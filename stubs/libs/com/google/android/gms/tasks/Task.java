/* Stand-in for Play services tasks (not served here): a task that is already complete. */
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {

    private final boolean successful;
    private final T result;

    public Task(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        // Returns the result even when unsuccessful, whereas the library throws.
        return result;
    }

    /** Calls the listener at once, the task being complete. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}

// Replacement for the RxActivityResult library (rx_activity_result2): the result of a started
// screen, as the app's callers read it. Own code.
package rx_activity_result2;

import android.content.Intent;

public final class Result<T> {
    private final T targetUI;
    private final int resultCode;
    private final Intent data;

    Result(T targetUI, int resultCode, Intent data) {
        this.targetUI = targetUI;
        this.resultCode = resultCode;
        this.data = data;
    }

    /** The activity that started the screen. */
    public T targetUI() {
        return targetUI;
    }

    public int resultCode() {
        return resultCode;
    }

    /** The returned intent; null when the screen set none. */
    public Intent data() {
        return data;
    }
}

// Replacement for the RxActivityResult library (rx_activity_result2): starts a screen for a result
// and hands that result back as an RxJava 2 Observable. Own code, written from the app's callers.
// The launch and the result go through the activity's own ActivityResultRegistry, so the started
// screen is opened with startActivityForResult and its result arrives through onActivityResult.
package rx_activity_result2;

import android.app.Application;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public final class RxActivityResult {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static Application application;

    private RxActivityResult() {
    }

    /** Called once from Application.onCreate. */
    public static void register(Application app) {
        // Only stores the application, and nothing here reads the field; the library instead
        // registers activity lifecycle callbacks at this point.
        application = app;
    }

    /**
     * Takes only a ComponentActivity, while the library also accepts a Fragment.
     */
    public static <T extends ComponentActivity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static final class Builder<T extends ComponentActivity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        /**
         * Each subscription starts the screen once (subscribe on the main thread) and emits one
         * Result, then completes, when that screen returns. Disposing before it returns drops the
         * result.
         */
        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.create(emitter -> {
                String key = "rx_activity_result2#" + NEXT_KEY.getAndIncrement();
                ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry().register(
                        key, new ActivityResultContracts.StartActivityForResult(), result -> {
                            emitter.onNext(new Result<>(activity, result.getResultCode(), result.getData()));
                            emitter.onComplete();
                        });
                emitter.setCancellable(launcher::unregister);
                launcher.launch(intent);
            });
        }
    }
}

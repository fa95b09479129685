/*
 * Lets a device check be named by class and run through runTest, which turns any failure to load,
 * create or run it into a failed Result that carries the Throwable.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

/**
 * A check of what the device offers, run by class name so that its classes may be absent.
 */
public abstract class CompatibilityTest {

    protected abstract Result test(Context context);

    public static Result runTest(Context context, String testClassName) {
        try {
            // The class needs a public no-argument constructor; catching Throwable also covers
            // linkage errors such as NoClassDefFoundError.
            return ((CompatibilityTest) Class.forName(testClassName).newInstance()).test(context);
        } catch (Throwable t) {
            return new Result(false, "Test " + testClassName + " could not run", t);
        }
    }

    /**
     * A test's outcome: whether it passed, a message, and the error, which is null when none
     * occurred.
     */
    public static class Result {
        private final boolean passed;
        private final String message;
        private final Throwable error;

        public Result(boolean passed, String message, Throwable error) {
            this.passed = passed;
            this.message = message;
            this.error = error;
        }

        public boolean isPassed() {
            return passed;
        }

        public String getMessage() {
            return message;
        }

        public Throwable getError() {
            return error;
        }
    }
}

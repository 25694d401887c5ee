package com.rallarex.sports;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: the backend stand-in, then the app launched under Robolectric (ScreenRun). Arg 0: PNG path. */
public final class RunApp {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("screen.png", args[0]);
        }
        Result r = JUnitCore.runClasses(ScreenRun.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}

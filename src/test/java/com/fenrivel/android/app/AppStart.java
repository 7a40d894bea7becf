package com.fenrivel.android.app;

import com.fenrivel.stub.server.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (see README): starts the stand-in server, lets Robolectric create the app's
 * Application and launch its launcher activity, then walks the steps given in -Dsteps, printing the
 * screen's view tree and writing target/screenshots/step-N.png after each. Steps, comma separated:
 * click:ID, tap:ID (a finger's tap at the view's centre: it goes to whatever is on top there, e.g. a list's row),
 * type:ID=TEXT, back, wait:MS, user:PHONE=PASSWORD (a user the stand-in server knows, to log in with),
 * popups (closes the home's pop-ups that follow a log-in, waiting for each as they come late).
 * Not a test: surefire runs it only when named (-Dtest=AppStart). It runs on a phone-sized screen
 * (Robolectric's default, 320x470dp, is smaller than any phone the app is made for).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        show(driver, 0, "start");
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            n++;
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "click": driver.click(arg); break;
                case "tap": driver.tap(driver.find(arg), false); break;
                case "type": driver.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "back": driver.back(); break;
                case "popups": driver.closeHomePopUps(); break;
                case "wait": driver.waitFor(Duration.ofMillis(Long.parseLong(arg))); break;
                case "user": AppDriver.registeredUser(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1), "Tester"); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            show(driver, n, step);
        }
    }

    private static void show(AppDriver driver, int n, String step) throws Exception {
        File png = new File("target/screenshots/step-" + n + ".png");
        driver.screenshot(png);
        System.out.println("==== step " + n + ": " + step + "  (" + png + ")");
        System.out.println(driver.tree());
    }
}

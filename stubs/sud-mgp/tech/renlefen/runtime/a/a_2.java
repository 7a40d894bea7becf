// Stand-in for tech.renlefen.runtime.a.a_2 (an obfuscated name) of the mini-game SDK: the native
// player of its JS game runtime, as GameEngine holds it. Members keep the obfuscated names the callers use.
package tech.renlefen.runtime.a;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public abstract class a_2 {

    /** A handler the game can call by name (registered with a(String, a_3)). */
    public interface a_3 {
    }

    /** Creates the player for activity with the runtime's options. */
    public abstract void a(Activity activity, Map<String, String> options);

    /** The versions of the player's jar and native library; equal when they match. */
    public abstract String[] e();

    public abstract void a(String name, a_3 handler);

    /** The player's view. */
    public abstract View a();

    /** Attaches the JS console to container. */
    public abstract void a(FrameLayout container);
}

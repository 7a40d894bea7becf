// Stand-in for tech.renlefen.runtime.a.b (an obfuscated name) of the mini-game SDK: the native player
// of the JS game runtime. No runtime in this build: its view is a plain layout naming the game entry.
package tech.renlefen.runtime.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class b extends a_2 {
    private static final String VERSION = "stand-in";

    private FrameLayout view;
    private final Map<String, a_3> handlers = new HashMap<>();

    @Override
    public void a(Activity activity, Map<String, String> options) {
        view = new FrameLayout(activity);
        TextView entry = new TextView(activity);
        entry.setGravity(Gravity.CENTER);
        entry.setText(String.valueOf(options.get("Entry")));
        view.addView(entry, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public String[] e() {
        return new String[]{VERSION, VERSION};
    }

    @Override
    public void a(String name, a_3 handler) {
        handlers.put(name, handler);
    }

    @Override
    public View a() {
        return view;
    }

    @Override
    public void a(FrameLayout container) {
        // no JS console without the runtime
    }
}

/*
 * Base for InitTask subclasses whose work must run on the main thread.
 */
package com.fenrivel.android.launchstarter;

public abstract class MainInitTask extends InitTask {

    @Override
    public boolean runOnMainThread() {
        return true;
    }
}

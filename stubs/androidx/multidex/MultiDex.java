// Stand-in for androidx.multidex.MultiDex (not served). From API 21 on the runtime itself loads every
// dex file of the app, and the real library then does nothing either.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}

// Stand-in for the app's toast helper in Toasty's package: only the members this app calls.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    private static Context sContext;

    /** Called once by the application, so error() needs no Context. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void error(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for AppUpdater: the library listener that AppUpdaterUtils makes for its check.
package c.k.a.a;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.AppUpdaterUtils;

// Told nothing, since no update is ever found.
public class a_2 implements AppUpdater.LibraryListener {
    public final AppUpdaterUtils a;

    public a_2(AppUpdaterUtils updater) {
        a = updater;
    }
}

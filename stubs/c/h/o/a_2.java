// Stand-in for PRDownloader: only the members this app calls.
package c.h.o;

// Cleanup of download records older than the given days: no records are kept, so nothing to remove.
public class a_2 implements Runnable {
    public a_2(int days) {
    }

    @Override
    public void run() {
    }
}

// Stand-in: AndroidX FragmentActivity.
package androidx.fragment.app;

public class c extends android.app.Activity {
}

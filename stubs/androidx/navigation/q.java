// Stand-in: AndroidX Navigation.
package androidx.navigation;

public class q {
	public static NavController a(android.app.Activity activity, int viewId) {
		return (NavController) activity.findViewById(viewId).getTag();
	}
}

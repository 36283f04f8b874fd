// Stand-in: AndroidX ActivityNavigator.Extras and its Builder.
package androidx.navigation;

public class a_2 {
	public static class b_2 {
		public static class a_3 {
			public a_3 a(androidx.core.app.b_2 options) {
				return this;
			}

			public b_2 a() {
				return new b_2();
			}
		}
	}
}

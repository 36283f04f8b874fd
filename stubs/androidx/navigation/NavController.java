// Stand-in: AndroidX NavController for activity actions.
package androidx.navigation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

public class NavController {
	private Activity activity;
	private int graph;

	public NavController(Activity activity, int graph) {
		this.activity = activity;
		this.graph = graph;
	}

	public void a(int action, Bundle args, Object navOptions, a_2.b_2 extras) {
		try (XmlResourceParser parser = activity.getResources().getXml(graph)) {
			while (parser.next() != XmlResourceParser.END_DOCUMENT && parser.getAttributeResourceValue(null, "id", 0) != action) {
			}
			activity.startActivity(new Intent().setClassName(activity, parser.getAttributeValue(null, "name")).putExtras(args));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

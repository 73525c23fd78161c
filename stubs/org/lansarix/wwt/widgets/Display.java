/*
 * Stand-in for the maker's org.lansarix.wwt widget toolkit, which can't be had: hands out widget
 * ids and keeps the id-to-widget map.
 */
package org.lansarix.wwt.widgets;

import java.util.HashMap;
import java.util.Map;

public class Display {

	protected int lastWidgetId = 0;
	protected Map<String, Object> widgets = new HashMap<String, Object>();

	public String getNextWidgetId() {
		return "w" + (++lastWidgetId);
	}

	public void registerWidget(String id, Object widget) {
		widgets.put(id, widget);
	}

	public void unregisterWidget(String id) {
		widgets.remove(id);
	}
}

/*
 * Stand-in for the maker's org.lansarix.wwt widget toolkit, which can't be had: a widget made on a
 * display that holds child widgets in order.
 */
package org.lansarix.wwt.widgets;

import java.util.ArrayList;
import java.util.List;

public class Composite implements WebWidget {

	protected Display display;
	protected List<WebWidget> children = new ArrayList<WebWidget>();

	public Composite(Display display) {
		this.display = display;
	}

	public Display getDisplay() {
		return display;
	}

	public void addChild(WebWidget child) {
		children.add(child);
	}

	public List<WebWidget> getChildren() {
		return children;
	}
}

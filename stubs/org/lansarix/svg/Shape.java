/*
 * Stand-in for the maker's org.lansarix.svg library, which can't be had: a shape with a visible
 * flag and child shapes in order.
 */
package org.lansarix.svg;

import java.util.ArrayList;
import java.util.List;

public class Shape {

	protected boolean visible = true;
	protected List<Shape> children = new ArrayList<Shape>();

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void add(Shape child, int index) {
		children.add(index, child);
	}

	public void remove(Shape child) {
		children.remove(child);
	}

	public List<Shape> getChildren() {
		return children;
	}
}

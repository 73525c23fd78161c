package org.lansarix.graph.model;

import java.util.List;

/**
 * A view of the diagram: its id, type, style, styles, layout, visibility, the element it shows and
 * its child views.
 */
public interface View {

	public String getId();

	public void setId(String id);

	public String getType();

	public void setType(String type);

	public int getStyle();

	public void setStyle(int style);

	public List<Style> getStyles();

	public void setStyles(List<Style> styles);

	/**
	 * Null until setLocation.
	 */
	public Bounds getLocation();

	public void setLocation(long x, long y, long z);

	/**
	 * Null until setSize.
	 */
	public Bounds getSize();

	public void setSize(long width, long height, long depth);

	public boolean isVisible();

	public void setVisible(boolean visible);

	public String getElementId();

	public void setElementId(String elementId);

	/**
	 * The element given by the first resolver in ViewRegistry that supports this view, resolved on
	 * the first call that finds one and kept; null when none does.
	 */
	public Object getElement();

	/**
	 * The view's own list, never null.
	 */
	public List<View> getChildren();

	public void addChild(View child);

}

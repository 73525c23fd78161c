/*
 * Holds every View property in fields with plain getters and setters. setLocation and setSize wrap
 * their three longs in a new Bounds, and getElement resolves the element lazily through the
 * ViewRegistry resolvers and caches it.
 */
package org.lansarix.graph.model.impl;

import java.util.ArrayList;
import java.util.List;

import org.lansarix.graph.misc.ElementResolver;
import org.lansarix.graph.misc.ViewRegistry;
import org.lansarix.graph.model.Bounds;
import org.lansarix.graph.model.Style;
import org.lansarix.graph.model.View;

/**
 * What DiagramImpl and NodeImpl share. A new view is visible, has style 0 and empty styles and
 * children.
 */
public abstract class AbstractViewImpl implements View {

	protected String id;
	protected String type;
	protected int style = 0;
	protected List<Style> styles = new ArrayList<Style>();
	protected Bounds location;
	protected Bounds size;
	protected boolean visible = true;
	protected String elementId;
	/**
	 * Cache for getElement; null means not yet resolved, or no resolver gave an element.
	 */
	protected Object element;
	protected List<View> children = new ArrayList<View>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	/**
	 * Returns the live list, so a caller's changes change the view.
	 */
	public List<Style> getStyles() {
		return styles;
	}

	/**
	 * A null list leaves the view with no styles.
	 */
	public void setStyles(List<Style> styles) {
		this.styles = (styles != null) ? styles : new ArrayList<Style>();
	}

	public Bounds getLocation() {
		return location;
	}

	public void setLocation(long x, long y, long z) {
		// Each call makes a new Bounds, so a Bounds returned earlier keeps its old values.
		this.location = new Bounds(x, y, z);
	}

	public Bounds getSize() {
		return size;
	}

	public void setSize(long width, long height, long depth) {
		this.size = new Bounds(width, height, depth);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public Object getElement() {
		// A null result is not cached, so later calls try the resolvers again. The first
		// supporting resolver ends the search even if it returns null.
		if (element == null) {
			for (ElementResolver resolver : ViewRegistry.getInstance().getElementResolvers()) {
				if (resolver.isSupported(this)) {
					element = resolver.resolveElement(this);
					break;
				}
			}
		}
		return element;
	}

	/**
	 * Live list: GraphicalEditorTest clears and refills it, then calls refresh.
	 */
	public List<View> getChildren() {
		return children;
	}

	public void addChild(View child) {
		children.add(child);
	}
}

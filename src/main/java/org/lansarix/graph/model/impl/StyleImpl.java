/*
 * Holds a style's name, value and attribute map exactly as passed, without copying the map or
 * checking for null. toString joins name and value with an equals sign, so fill and red give
 * fill=red.
 */
package org.lansarix.graph.model.impl;

import java.util.Map;

import org.lansarix.graph.model.Style;

public class StyleImpl implements Style {

	protected String name;
	protected String value;
	protected Map<String, Object> attributes;

	public StyleImpl(String name, String value, Map<String, Object> attributes) {
		this.name = name;
		this.value = value;
		this.attributes = attributes;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	/**
	 * Printed by DiagramPrinter as name=value.
	 */
	@Override
	public String toString() {
		return name + "=" + value;
	}
}

package org.lansarix.graph.model;

import java.util.Map;

/**
 * A named style value; attributes hold every key the style was read with.
 */
public interface Style {

	public String getName();

	public String getValue();

	public Map<String, Object> getAttributes();

}
